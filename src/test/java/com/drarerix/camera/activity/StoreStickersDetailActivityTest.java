package com.drarerix.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static serverstub.AppServerRule.stickerPacks;
import static serverstub.AppServerRule.texts;
import static serverstub.AppServerRule.textsShownBy;
import static serverstub.AppServerRule.waitFor;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sherly.sweet.camera.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.tallevik.FileKeyUtils;
import org.tallevik.Paths;

import java.io.File;
import java.util.List;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class StoreStickersDetailActivityTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void downloadFetchesThePackWithProgressAndTheButtonTurnsToUse() throws Exception {
        JsonObject pack = stickerPacks().get(0);
        final String key = pack.get("type").getAsString() + "/" + pack.get("id").getAsInt() + ".zip";
        final StoreStickersDetailActivity activity = Robolectric.buildActivity(StoreStickersDetailActivity.class,
                new Intent().putExtra("stickerId", pack.get("id").getAsInt())).setup().get();
        waitFor(() -> texts(activity.progressBarView).contains(activity.getString(R.string.i3)));
        assertTrue(texts(activity.findViewById(R.id.ja)).contains(pack.get("name").getAsString()));

        final List<String> shown = textsShownBy((TextView) ((ViewGroup) activity.progressBarView.getChildAt(0)).getChildAt(1));

        activity.progressBarView.performClick();
        waitFor(() -> shown.contains(activity.getString(R.string.i6)));

        assertTrue(shown.toString(), shown.contains("100%"));
        assertEquals(activity.getString(R.string.i6), shown.get(shown.size() - 1));
        assertTrue(new File(FileKeyUtils.getFilePath(key)).isFile());
        String id = String.valueOf(pack.get("id").getAsInt());
        assertTrue(new File(Paths.stickerRootDir + File.separator + id, id).isFile());
    }
}
