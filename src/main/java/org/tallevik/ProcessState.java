/*
 * Lets a ProcessListener tell running updates from the final one.
 */
package org.tallevik;

/**
 * INPROCESS while the ring fills; FINISHED once the full ring has drawn its tick.
 */
public enum ProcessState {
    INPROCESS,
    FINISHED
}
