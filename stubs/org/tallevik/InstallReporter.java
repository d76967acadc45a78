/* Stand-in for the ad network's install report, which can't be had: keeps the reported status on the offer's record. */
package org.tallevik;

import com.sherly.sweet.camera.AppConfig2;

public class InstallReporter {
    private static final InstallReporter instance = new InstallReporter();

    public static InstallReporter getInstance() {
        return instance;
    }

    public void report(MonitorRecord record, short status) {
        record.setStatus(status);
        MonitorManager.getInstance(AppConfig2.getContext()).save(record);
    }
}
