/*
 * Callback for an install report request: on success it logs the response and passes the
 * MonitorRecord to InstallReporter with the value 2; on failure it only logs the message.
 */
package org.tallevik;

import com.mi.AppLogger;

public class InstallReportCallback implements ResultCallback {
    final AppLogger logger;
    final MonitorRecord offer;

    public InstallReportCallback(AppLogger logger, MonitorRecord offer) {
        this.logger = logger;
        this.offer = offer;
    }

    public void reportInstallSuccess(String str) {
        AppLogger.LOG.debug(" reportInstallApp offer onReqSuccess:" + str);
        InstallReporter.getInstance().report(offer, (short) 2);
    }

    @Override
    public void onSuccess(Object data) {
        // Casts to String, so a success value of any other type throws ClassCastException.
        reportInstallSuccess((String) data);
    }

    @Override
    public void onFailure(String errorMsg) {
        AppLogger.LOG.debug(" reportInstallApp offer onReqFailed:" + errorMsg);
    }
}
