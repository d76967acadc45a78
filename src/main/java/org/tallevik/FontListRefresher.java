/*
 * ItemUpdateListener that redraws the whole font grid on each update. It skips the redraw while
 * the recycler view reports busy, and ignores the progress value.
 */
package org.tallevik;

class FontListRefresher implements ItemUpdateListener {
    final FontStoreView fontView;
    FontListRefresher(FontStoreView view) {
        this.fontView = view;
    }
    @Override
    public void onItemUpdated(int progress) {
        if (!this.fontView.recyclerView.isBusy()) {
            this.fontView.adapter.notifyDataSetChanged();
        }
    }
}
