/*
 * Shows the privacy page through WebPage with the settings title string and a back listener tied
 * to this activity, reading the page address from AppConfig each time the activity is created.
 */
package com.drarerix.camera.widgets.setting;

import android.os.Bundle;

import com.drarerix.camera.bean.AppConfig;
import com.sherly.sweet.camera.R;

import org.tallevik.BaseActivity;
import org.tallevik.PrivacyBackListener;
import org.tallevik.WebPage;

/**
 * Privacy policy: the page at the address the app's config gives, opened from the settings.
 */
public class PrivacyActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WebPage.show(this, new PrivacyBackListener(this), R.string.setting_privacy, AppConfig.getConfig(this).getProtocolUrl().getPrivacy());
    }
}
