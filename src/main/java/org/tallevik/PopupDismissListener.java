/*
 * Implemented by the popup's owner. AnimatedPopupView.dismiss does nothing beyond calling
 * onDismiss.
 */
package org.tallevik;

public interface PopupDismissListener {
    //弹出框被关闭时回调
    public void onDismiss();
}
