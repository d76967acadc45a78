/*
 * Lists where a sticker entry in the editor's strip comes from.
 */
package org.tallevik;

/**
 * Where a sticker entry of the editor's strip comes from: the recently used, a store
 * recommendation, a downloaded pack, the settings entry, the store entry or a search entry.
 */
public enum ResourceSource {
    /**
     * The declaration order sets ordinal(), so reordering the constants changes those values.
     */
    COMMON,
    RECOMMEND,
    STICKER,
    SETTINGS,
    STORE,
    SEARCH
}
