/*
 * Gets no arguments, so an implementation reads progress back from the engine.
 */
package org.tallevik;

/**
 * Called on every frame of an AnimationEngine run.
 */
interface AnimationUpdateListener {
    void execute();
}
