package org.tallevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Looper;

import com.drarerix.camera.bean.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import serverstub.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ConfigTaskTest {

    @Test
    public void downloadsAndKeepsTheConfigFromTheServer() throws Exception {
        AppServer server = AppServer.start();
        System.setProperty("camera.server", server.url());
        // granted at install on a device
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        try {
            Context context = RuntimeEnvironment.getApplication();
            assertFalse(AppConfig.getConfig(context).adConfigBean.isRewardAdFisrt());

            assertTrue(new NetConnectedTask().execute(context));
            for (int i = 0; i < 100 && !new File(context.getFilesDir(), "config.json").exists(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(server.received().get(0).startsWith("GET /api/config "));
            assertTrue(AppConfig.getConfig(context).adConfigBean.isRewardAdFisrt());
            assertEquals(4, AppConfig.getConfig(context).adConfigBean.nativeAd.size());
            // within two minutes the task does not run again
            assertFalse(new NetConnectedTask().execute(context));
        } finally {
            System.clearProperty("camera.server");
            server.stop();
        }
    }
}
