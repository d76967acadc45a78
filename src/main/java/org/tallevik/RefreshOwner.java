package org.tallevik;

/**
 * The owner of a RefreshAnimListener's animation; the listener only keeps it.
 */
interface RefreshOwner {
}
