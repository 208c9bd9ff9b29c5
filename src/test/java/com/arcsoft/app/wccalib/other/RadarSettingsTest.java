/*
 * Tests the radar-settings screen. It reads one parameter string from the device, shows shared
 * values on the screen and per-channel values in fragments tagged CH1 to CH4, and writes the
 * string back on submit. The tests wait for the CH1 fragment as the sign that the read has been
 * shown. They then check the progress bar, the toasts and the submit button for successful,
 * refused, failed and slow reads. channel and field look views up under a fragment or any root.
 */
package com.arcsoft.app.wccalib.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.RadarSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class RadarSettingsTest extends OtherScreensTestBase {

    private RadarSettingsActivity activity;

    /**
     * Returns null both when no fragment has the tag and when the fragment has no view yet, so
     * waitUntil can poll it.
     */
    private View channel(String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment == null ? null : fragment.getView();
    }

    private static TextView field(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void recordShowsPerChannelAndEditedDistanceIsSentInItsPlace() {
        // The four channel blocks come first, then the shared fields in order. The asserts below
        // tie 0012 to prompt speed, 0006 to brake speed and 0150 to brake width, and the flags 1
        // and 0 to the car-control and language-prompt switches.
        device.radarParameters = "07_c1010000500030" + "08_c2020000600040" + "09_c3030000700050"
                + "10_c4040000800060" + "0012" + "0009" + "0006" + "0150" + "1" + "0";
        activity = Robolectric.buildActivity(RadarSettingsActivity.class).setup().get();
        // CH1's fragment appears only once the record has been shown, so this waits for the read.
        waitUntil(() -> channel("CH1") != null);
        View screen = activity.getWindow().getDecorView();
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("0012", field(screen, R.id.et_prompt_speed).getText().toString());
        assertEquals("0006", field(screen, R.id.et_brake_speed).getText().toString());
        assertEquals("0150", field(screen, R.id.et_brake_width).getText().toString());
        assertTrue(((Checkable) screen.findViewById(R.id.sc_car_control_switch)).isChecked());
        assertFalse(((Checkable) screen.findViewById(R.id.sc_switch_language_prompts)).isChecked());
        // Per-channel fields are looked up in the channel fragment's view, not the activity's.
        assertEquals("0100", field(channel("CH1"), R.id.et_distance_from_the_prompt_area).getText().toString());

        // Tapping a channel tab swaps in that channel's fragment and marks the tab selected.
        screen.findViewById(R.id.tv_CH2).performClick();
        waitUntil(() -> channel("CH2") != null);
        assertTrue(screen.findViewById(R.id.tv_CH2).isSelected());
        assertEquals("0200", field(channel("CH2"), R.id.et_distance_from_the_prompt_area).getText().toString());
        assertEquals("0040", field(channel("CH2"), R.id.et_braking_distance).getText().toString());

        // In the expected string below, only the CH2 block changes: 75 appears there zero-padded
        // as 0075.
        field(channel("CH2"), R.id.et_warning_distance).setText("75");
        field(screen, R.id.et_prompt_speed).setText("");
        screen.findViewById(R.id.btn_submit).performClick();
        // The toast text is read from resources, so the check does not depend on the locale.
        String success = activity.getString(R.string.tv_setting_collision_device_lssued_success);
        waitForToast(success);
        // The device's codes go back unchanged; the blank prompt speed keeps 0012.
        assertEquals("07_c1010000500030" + "08_c2020000750040" + "09_c3030000700050"
                + "10_c4040000800060" + "0012" + "0009" + "0006" + "0150" + "1" + "0", device.radarParameters);
    }

    @Test
    public void readWithoutRecordShowsItsMessageAndNoSample() {
        // The parameter read is answered with status 500 and a message.
        device.answer("/GetParameterinfo", 500, "radar offline");
        activity = Robolectric.buildActivity(RadarSettingsActivity.class).setup().get();
        waitForToast("radar offline");
        View screen = activity.getWindow().getDecorView();
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar).getVisibility());
        // No record was applied, so the field keeps the text it starts with.
        assertEquals("0000", field(screen, R.id.et_prompt_speed).getText().toString());
    }

    @Test
    public void failedReadStopsTheProgressAndSaysWhy() {
        // With the device stopped, the request itself fails; the test requires some toast but not
        // its wording.
        device.stop();
        activity = Robolectric.buildActivity(RadarSettingsActivity.class).setup().get();
        View progress = activity.findViewById(R.id.progress_bar);
        waitUntil(() -> progress.getVisibility() == View.GONE);
        assertNotNull(toastText(ShadowToast.getLatestToast()));
    }

    @Test
    public void submitWaitsForTheDeviceRecord() {
        // Delays the read by 1000 ms so the button can be seen disabled before the record arrives.
        device.replyDelays.put("/GetParameterinfo", 1000L);
        activity = Robolectric.buildActivity(RadarSettingsActivity.class).setup().get();
        View submit = activity.findViewById(R.id.btn_submit);
        // Checked right after setup, while the delayed reply is still pending.
        assertFalse(submit.isEnabled());
        waitUntil(() -> channel("CH1") != null);
        assertTrue(submit.isEnabled());
    }
}
