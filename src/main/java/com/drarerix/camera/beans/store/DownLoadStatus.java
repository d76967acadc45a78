/*
 * Four download states, from not started through running or paused to finished, which the store
 * bar's looks switch on.
 */
package com.drarerix.camera.beans.store;

/**
 * Where a store item's download stands, as its download button shows it.
 */
public enum DownLoadStatus {
    NOT_START,
    STARTING,
    PAUSE,
    FINISH
}
