/*
 * Frame that inflates the sticker panel layout into itself and shows a StickerResAdapter in a
 * four-column grid with even spacing; every constructor runs initView, and getAdapter exposes the
 * adapter.
 */
package org.tallevik;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sherly.sweet.camera.R;

public class StickerPanelView extends FrameLayout {
    private StickerResAdapter adapter;

    public StickerPanelView(Context context) {
        super(context);
        initView();
    }

    public StickerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StickerPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    public void initView(){
        LayoutInflater.from(getContext()).inflate(R.layout.e5, this, true);

        RecyclerView recyclerView = findViewById(R.id.sz);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // 15dp converted to pixels with rounding, e.g. density 3.0 gives 45; half of it, 22 by
        // integer division, goes to the decoration with the span count 4.
        int spacing = (int) (15 * scale + 0.5f);
        recyclerView.addItemDecoration(new UniformSpacingDecoration(spacing / 2, 4));

        adapter = new StickerResAdapter(this, getContext());
        recyclerView.setAdapter(adapter);

    }

    public StickerResAdapter getAdapter() {
        return adapter;
    }
}
