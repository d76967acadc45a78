/*
 * Writes one downloaded poster to disk (folder poster/30006 under Paths.appDir, holding a JSON
 * descriptor named after the id and a 330x480 PNG), then attaches a view that collects whatever
 * PosterPresenter passes to showTemplates and calls loadTemplates. The assertions then check the
 * order and the contents of the collected list: the shipped templates first, then the entries
 * built from this poster.
 */
package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.drarerix.camera.beans.PosterTempleteItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PosterPresenterTest {

    @Test
    public void findsShippedTemplatesAndOneTemplatePerPhotoCountOfADownloadedPoster() throws Exception {
        // The folder name and the descriptor's file name both use the id 30006, which each poster
        // entry must report as redId.
        File poster = new File(Paths.appDir, "poster/30006");
        poster.mkdirs();
        // The descriptor's count is 1, yet the assertions expect five entries for this poster, one
        // for each photo amount from 1 to 5.
        Files.write(new File(poster, "30006").toPath(), "{\"id\":30006,\"name\":\"Mint pair\",\"count\":1}".getBytes("UTF-8"));
        try (FileOutputStream out = new FileOutputStream(new File(poster, "01.png"))) {
            // The bitmap's width, 330, is the value every poster entry must report as info.width.
            Bitmap.createBitmap(330, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        final List<PosterTempleteItem> found = new ArrayList<>();
        PosterPresenter presenter = new PosterPresenter();
        // Only showTemplates records anything, so if the presenter calls onDataReset or onEmpty
        // instead, found stays empty and the size check fails.
        presenter.attachView(new PosterTemplateView() {
            @Override
            public void showTemplates(List<PosterTempleteItem> templates) {
                found.addAll(templates);
            }

            @Override
            public void onDataReset() {
            }

            @Override
            public void onEmpty() {
            }
        });
        // The assertions run straight after this call with no looper idling, so the templates must
        // be delivered within it.
        presenter.loadTemplates();

        // Ten shipped templates (two for each of 1 to 5 photos), then the poster for 1 to 5.
        assertEquals(15, found.size());
        // The first shipped template's URI must be the path of an existing file.
        assertTrue(new File(found.get(0).getTempletUri()).isFile());
        for (int photos = 1; photos <= 5; photos++) {
            // With photos = 1 the index is 10, the first entry after the ten shipped ones; with
            // photos = 5 it is 14, the last entry.
            PuzzleInfo info = found.get(9 + photos).getPuzzInfo();
            assertEquals(photos, info.photoAmount);
            assertEquals(30006, info.redId);
            assertEquals(330, info.width);
            // White paper, the photos, then the poster over them.
            assertEquals(photos + 2, info.layers.size());
            // For photos = 3 the layers are paper at 0, photos at 1 to 3 and the poster at 4, so
            // layers.get(3) is the last photo and the size is 5.
            assertEquals(LayerType.LAYER_PHOTO, info.layers.get(photos).type);
            LayerInfo top = info.layers.get(photos + 1);
            // The poster's image path is compared as an exact string against File.getPath of the
            // PNG written above.
            assertEquals(new File(poster, "01.png").getPath(), ((ImageLayerContent) top.content).imagePath);
        }
    }
}
