/*
 * Opens the sticker store list against the stub server and waits until the RecyclerView shows
 * every name that stickerPackNames returns. The test then checks that the adapter holds exactly
 * that many items.
 */
package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static serverstub.AppServerRule.stickerPackNames;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.support.v7.widget.RecyclerView;

import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreStickersListActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void listShowsEveryPackOfTheServersDataFolder() throws Exception {
        final StoreStickersListActivity activity = Robolectric.buildActivity(StoreStickersListActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.j_);
        final List<String> packs = stickerPackNames();

        waitFor(() -> texts(list).containsAll(packs));

        // containsAll alone would also pass with duplicate or extra rows; the equal count rules
        // both out.
        assertEquals(packs.size(), list.getAdapter().getItemCount());
    }
}
