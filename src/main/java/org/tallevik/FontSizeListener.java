/*
 * Receives the font size a user tapped and its position in the list.
 */
package org.tallevik;

import com.drarerix.camera.beans.GraffitiFontSize;

public interface FontSizeListener {
    void onFontSizeSelected(GraffitiFontSize size, int position);
}
