/*
 * Tests the watermark picker, a list of 20 rows in which row 0 is a header that stands for no
 * watermark. Choosing a row saves its index as watermark_index in the config preferences,
 * broadcasts an intent with action "action" and the index as position, and finishes the screen;
 * assertChosen checks all three together. Another test covers SettingsAdapter when its header is
 * set after the list is already shown.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.tallevik.SettingsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MaskActivityTest {

    /**
     * Measuring and laying out the list at 480 by 4000 pixels gives every row room to be bound.
     * row() can then find a holder for any position, whereas a row never laid out has no holder
     * and row() would return null.
     */
    private MaskActivity start() {
        MaskActivity activity = Robolectric.buildActivity(MaskActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.hq);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return activity;
    }

    private RecyclerView.ViewHolder row(MaskActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.hq)).findViewHolderForAdapterPosition(position);
    }

    private void assertChosen(MaskActivity activity, int index) {
        // Reads the preferences directly with -1 as the fallback, so an index that was never saved
        // fails the comparison instead of matching row 0.
        int saved = AppConfig2.getInstance().getSharedPreferences("config", 0).getInt("watermark_index", -1);
        assertEquals(index, saved);
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked, since it is the one sent by the choice just made.
        Intent last = sent.get(sent.size() - 1);
        assertEquals("action", last.getAction());
        assertEquals(index, last.getIntExtra("position", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapOnWatermarkRowSavesItBroadcastsItAndCloses() {
        MaskActivity activity = start();
        RecyclerView list = activity.findViewById(R.id.hq);
        assertEquals(20, list.getAdapter().getItemCount());
        // Row 1 must already hold the view looked up here, which shows that it is bound as a
        // watermark row and not as the header.
        assertTrue(row(activity, 1).itemView.findViewById(R.id.zg) != null);

        row(activity, 3).itemView.performClick();

        assertChosen(activity, 3);
    }

    @Test
    public void headerRowChoosesNoWatermark() {
        MaskActivity activity = start();
        // On the header the click goes to a child view rather than to the row itself, as it does
        // for watermark rows.
        row(activity, 0).itemView.findViewById(R.id.hr).performClick();
        assertChosen(activity, 0);
    }

    @Test
    public void aListShownBeforeItsHeaderShowsItsRowsThenTheHeader() {
        MaskActivity activity = start();
        List<Map<String, Object>> items = new ArrayList<>();
        // The item map uses the key "imageView" for the drawable of its single row.
        items.add(Collections.<String, Object>singletonMap("imageView", R.drawable.p5));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        SettingsAdapter adapter = new SettingsAdapter(activity, items);
        list.setAdapter(adapter);
        texts(list);
        // Without a header, the one item gives exactly one child.
        assertEquals(1, list.getChildCount());

        View header = new View(activity);
        // Setting the header after the adapter is attached must put a new row at position 0 and
        // move the item down, giving two children. If the header were ignored once data is shown,
        // there would still be one.
        adapter.setHeaderView(header);
        texts(list);
        assertEquals(header, list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(2, list.getChildCount());
    }

    @Test
    public void backImageClosesTheScreen() {
        MaskActivity activity = start();
        activity.findViewById(R.id.hp).performClick();
        assertTrue(activity.isFinishing());
    }
}
