/*
 * Holds only nested types and keeps no state of its own.
 */
package com.drarerix.camera.beans;

/**
 * What the app sends to its server, and the kinds of its background tasks.
 */
public class AppEntity {

    public enum TaskType {
        APP_CONFIG,
        NET_CONNETED
    }

    /**
     * One piece of feedback: its text and how to reach the sender.
     */
    public static class Feedback {
        /**
         * Public fields with no checks; either one may be null.
         */
        public String content;
        public String email;
    }
}
