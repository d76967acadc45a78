/*
 * Shows a vertical list of three fixed font sizes. Each size has a label and a pixel value
 * generated in getData. Taps reach the listener set through setOnItemClickListener, which
 * FontSizeClickListener reads directly.
 */
package org.tallevik;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.beans.GraffitiFontSize;

import java.util.ArrayList;
import java.util.List;

public class FontSizePicker extends FrameLayout {

    public FontSizePicker(Context context) {
        super(context);
        initView();
    }

    public FontSizePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FontSizePicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.cj, this, true);

        recyclerView = findViewById(R.id.nz);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // getData runs during construction, and sizeLabels is already set because field
        // initializers run before the constructor body.
        adapter = new FontSizeAdapter(this, getContext(), getData());
        recyclerView.addItemDecoration(new FontSpacingDecoration(this, 15));
        recyclerView.setAdapter(adapter);
        recyclerView.scheduleLayoutAnimation();
    }

  /**
   * Builds one unselected size per label, with value ((i * 5) + 1) * 3. That gives i=0 → 3, i=1 →
   * 18 and i=2 → 33, matching the labels.
   */
  public List<GraffitiFontSize> getData() {
    List<GraffitiFontSize> sizes = new ArrayList<>();
    for (int i = 0; i < sizeLabels.length; i ++) {
      GraffitiFontSize size = new GraffitiFontSize(sizeLabels[i], false, ((i * 5) + 1) * 3);
      sizes.add(size);
    }

    return sizes;

  }

    /**
     * May be null; FontSizeClickListener checks for null before calling it.
     */
    public void setOnItemClickListener(FontSizeListener listener) {
        this.listener = listener;
    }

    private FontSizeAdapter adapter;
    private RecyclerView recyclerView;

    FontSizeListener listener;

    /**
     * The number of labels fixes the number of sizes; each value comes from the index, not from
     * parsing the label.
     */
    private String[] sizeLabels = {"3PX", "18PX", "33PX"};
}
