/*
 * Eager singleton whose one ConfigTask is created together with the instance, so getAppTask always
 * returns the same object.
 */
package org.tallevik;

/**
 * Holds the app's background task: the config download.
 */
public class TaskManager {
    private static final TaskManager instance = new TaskManager();
    private final AppTask appTask = new ConfigTask();

    public static TaskManager getInstance() {
        return instance;
    }

    public AppTask getAppTask() {
        return appTask;
    }
}
