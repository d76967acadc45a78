/*
 * Turns a PuzzleInfo poster into child views, one per layer, each sized and placed at its layer's
 * scaled bounds. bindPoster clears the previous children and scales the poster's size, layer
 * bounds and text sizes in place. It then creates a view for each layer by type, and photo layers
 * take the supplied paths in order. onMeasure reports the scaled poster size. onLayout places each
 * view at its layer's bounds, and places the reselect button and its background when layerViews
 * holds extra entries. The static accessors read and write fields that have no instance accessor.
 */
package com.drarerix.camera.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.sherly.sweet.camera.R;
import com.drarerix.camera.fragment.PosterFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.tallevik.ColorLayerView;
import org.tallevik.ImageLayerView;
import org.tallevik.IndexChangeListener;
import org.tallevik.LayerInfo;
import org.tallevik.MyComplexLayoutClickListener;
import org.tallevik.MyComplexLayoutSelectionHandler;
import org.tallevik.MyComplexLayoutUriListener;
import org.tallevik.PhotoLayerView;
import org.tallevik.PuzzleInfo;
import org.tallevik.SizedLayer;
import org.tallevik.TextLayerContent;
import org.tallevik.TextLayerView;

/**
 * 解析海报内容并在用户拼海报时显示相应组件
 */
public class MyComplexLayout extends ViewGroup {
    /**
     * scaleLayout overwrites this object's width, height, layer bounds and text sizes. The same
     * PuzzleInfo bound twice is therefore scaled twice: a width of 1000 at scale 0.5 becomes 500
     * and then 250.
     */
    private PuzzleInfo poster;

    /**
     * Entry i belongs to entry i of poster.layers. It is null for a text layer of a poster whose
     * version is not 1.
     */
    private List<View> layerViews;

    private float scale;
    /**
     * The position in photoPaths of the next photo layer. bindPoster resets it to 0.
     */
    private int photoIndex = 0;

    private boolean isLaidOut = false;
    public Map<Rect, Integer> rectIndexMap = new HashMap<Rect, Integer>();

    private List<String> photoPaths;

    private int buttonSize;
    private Rect buttonBounds;
    public ImageButton reselectButton;
    public ImageView backgroundView;
    public Rect contentBounds;
    public List<PhotoLayerView> photoViews = new ArrayList<PhotoLayerView>();
    private IndexChangeListener reselectListener;
    private PosterFragment posterFragment;
    /**
     * Stays -1 until setSelectedIndex stores another value. Nothing in this class reads it except
     * the static getter.
     */
    private int selectedIndex = -1;

    public MyComplexLayout(Context context) {
        this(context, null);
    }

    public MyComplexLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyComplexLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initButtons(context);
    }

    /**
     * paths must hold at least one entry per photo layer, or photoPaths.get throws
     * IndexOutOfBoundsException during createLayerViews. The fragment callback is registered only
     * if setPosterFragment was called before this.
     */
    public void bindPoster(PuzzleInfo poster, float scale, List<String> paths) {
        // The views of a poster bound before, and its reselect button, make way for the new one.
        removeAllViews();
        photoIndex = 0;
        photoViews.clear();

        this.poster = poster;
        this.scale = scale;
        this.photoPaths = paths;

        // Scaling comes before view creation, so setSize receives each layer after its bounds and
        // text size have been scaled.
        scaleLayout();
        createLayerViews();

        invalidate();
        if(posterFragment != null){
            posterFragment.setCallback(new MyComplexLayoutUriListener(this));
        }
    }

    @Override
    protected void onMeasure(int wSpec, int hSpec) {
        // The super call measures normally, which covers the case before any poster is bound. Once
        // a poster is bound, its scaled size replaces that result regardless of the specs.
        super.onMeasure(wSpec, hSpec);
        if (poster != null) {
            setMeasuredDimension(poster.width, poster.height);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int bottom) {
        if (poster == null) {
            return;
        }
        List<LayerInfo> layers = poster.layers;
        for (int i = 0; i < layers.size(); i++) {
            LayerInfo layer = layers.get(i);
            // Relies on layerViews lining up index by index with layers. Null entries are skipped,
            // which leaves that layer without a child.
            View view = layerViews.get(i);
            Rect bounds = layer.bounds;
            if (view != null) {
                view.layout(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
        }
        // Runs only when layerViews holds more entries than there are layers. createLayerViews
        // adds exactly one entry per layer, so any extra entries arrive through the list returned
        // by getLayerViews. buttonBounds must be set by then.
        if(layerViews.size() > poster.layers.size()){
            // Centres a square of buttonSize on buttonBounds. With the centre at (300, 200) and a
            // 144 px button, this gives left 228, top 128, right 372 and bottom 272.
            reselectButton.layout(buttonBounds.centerX() - buttonSize / 2,
                    buttonBounds.centerY() - buttonSize / 2,
                    buttonBounds.centerX() + buttonSize / 2,
                    buttonBounds.centerY() + buttonSize / 2);
            backgroundView.layout(buttonBounds.left,
                    buttonBounds.top, buttonBounds.right, buttonBounds.bottom);

        }
    }

    /**
     * The cast truncates toward zero, so 101 at scale 0.5 gives 50.
     */
    private int scaleDimension(int dimen) {
        return (int) (dimen * scale);
    }

    private void createLayerViews() {
        List<LayerInfo> layers = poster.layers;
        layerViews = new ArrayList<View>();
        for (int i = 0; i < layers.size(); i++) {
            LayerInfo layer = layers.get(i);
            View view = createLayerView(layer);
            // A layer without a view keeps its place in layerViews as null, so indexes stay aligned.
            layerViews.add(view);
            if (view != null) {
                addView(view);
            }
        }
    }

    /**
     * Each created view is cast to SizedLayer, so every view class created here has to implement
     * it. A layer type outside the four cases throws.
     */
    private View createLayerView(LayerInfo layer) {
        View view = null;
        switch (layer.type) {
            case LAYER_COLOR:
                view = new ColorLayerView(getContext());
                break;
            case LAYER_IMAGE:
                view = new ImageLayerView(getContext());
                break;
            case LAYER_TEXT:
                // Only a version 1 poster shows its text layers; in another the layer has no view.
                if (1 == poster.version) {
                    view = new TextLayerView(getContext());
                }
                break;
            case LAYER_PHOTO:
                PhotoLayerView photoView = new PhotoLayerView(getContext());
                view = photoView;

                photoViews.add(photoView);
                // Photo layers take paths in layer order: the first photo layer gets paths[0], the
                // second gets paths[1], and so on.
                photoView.setPhoto(photoPaths.get(photoIndex));
                photoView.setOnViewLongClickListener(new MyComplexLayoutSelectionHandler(this, photoView));
                photoIndex++;
                break;
            default:
                throw new RuntimeException("Unsupported LayerType.");
        }

        if (view != null) {
            ((SizedLayer) view).setSize(layer);
        }
        return view;
    }

    public void setOnReselectButtonClickListener(IndexChangeListener reselectListener) {
        this.reselectListener = reselectListener;
    }

    public void setPosterFragment(PosterFragment posterFragment){
        this.posterFragment = posterFragment;
    }

    /**
     * Returns the field itself as a raw List. Entries the caller adds therefore count toward the
     * layerViews size check in onLayout.
     */
    public static List getLayerViews(MyComplexLayout layout) {
        return layout.layerViews;
    }

    public static int getSelectedIndex(MyComplexLayout layout) {
        return layout.selectedIndex;
    }

    public static int setSelectedIndex(MyComplexLayout layout, int index) {
        layout.selectedIndex = index;
        return index;
    }

    public static Rect setButtonBounds(MyComplexLayout layout, Rect bounds) {
        layout.buttonBounds = bounds;
        return bounds;
    }

    public static IndexChangeListener getReselectListener(MyComplexLayout layout) {
        return layout.reselectListener;
    }

    public static List getPhotoPaths(MyComplexLayout layout) {
        return layout.photoPaths;
    }

    private void scaleLayout() {
        poster.width = scaleDimension(poster.width);
        poster.height = scaleDimension(poster.height);
        List<LayerInfo> layers = poster.layers;
        for (LayerInfo layer : layers) {
            // A new Rect is assigned instead of editing the old one in place, so anything else
            // holding the old bounds object keeps the unscaled values.
            Rect newBounds = new Rect();
            newBounds.left = scaleDimension(layer.bounds.left);
            newBounds.top = scaleDimension(layer.bounds.top);
            newBounds.right = scaleDimension(layer.bounds.right);
            newBounds.bottom = scaleDimension(layer.bounds.bottom);
            layer.bounds = newBounds;
            if (layer.content instanceof TextLayerContent) {
                TextLayerContent content = (TextLayerContent) layer.content;
                content.textSize = scaleDimension(content.textSize);
            }
        }
    }

    private void initButtons(Context context) {
        // Converts 48 dp to pixels for the display density, for example 144 px at density 3.
        buttonSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                48.0f,
                getResources().getDisplayMetrics());
        // The button and its background are created once here and are not added as children at
        // this point.
        reselectButton = new ImageButton(context);
        reselectButton.setLayoutParams(new RelativeLayout.LayoutParams(buttonSize, buttonSize));
        reselectButton.setBackgroundResource(R.drawable.ea);
        reselectButton.setImageResource(R.mipmap.h);
        reselectButton.setOnClickListener(new MyComplexLayoutClickListener(this));
        backgroundView = new ImageView(context);
        backgroundView.setBackgroundResource(R.drawable.f0);

    }
}
