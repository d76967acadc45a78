/*
 * Handles a click on a MultifunctionalProgressBar by reading and writing the bar's download status
 * through static accessors on the bar. It then pushes the resulting status to the bar's display
 * and to its optional DownloadStatusListener.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.beans.store.DownLoadStatus;
import com.drarerix.camera.widgets.MultifunctionalProgressBar;

public class DownloadClickListener implements View.OnClickListener {
    final MultifunctionalProgressBar progressBar;

    public DownloadClickListener(MultifunctionalProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    /**
     * Cycles the bar's status: NOT_START or PAUSE becomes STARTING, STARTING becomes PAUSE, and any
     * other status stays as it is.
     */
    @Override
    public void onClick(View v) {
        //下载用户选择的资源
        //1.如果其没有下载则开始下载
        if (DownLoadStatus.NOT_START == MultifunctionalProgressBar.getStatus(progressBar) || DownLoadStatus.PAUSE == MultifunctionalProgressBar.getStatus(progressBar)) {
            MultifunctionalProgressBar.setStatus(progressBar, DownLoadStatus.STARTING);
            //2.如果其正在下载则停止下载
        } else if (DownLoadStatus.STARTING == MultifunctionalProgressBar.getStatus(progressBar)) {
            MultifunctionalProgressBar.setStatus(progressBar, DownLoadStatus.PAUSE);
        }
        // Runs on every click, including when the status stayed the same. For example, PAUSE
        // becomes STARTING and the bar is then shown as STARTING.
        progressBar.setLoadStatus(MultifunctionalProgressBar.getStatus(progressBar));
        // The listener is optional. When present, it hears the status after every click, whether
        // or not the status changed.
        if (MultifunctionalProgressBar.getClickListener(progressBar) != null) {
            MultifunctionalProgressBar.getClickListener(progressBar).onStatusChanged(MultifunctionalProgressBar.getStatus(progressBar));
        }
    }
}
