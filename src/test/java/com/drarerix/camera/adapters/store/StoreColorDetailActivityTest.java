/*
 * Tests of the colour pack store, whose list comes from AppConfig's getColorItemBeanList. A tap on
 * a row only records the started intent, so each test builds StoreColorDetailActivity from it by
 * hand. The first test unlocks a pack with a level other than 0: one button click adds its id to
 * AppPrefs' colours and turns R.string.i3 into R.string.i6. A second click starts
 * PhotoSelectActivity. The other tests open every pack's detail and wait for its photos to replace
 * the placeholder, and they check that a row bound twice keeps exactly one swatch per colour.
 */
package com.drarerix.camera.adapters.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drarerix.camera.activity.PhotoSelectActivity;
import com.drarerix.camera.bean.AppConfig;
import com.drarerix.camera.beans.store.ColorItemBean;
import com.drarerix.camera.widgets.DownLoadBottomProgressView;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.AppPrefs;

import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreColorDetailActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void lockedPackFromTheListUnlocksOnTapThenUseOpensThePicker() {
        StoreColorListActivity list = Robolectric.buildActivity(StoreColorListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.ip);
        List<ColorItemBean> packs = AppConfig.getConfig(list).getColorItemBeanList();
        int locked = 0;
        // Skips packs whose level is 0: levels 0, 0, 1 give locked 2. The loop needs at least one
        // pack with another level, or get throws IndexOutOfBoundsException once it passes the end.
        while (packs.get(locked).level == 0) {
            locked++;
        }
        assertTrue(texts(recycler).contains(packs.get(locked).getName()));

        recycler.findViewHolderForAdapterPosition(locked).itemView.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        StoreColorDetailActivity activity = Robolectric.buildActivity(StoreColorDetailActivity.class, detail).setup().get();
        DownLoadBottomProgressView button = activity.findViewById(R.id.is);
        assertEquals(activity.getString(R.string.i3), button.getButtonText());
        // The pack's id must not be in AppPrefs before the click, so the check after the click
        // shows that the click added it.
        assertFalse(AppPrefs.getInstance().getColors().contains(packs.get(locked).getId()));

        // No waitFor follows this click, so the unlock must complete within the click itself.
        button.performClick();
        assertTrue(AppPrefs.getInstance().getColors().contains(packs.get(locked).getId()));
        assertEquals(activity.getString(R.string.i6), button.getButtonText());

        button.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoSelectActivity.class.getName(), picker.getComponent().getClassName());
        // The "from" extra must be "from_font_store" here, even though this is the colour detail
        // screen.
        assertEquals("from_font_store", picker.getStringExtra("from"));
    }

    @Test
    public void eachPacksDetailShowsItsPhotos() throws Exception {
        StoreColorListActivity list = Robolectric.buildActivity(StoreColorListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.ip);
        List<ColorItemBean> packs = AppConfig.getConfig(list).getColorItemBeanList();
        for (int i = 0; i < packs.size(); i++) {
            // The texts are unused. The call comes before the holder lookup, which needs the row
            // laid out because findViewHolderForAdapterPosition returns null for a position
            // without a bound view.
            texts(recycler);
            recycler.findViewHolderForAdapterPosition(i).itemView.performClick();
            StoreColorDetailActivity detail = Robolectric.buildActivity(StoreColorDetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
            final RecyclerView photos = detail.findViewById(R.id.it);
            // Photo rows start at position 1 and run to photos.size() inclusive, since position 0
            // is not a photo row: three photos check rows 1, 2 and 3.
            for (int row = 1; row <= packs.get(i).photos.size(); row++) {
                // Scrolling first brings a row that starts off screen into layout so that it has a
                // holder.
                photos.scrollToPosition(row);
                texts(photos);
                final ImageView photo = photos.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tr);
                // the placeholder until the photo has come
                waitFor(() -> shadowOf(photo.getDrawable()).getCreatedFromResId() != R.drawable.sv);
            }
        }
    }

    @Test
    public void aRowBoundAgainShowsOnlyItsOwnColors() {
        StoreColorListActivity list = Robolectric.buildActivity(StoreColorListActivity.class).setup().get();
        RecyclerView recycler = list.findViewById(R.id.ip);
        List<ColorItemBean> packs = AppConfig.getConfig(list).getColorItemBeanList();
        texts(recycler);
        // notifyDataSetChanged binds the visible rows a second time. If a row's swatches piled up
        // on each bind, it would hold more children than the pack has colours.
        recycler.getAdapter().notifyDataSetChanged();
        texts(recycler);
        LinearLayout swatches = recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.u3);
        assertEquals(packs.get(0).colors.size(), swatches.getChildCount());
    }
}
