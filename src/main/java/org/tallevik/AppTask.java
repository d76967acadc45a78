/*
 * Each task names its AppEntity.TaskType and is given a Context on every run.
 */
package org.tallevik;

import android.content.Context;

import com.drarerix.camera.beans.AppEntity;

/**
 * A background task; execute returns false when it is due but cannot run yet.
 */
public interface AppTask {
    AppEntity.TaskType getTaskType();

    boolean execute(Context context);
}
