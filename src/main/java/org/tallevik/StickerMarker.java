/*
 * Interface with no members; implementing it only adds the type.
 */
package org.tallevik;

public interface StickerMarker {
}
