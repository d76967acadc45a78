/*
 * Tests the settings screen. The quality text and switch states are read back by a fresh instance,
 * and the watermark row opens MaskActivity and picks up the broadcast that screen sends. The terms
 * and privacy rows open their own pages. A watermark saved in AppConfig2 wins over the static
 * index the class starts with.
 */
package com.drarerix.camera.widgets.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.sherly.sweet.camera.AppConfig2;
import com.sherly.sweet.camera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    /**
     * Each call builds a new activity through its full setup, so a second call models a later
     * visit that has to read saved state.
     */
    private SettingsActivity start() {
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Reading the next started activity removes it from the queue, so repeated calls report each
     * started screen in turn. If no screen was started, getComponent is called on null and throws.
     */
    private String nextScreen(SettingsActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void qualityAndSwitchesAreKeptForTheNextVisit() {
        // Starting from index 0 the quality text is bp; after two clicks, the next visit must show
        // bo, which proves the choice is stored and not only displayed.
        SettingsActivity.setCurrentIndex(0);
        SettingsActivity activity = start();
        assertEquals(activity.getString(R.string.bp), ((TextView) activity.findViewById(R.id.jd)).getText().toString());
        activity.findViewById(R.id.jc).performClick();
        activity.findViewById(R.id.jc).performClick();
        assertFalse(((SwitchCompat) activity.findViewById(R.id.jj)).isChecked());
        ((SwitchCompat) activity.findViewById(R.id.jj)).setChecked(true);

        // The first visit turned the jj switch on directly, so the second visit must show it on,
        // while the jl switch stays off.
        SettingsActivity again = start();
        assertEquals(activity.getString(R.string.bo), ((TextView) again.findViewById(R.id.jd)).getText().toString());
        assertTrue(((SwitchCompat) again.findViewById(R.id.jj)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.jl)).isChecked());
    }

    @Test
    public void watermarkRowOpensThePickerAndTheChoiceComesBack() {
        SettingsActivity activity = start();
        activity.findViewById(R.id.jq).performClick();
        assertEquals(MaskActivity.class.getName(), nextScreen(activity));

        // This broadcast copies MaskActivity's choice, action "action" with position 3. Idling the
        // main looper delivers it before getDefaultIndex is read.
        RuntimeEnvironment.getApplication().sendOrderedBroadcast(new Intent("action").putExtra("position", 3), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, SettingsActivity.getDefaultIndex());
    }

    @Test
    public void termsAndPrivacyRowsOpenTheirPages() {
        SettingsActivity activity = start();
        activity.findViewById(R.id.jy).performClick();
        assertEquals(TermsActivity.class.getName(), nextScreen(activity));
        activity.findViewById(R.id.jx).performClick();
        assertEquals(PrivacyActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void watermarkPickedBeforeARestartIsTheOneShown() {
        // Saving 5 here while the static field is reset to 1 makes the two sources disagree. The
        // preview must follow the saved choice, looked up through getCacheId into getMaskResIds.
        AppConfig2.getInstance().saveSelectedIndex(5);
        // a new process starts with the class's own value
        ReflectionHelpers.setStaticField(SettingsActivity.class, "defaultIndex", 1);
        SettingsActivity activity = start();
        ImageView preview = activity.findViewById(R.id.jr);
        assertEquals(SettingsActivity.getMaskResIds(activity)[AppConfig2.getInstance().getCacheId()],
                shadowOf(preview.getBackground()).getCreatedFromResId());
    }
}
