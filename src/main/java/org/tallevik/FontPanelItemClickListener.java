/*
 * Click handler for one font grid cell. The previous selection is cleared first, then the cell's
 * mode decides: local fonts (1) and downloaded store fonts (2) become the selection and are
 * reported, a store font not on disk starts a download, and the store entry (3) logs an event and
 * opens the font store.
 */
package org.tallevik;

import android.view.View;

import com.drarerix.camera.activity.filterable.CameraActivity;
import com.drarerix.camera.adapters.store.StoreFontListActivity;

/**
 * Click on one grid cell. The position is fixed when the cell is bound.
 */
class FontPanelItemClickListener implements View.OnClickListener {
    final FontAdapter adapter;
    final int position;
    FontPanelItemClickListener(FontAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        // Without a listener, a click only clears the old selection and does not redraw.
        if (this.adapter.selectedFont != null) {
            this.adapter.selectedFont.setSelected(false);
        }
        if (this.adapter.fontSelectListener != null) {
            // Mode and state are read before the switch so that case 2 can fall through into case
            // 1 when the font is downloaded.
            int mode = this.adapter.fonts.get(this.position).getMode();
            int downloadState = this.adapter.fonts.get(this.position).getDownloadState();
            // Modes other than 1, 2 and 3 only lead to the redraw below.
            switch (mode) {
                case 2:
                    // A store font not yet on disk goes to the download path and leaves nothing
                    // selected.
                    if (downloadState != 2) {
                        this.adapter.onDownloadAction(this.position);
                        this.adapter.selectedFont = null;
                        break;
                    }
                    // downloaded fonts are selected like local ones
                case 1:
                    this.adapter.fontSelectListener.onFontSelected(this.adapter.fonts.get(this.position), this.position);
                    // The adapter keeps the chosen font so that the next click can clear its
                    // selected flag.
                    this.adapter.selectedFont = this.adapter.fonts.get(this.position);
                    this.adapter.selectedFont.setSelected(true);
                    break;
                case 3:
                    Analytics.getInstance().logEvent("editor_text_store", "");
                    // Request code is 16 from the camera screen and 17 from anywhere else.
                    StoreFontListActivity.startForResult(this.adapter.context, this.adapter.context instanceof CameraActivity ? 16: 17);
                    break;
            }
            this.adapter.notifyDataSetChanged();
        }
    }
}
