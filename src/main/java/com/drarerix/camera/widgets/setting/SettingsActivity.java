/*
 * Settings screen: initViews binds every view, fills each switch and text from stored settings and
 * only then attaches a listener per control. onCreate then registers MaskPositionReceiver for the
 * "action" broadcast and shows the preview for the cached mask id. Helper classes, the handler and
 * the receiver all get this activity and reach its views, handler and mask array through the
 * static accessors. The mask indices are static, so they are shared across instances. The receiver
 * is registered in onCreate and released in onDestroy.
 */
package com.drarerix.camera.widgets.setting;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;
import com.drarerix.camera.activity.filterable.CameraActivity;

import org.tallevik.Analytics;
import org.tallevik.AppVersionUtil;
import org.tallevik.BaseActivity;
import org.tallevik.CacheClearListener;
import org.tallevik.CacheUtils;
import org.tallevik.CameraClickListener;
import org.tallevik.FeedbackClickListener;
import org.tallevik.LocationSettings;
import org.tallevik.LocationSwitchListener;
import org.tallevik.GridSettings;
import org.tallevik.GridSwitchListener;
import org.tallevik.MaskOpenListener;
import org.tallevik.MaskPositionReceiver;
import org.tallevik.PreferenceUtil;
import org.tallevik.QualityClickListener;
import org.tallevik.ImageQualityUtil;
import org.tallevik.SettingEntryClickListener;
import org.tallevik.SettingItemClickListener;
import org.tallevik.SettingsHandler;
import org.tallevik.EffectSettings;
import org.tallevik.EffectSwitchListener;
import org.tallevik.ShareClickListener;
import org.tallevik.ShareSettings;
import org.tallevik.ShareSwitchListener;
import org.tallevik.ShutterSettings;
import org.tallevik.ShutterSwitchListener;
import org.tallevik.SoundEffectSwitchListener;
import org.tallevik.SoundSettings;
import org.tallevik.SoundSwitchListener;
import org.tallevik.TermsClickListener;
import org.tallevik.FlashSettings;
import org.tallevik.FlashSwitchListener;
import org.tallevik.UpdateClickListener;

public class SettingsActivity extends BaseActivity {
    private SwitchCompat soundEffectsSwitch;
    private TextView qualityText;
    private TextView detailText;
    private TextView summaryText;
    private ImageView previewImage;
    private SwitchCompat shareSwitch;
    private SwitchCompat soundSwitch;
    private SwitchCompat flashSwitch;
    private SwitchCompat gridSwitch;
    private SwitchCompat locationSwitch;
    private SwitchCompat shutterSwitch;
    private SwitchCompat effectSwitch;
    /**
     * These indices are static, so they are shared by every instance and outlive a single screen
     * while the process lives. The mask preview starts at the kept watermark, 1 until one is chosen.
     */
    private static int currentIndex = 0;
    private static int defaultIndex = 1;
    /**
     * Set only in onCreate from the cached id and used there as the index into maskResIds.
     */
    private static int savedIndex;
    /**
     * Built in the constructor with a blank slot 0 followed by 19 drawables, 20 entries in all, so
     * valid indices run 0 to 19.
     */
    private int[] maskResIds;
    private Handler handler;
    /**
     * Created in the constructor, so it already exists when onCreate registers it and onDestroy
     * unregisters it.
     */
    BroadcastReceiver receiver;
    /**
     * Quality levels 100/80/60. initViews compares against highQuality and lowQuality; any other
     * value, 80 included, shows R.string.bp.
     */
    private final int highQuality = 100;
    private final int mediumQuality = 80;
    private final int lowQuality = 60;
    /**
     * This is the only place the key is read; the switch's listener receives the activity, not
     * this key.
     */
    private final String soundEffectsPrefKey = "pref_key_camera_sound_effects";
    private int counter = 0;

    public static TextView getQualityText(SettingsActivity settingsActivity) {
        return settingsActivity.qualityText;
    }

    public SettingsActivity() {
        // index 0 has no mask preview
        maskResIds = new int[]{0, R.drawable.p6, R.drawable.p8, R.drawable.p_, R.drawable.pb, R.drawable.pd, R.drawable.pf,
                R.drawable.ph, R.drawable.pj, R.drawable.pn, R.drawable.pp, R.drawable.pr, R.drawable.pt, R.drawable.pv,
                R.drawable.px, R.drawable.q0, R.drawable.q2, R.drawable.q4, R.drawable.q6, R.drawable.q8};
        // Both objects are made in the constructor rather than onCreate, so they exist before any
        // lifecycle callback and before any accessor can hand out the handler.
        handler = new SettingsHandler(this);
        receiver = new MaskPositionReceiver(this);
    }

    /**
     * Initial states are all set before any listener is attached, so these setChecked calls cannot
     * fire the switch listeners and write the same values back.
     */
    private void initViews() {
        boolean soundEffectsOn;
        int qualityLabel;
        this.soundEffectsSwitch = (SwitchCompat) findViewById(R.id.jf);
        this.qualityText = (TextView) findViewById(R.id.jd);
        this.detailText = (TextView) findViewById(R.id.k1);
        this.summaryText = (TextView) findViewById(R.id.jw);
        this.previewImage = (ImageView) findViewById(R.id.jr);
        this.shareSwitch = (SwitchCompat) findViewById(R.id.jg);
        this.soundSwitch = (SwitchCompat) findViewById(R.id.jh);
        this.flashSwitch = (SwitchCompat) findViewById(R.id.jj);
        this.gridSwitch = (SwitchCompat) findViewById(R.id.jl);
        this.locationSwitch = (SwitchCompat) findViewById(R.id.jn);
        this.shutterSwitch = (SwitchCompat) findViewById(R.id.jo);
        this.effectSwitch = (SwitchCompat) findViewById(R.id.jp);
        // An unset preference reads as false, leaving the switch off.
        if (PreferenceUtil.getBoolean(AppConfig2.getInstance(), soundEffectsPrefKey, false)) {
            soundEffectsOn = true;
        } else {
            soundEffectsOn = false;
        }
        this.soundEffectsSwitch.setChecked(soundEffectsOn);
        // A stored 100 shows R.string.bn and 60 shows R.string.bo; 80 or any other value falls to
        // R.string.bp.
        int quality = ImageQualityUtil.getQuality(getApplicationContext());
        if (quality == highQuality) {
            qualityLabel = R.string.bn;
        } else if (quality == lowQuality) {
            qualityLabel = R.string.bo;
        } else {
            qualityLabel = R.string.bp;
        }
        this.qualityText.setText(qualityLabel);
        findViewById(R.id.gl).setOnClickListener(new CameraClickListener(this));
        // The version name is shown in summaryText while detailText, below, holds the cache size.
        this.summaryText.setText(AppVersionUtil.getVersionName(this));
        // Any failure in measuring the cache is caught and only printed, so detailText keeps
        // whatever text the layout gave it and the screen still opens.
        try {
            this.detailText.setText(CacheUtils.getCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Share state comes from a singleton instance, while the other switches read static
        // isEnabled methods.
        this.shareSwitch.setChecked(ShareSettings.getInstance().isEnabled());
        this.soundSwitch.setChecked(SoundSettings.isEnabled());
        this.flashSwitch.setChecked(FlashSettings.isEnabled());
        this.gridSwitch.setChecked(GridSettings.isEnabled());
        this.locationSwitch.setChecked(LocationSettings.isEnabled());
        this.shutterSwitch.setChecked(ShutterSettings.isEnabled());
        this.effectSwitch.setChecked(EffectSettings.isEnabled());
        // Clicks on the mask row go to MaskOpenListener, while the preview image itself is filled
        // in onCreate.
        findViewById(R.id.jq).setOnClickListener(new MaskOpenListener(this));
        // Listeners are attached last on purpose: the switches already show stored values, so only
        // later user toggles reach them.
        this.soundEffectsSwitch.setOnCheckedChangeListener(new SoundEffectSwitchListener(this));
        findViewById(R.id.jc).setOnClickListener(new QualityClickListener(this));
        findViewById(R.id.js).setOnClickListener(new SettingItemClickListener(this));
        findViewById(R.id.jv).setOnClickListener(new UpdateClickListener(this));
        findViewById(R.id.jx).setOnClickListener(new SettingEntryClickListener(this));
        findViewById(R.id.jy).setOnClickListener(new TermsClickListener(this));
        findViewById(R.id.jz).setOnClickListener(new CacheClearListener(this));
        findViewById(R.id.ju).setOnClickListener(new FeedbackClickListener(this));
        findViewById(R.id.jt).setOnClickListener(new ShareClickListener(this));
        this.shareSwitch.setOnCheckedChangeListener(new ShareSwitchListener(this));
        this.soundSwitch.setOnCheckedChangeListener(new SoundSwitchListener(this));
        this.flashSwitch.setOnCheckedChangeListener(new FlashSwitchListener(this));
        this.gridSwitch.setOnCheckedChangeListener(new GridSwitchListener(this));
        this.locationSwitch.setOnCheckedChangeListener(new LocationSwitchListener(this));
        this.shutterSwitch.setOnCheckedChangeListener(new ShutterSwitchListener(this));
        this.effectSwitch.setOnCheckedChangeListener(new EffectSwitchListener(this));
    }

    /**
     * Static setters let the receiver and listeners change the shared indices without an instance,
     * and each returns the value it stored.
     */
    public static int setCurrentIndex(int i) {
        currentIndex = i;
        return i;
    }

    public static int[] getMaskResIds(SettingsActivity settingsActivity) {
        return settingsActivity.maskResIds;
    }

    public static Handler getHandler(SettingsActivity settingsActivity) {
        return settingsActivity.handler;
    }

    public static int setDefaultIndex(int i) {
        defaultIndex = i;
        return i;
    }

    public static TextView getDetailText(SettingsActivity settingsActivity) {
        return settingsActivity.detailText;
    }

    public static int getDefaultIndex() {
        return defaultIndex;
    }

    public static ImageView getPreviewImage(SettingsActivity settingsActivity) {
        return settingsActivity.previewImage;
    }

    public static int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * super.onBackPressed is not called, so back does not finish this activity; it starts
     * CameraActivity on top and leaves this screen in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, CameraActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ay);
        initViews();
        // Any broadcast with the plain action string "action" reaches MaskPositionReceiver. It is
        // registered after initViews, so previewImage exists by the time it can fire.
        IntentFilter filter = new IntentFilter("action");
        registerReceiver(receiver, filter);
        // The cached id replaces defaultIndex on every create, so the starting value 1 only lasts
        // until the first screen opens; currentIndex is left as it was.
        defaultIndex = AppConfig2.getInstance().getCacheId();
        savedIndex = defaultIndex;
        // The cached id must lie within 0 to 19 or this lookup throws. For example, id 3 shows
        // R.drawable.p_, while id 0 passes resource 0, which clears the background and shows no
        // preview.
        previewImage.setBackgroundResource(maskResIds[savedIndex]);
        Analytics.getInstance().logEvent("settings_home", "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This matches the registration in onCreate; a second registration without it would leak
        // the receiver.
        unregisterReceiver(receiver);
    }
}
