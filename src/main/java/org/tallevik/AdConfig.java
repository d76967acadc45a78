/*
 * Constant holder; DATABASE_NAME is the file name of the database.
 */
package org.tallevik;

/**
 * Names of the ad monitor's storage.
 */
public class AdConfig {
    public static final String DATABASE_NAME = "ad_monitor.db";
}
