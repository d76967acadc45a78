/*
 * Receives the download status a progress bar holds after each click.
 */
package org.tallevik;

import com.drarerix.camera.beans.store.DownLoadStatus;

public interface DownloadStatusListener {
    void onStatusChanged(DownLoadStatus status);
}
