/*
 * Downloads the app config at most once every two minutes, and only while the device has a network
 * connection.
 */
package org.tallevik;

import com.zeus.ads.util.NetworkUtil;
import android.content.Context;

import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.AppEntity;

public class ConfigTask implements AppTask {

    @Override
    public AppEntity.TaskType getTaskType() {
        return AppEntity.TaskType.APP_CONFIG;
    }

    @Override
    public boolean execute(Context context) {
    	boolean res=true;
        long now = System.currentTimeMillis();
        // A missing time reads as 0, so the first call always passes the check. A gap of exactly
        // 120000 ms also passes.
        long lastRun = PreferenceUtil.getLong(context, this.getTaskKey(), 0L);
        if (now - lastRun >= this.getIntervalMillis()) {
            if (NetworkUtil.isNetworkConnected(context)) {
                AppConfig.downloadConfig(context);
                // The time is stored only after a download. When offline, false is returned and
                // nothing is stored, so the next call tries again.
                PreferenceUtil.putLong(context, this.getTaskKey(), now);
            } else {
            	res=false;
            }
        }
        return res;
    }

    public long getIntervalMillis() {
        return 120000;
    }

    public String getTaskKey() {
        return "ConfigTask";
    }
}
