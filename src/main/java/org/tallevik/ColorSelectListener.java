/*
 * Reports a tapped color: its type, the main color as an int, a second color value
 * (ColorViewHolder passes -1), and the swatch index.
 */
package org.tallevik;

import com.drarerix.camera.beans.GrafftiColorItem.GraffitiColorType;

public interface ColorSelectListener {
    void onColorSelected(GraffitiColorType type, int mainColor, int colorA, int index);
}
