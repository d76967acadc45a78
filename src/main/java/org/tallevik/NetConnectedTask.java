/*
 * Runs TaskManager's app task at most once every two minutes, and returns false whenever a call is
 * throttled.
 */
package org.tallevik;

import android.content.Context;

import com.drarerix.camera.beans.AppEntity;

public class NetConnectedTask implements AppTask {
    public String getTaskKey() {
        return "NetConnectedTask";
    }
    

    @Override
	public AppEntity.TaskType getTaskType() {
		return AppEntity.TaskType.NET_CONNETED;
	}


	@Override
	public boolean execute(Context context) {
    	boolean res=true;
        long now = System.currentTimeMillis();
        long lastRun = PreferenceUtil.getLong(context, this.getTaskKey(), 0L);
        // A call is throttled while lastRun + 120000 >= now, so a call exactly two minutes later
        // still fails. For example, lastRun 1,000,000 and now 1,120,000 returns false.
        if (120000 + lastRun >= now) {
            res=false;
        } else {
            // The run time is stored before the app task runs.
            PreferenceUtil.putLong(context, this.getTaskKey(), now);
            TaskManager.getInstance().getAppTask().execute(context);
        }
        return res;
    }
}
