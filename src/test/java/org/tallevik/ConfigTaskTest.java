/*
 * Checks that NetConnectedTask requests /api/config from the server rule's server and writes
 * config.json into the files directory, and that AppConfig then reads the downloaded values. A
 * second run straight afterwards is refused.
 */
package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static serverstub.AppServerRule.waitFor;

import android.content.Context;

import com.drarerix.camera.bean.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import serverstub.AppServerRule;

@RunWith(RobolectricTestRunner.class)
public class ConfigTaskTest {
    @Rule
    public AppServerRule app = new AppServerRule();

    @Test
    public void downloadsAndKeepsTheConfigFromTheServer() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        // Before the download the config gives isRewardAdFisrt as false, so the later true can
        // only come from the server's config.
        assertFalse(AppConfig.getConfig(context).adConfigBean.isRewardAdFisrt());

        // execute returns true when it starts the download, but the file is written later, so the
        // test polls for it.
        assertTrue(new NetConnectedTask().execute(context));
        waitFor(() -> new File(context.getFilesDir(), "config.json").exists());

        assertTrue(app.server.received().get(0).startsWith("GET /api/config "));
        assertTrue(AppConfig.getConfig(context).adConfigBean.isRewardAdFisrt());
        // Four native ad entries must be read from the downloaded file.
        assertEquals(4, AppConfig.getConfig(context).adConfigBean.nativeAd.size());
        // within two minutes the task does not run again
        assertFalse(new NetConnectedTask().execute(context));
    }
}
