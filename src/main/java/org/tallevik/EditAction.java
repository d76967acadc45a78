/*
 * Values that are passed to dispatchEditEvent; DialogConfirmClickHandler sends BACKTOHOME.
 */
package org.tallevik;

/**
 * What happened in the photo editor.
 */
public enum EditAction {
    SHOWEDITFRAGMENT,
    TOPSAVE,
    TOPBACK,
    BACKTOHOME,
    EDITSAVESTART,
    EDITSAVEFINISH,
    EDITSVAEFINISH,
    DRAWPHOTE,
    ANIMATIONEND
}
