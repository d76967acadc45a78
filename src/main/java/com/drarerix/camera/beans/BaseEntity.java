/*
 * Subclasses supply an int id; ColorItemBean and StickerItem return their id field.
 */
package com.drarerix.camera.beans;

/**
 * An item kept in a user-ordered list; the saved order lists the ids.
 */
public abstract class BaseEntity {
    public abstract int getId();
}
