/*
 * Receives progress from two seek bars, through FirstSeekBarListener and SecondSeekBarListener
 * respectively.
 */
package org.tallevik;

public interface PuzzProgressListener {
    void onFirstProgress(int progress);

    void onSecondProgress(int progress);
}
