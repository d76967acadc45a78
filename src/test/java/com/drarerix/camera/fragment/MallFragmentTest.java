/*
 * Tests MallFragment, the store home, hosted in a plain FragmentActivity and loading from the stub
 * server. They cover the fixed tiles named by six string resources next to the server's sticker
 * packs, the single request the fragment sends, and tiles that appear only once after the view is
 * rebuilt. They also cover tiles surviving an answer without recommendations, and the error state
 * when the server is down, with a tap loading again once the server is back.
 */
package com.drarerix.camera.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static serverstub.AppServerRule.stickerPackNames;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.waitFor;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class MallFragmentTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    private MallFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MallFragment fragment = new MallFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void storeHomeShowsTheTilesAndTheServersRecommendations() throws Exception {
        final MallFragment fragment = show();
        final List<String> packs = stickerPackNames();

        waitFor(() -> texts(fragment.getView()).containsAll(packs));

        List<String> shown = texts(fragment.getView());
        // Each of the six tile strings must be on screen, and the failure message lists everything
        // that was shown.
        for (int tile : new int[]{R.string.i4, R.string.ic, R.string.hw, R.string.ia, R.string.i2, R.string.hx}) {
            assertTrue(shown.toString(), shown.contains(fragment.getString(tile)));
        }
        // The first request the stub server records must be exactly "GET /api/store ", trailing
        // space included.
        assertEquals("GET /api/store ", app.server.received().get(0));
    }

    @Test
    public void theTilesShowOnceWhenTheViewIsMadeAgain() throws Exception {
        final MallFragment fragment = show();
        waitFor(() -> texts(fragment.getView()).containsAll(stickerPackNames()));

        // Detaching and attaching the fragment destroys its view and builds a new one on the same
        // fragment instance.
        fragment.getFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getFragmentManager().beginTransaction().attach(fragment).commitNow();

        waitFor(() -> texts(fragment.getView()).containsAll(stickerPackNames()));
        // The R.string.i4 tile stands for all the tiles: it must appear once, not once per view
        // built.
        assertEquals(1, Collections.frequency(texts(fragment.getView()), fragment.getString(R.string.i4)));
    }

    @Test
    public void anAnswerWithoutRecommendationsKeepsTheTiles() throws Exception {
        final MallFragment fragment = show();
        waitFor(() -> texts(fragment.getView()).containsAll(stickerPackNames()));

        // onLoadSuccess is called directly with an empty "banners" array to feed the fragment an
        // answer that has no recommendations.
        fragment.onLoadSuccess("{\"banners\":[]}");

        assertTrue(texts(fragment.getView()).contains(fragment.getString(R.string.i4)));
    }

    @Test
    public void withoutTheServerTheErrorStateShowsAndATapLoadsAgain() throws Exception {
        // The server is stopped before the fragment is shown, so its first load fails and R.id.io
        // shows store_error.
        app.server.stop();
        final MallFragment fragment = show();
        final View stateView = fragment.getView().findViewById(R.id.io);

        waitFor(() -> texts(stateView).contains(fragment.getString(R.string.store_error)));

        // app.before() brings the server back up, so the tap's reload succeeds and the state view
        // must end GONE.
        app.before();
        stateView.performClick();
        waitFor(() -> texts(fragment.getView()).containsAll(stickerPackNames()));
        assertEquals(View.GONE, stateView.getVisibility());
    }
}
