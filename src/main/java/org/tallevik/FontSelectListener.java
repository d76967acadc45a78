/*
 * Callback for a chosen font, given with its index in the adapter's list.
 */
package org.tallevik;

import com.drarerix.camera.beans.FontTypeface;

public interface FontSelectListener {
    void onFontSelected(FontTypeface fontTypeface, int position);
}
