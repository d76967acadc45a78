package com.drarerix.camera.beans;

/**
 * What the app sends to its server.
 */
public class AppEntity {

    /**
     * One piece of feedback: its text and how to reach the sender.
     */
    public static class Feedback {
        public String content;
        public String email;
    }
}
