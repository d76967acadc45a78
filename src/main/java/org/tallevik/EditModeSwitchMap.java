package org.tallevik;

/**
 * Declares no members; package-private, so only org.tallevik code can reference it.
 */
class EditModeSwitchMap {
}
