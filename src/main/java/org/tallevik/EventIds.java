/*
 * String constants used as Analytics event names.
 */
package org.tallevik;

/**
 * Names of the events logged through Analytics.
 */
public final class EventIds {
    public static final String LOADING_FINISHED = "loading_finished";
}
