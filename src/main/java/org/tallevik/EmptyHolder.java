/*
 * Final class with no members; it holds no state and defines no behavior.
 */
package org.tallevik;

public final class EmptyHolder {
}
