/*
 * One callback method, so a single lambda can follow a process to its end.
 */
package org.tallevik;

/**
 * Told each step of a CompleteProcessView: the progress (0-100) and whether it is still running.
 */
public interface ProcessListener {
    void onProcessUpdate(int progress, ProcessState state);
}
