/*
 * Two callbacks, so listeners handle the bar and its cancel mark separately.
 */
package org.tallevik;

/**
 * Taps on a DownLoadBottomProgressView: the bar itself, and its cancel mark while a download runs.
 */
public interface ProgressBarClickListener {
    void onProgressClick();

    void onCancelClick();
}
