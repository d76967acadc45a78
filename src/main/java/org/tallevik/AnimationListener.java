package org.tallevik;

/**
 * Start, end and cancel of an AnimationEngine run, under the names CardActionBridge gives them.
 */
interface AnimationListener {
    /** The run ended. */
    void onPrimaryAction();

    /** The run was cancelled. */
    void onSecondaryAction();

    /** The run started. */
    void onDismissAction();
}
