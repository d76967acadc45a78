/*
 * Callback type with one method, onDone, which takes no arguments and returns nothing.
 */
package org.tallevik;

public  interface DoneCallback
{
    public abstract void onDone();
}
