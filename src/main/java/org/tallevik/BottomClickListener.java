/*
 * BottomBarClickHandler implements this and routes both buttons to EditPictureView.
 */
package org.tallevik;

/**
 * The two buttons of the editor's apply bar (AdjustBottomView): the icon cancels, the label
 * applies.
 */
public interface BottomClickListener {
    void onCancel();

    void onConfirm();
}
