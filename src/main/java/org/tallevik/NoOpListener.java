/*
 * Listener implementation with no members; AdUtil holds one shared instance as NO_OP_LISTENER.
 */
package org.tallevik;

final class NoOpListener implements Listener<AdInfo> {
}
