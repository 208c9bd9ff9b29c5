/*
 * Checks the speed and collision-avoidance settings screens against the test device. Each test
 * seeds the device record the screen reads, opens the screen from the settings tab and waits for
 * the seeded value to appear. It then submits edits and reads the record back. A refused entry
 * must show the illegality message, and for speed it must send no save request. An accepted entry
 * shows the success message and changes only the typed fields. Collision distances are held by the
 * device in hundredths of a metre and shown in metres with two decimals.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Spinner;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.SettingCollisionAvoActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingSpeedManageActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SpeedAndCollisionTest extends SettingsTestBase {

    @Test
    public void speedsLoadAreCheckedAndSaved() {
        // Seeding the record before the screen opens makes these the values the screen loads.
        record("/GetSpeedConfig", "SpeedManagement").addProperty("LockTime", 45);
        record("/GetSpeedConfig", "SpeedManagement").addProperty("UnlockMode", 2);
        SettingSpeedManageActivity screen =
                openFromSettingsTab(R.id.text_speed_management, SettingSpeedManageActivity.class);
        waitForText(screen, R.id.et_lock_time, "45");
        // The seeded UnlockMode value equals the spinner position it selects.
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spinner_switch)).getSelectedItemPosition());

        // 61 is refused here and 60 is accepted below, so 60 is the highest lock time the screen
        // takes. The refusal has to come before any request is sent.
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_illegality, R.id.et_lock_time, "61");
        assertFalse(device.requestPaths.contains("/SetSpeedConfig"));
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success,
                R.id.et_lock_time, "60", R.id.et_speed_over_warn, "255");
        assertEquals(60, record("/GetSpeedConfig", "SpeedManagement").get("LockTime").getAsInt());
        assertEquals(255, record("/GetSpeedConfig", "SpeedManagement").get("OVERSPEED").getAsInt());
        // UnlockMode was not edited, so the save writes its loaded value of 2 back unchanged.
        assertEquals(2, record("/GetSpeedConfig", "SpeedManagement").get("UnlockMode").getAsInt());
    }

    @Test
    public void distancesShowInMetresAreCheckedAndSavedInHundredths() {
        // 210 hundredths is shown as 2.10 metres.
        record("/GetCollisionConfig", "CollisionPreventionManagement").addProperty("PromptAreaDistance", 210);
        SettingCollisionAvoActivity screen =
                openFromSettingsTab(R.id.text_collision_management, SettingCollisionAvoActivity.class);
        waitForText(screen, R.id.et_collision_tip_distance, "2.10");
        // The test seeds no SpeedLimitArea, so this 10 comes from the device record as it starts.
        assertEquals("10", text(screen, R.id.et_collision_tip_speed_limit));

        // 25.51 is refused while 25.5 is accepted below, and 25.5 metres is saved as 2550
        // hundredths.
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_illegality,
                R.id.et_collision_warn_distance, "25.51");
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success,
                R.id.et_collision_warn_distance, "25.5", R.id.et_collision_tip_speed_limit, "12");
        assertEquals(2550, record("/GetCollisionConfig", "CollisionPreventionManagement")
                .get("WarningZoneDistance").getAsInt());
        assertEquals(12, record("/GetCollisionConfig", "CollisionPreventionManagement")
                .get("SpeedLimitArea").getAsInt());
        // The prompt distance was not edited, so saving writes its loaded 210 back unchanged.
        assertEquals(210, record("/GetCollisionConfig", "CollisionPreventionManagement")
                .get("PromptAreaDistance").getAsInt());
    }

    /**
     * The German locale formats decimals with a comma. The screen must still show 2.50 with a
     * point, and saving that untouched text must still be accepted.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aCommaLocaleShowsPointDistancesThatSave() {
        record("/GetCollisionConfig", "CollisionPreventionManagement").addProperty("PromptAreaDistance", 250);
        SettingCollisionAvoActivity screen =
                openFromSettingsTab(R.id.text_collision_management, SettingCollisionAvoActivity.class);
        waitForText(screen, R.id.et_collision_tip_distance, "2.50");
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success);
    }
}
