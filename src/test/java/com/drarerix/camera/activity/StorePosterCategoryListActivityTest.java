/*
 * A Robolectric test checks that the poster store's category list shows the categories from the
 * AppServerRule server, and that tapping one starts StorePosterDetailListActivity with that
 * category's id and name as extras.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.sherly.sweet.camera.R;

import java.util.Arrays;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StorePosterCategoryListActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void categoriesShowAndATapOpensThatCategorysPosters() throws Exception {
        final StorePosterCategoryListActivity activity = Robolectric.buildActivity(StorePosterCategoryListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.iy);

        // Waits until both names appear. The tap below relies on Party being at position 1.
        waitFor(() -> texts(list).containsAll(Arrays.asList("Love", "Party")));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(StorePosterDetailListActivity.class.getName(), next.getComponent().getClassName());
        // The id is the lower-case key and the name is the shown title.
        assertEquals("party", next.getStringExtra("posterCategoryId"));
        assertEquals("Party", next.getStringExtra("posterName"));
    }
}
