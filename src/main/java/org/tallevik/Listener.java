/*
 * Generic marker interface with no methods; AdUtil's NO_OP_LISTENER is one instance of it.
 */
package org.tallevik;

public interface Listener<T> {
}
