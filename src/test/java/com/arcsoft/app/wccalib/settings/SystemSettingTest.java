/*
 * Drives the system settings screen through four areas: loading and saving the systemSet record,
 * refusing bad input before any save request, clearing records after a confirm dialog, and export
 * and import. Export and import use a multi-choice dialog and share a file in the app's external
 * files directory, so a test that exports first gives the later import its data. Between the two
 * steps the test changes the calibration of channels 4 to 7 and the speed record, so the import
 * can be seen restoring them.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.SettingSystemSettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SystemSettingTest extends SettingsTestBase {
    /**
     * Positions of the two entries in the list shown by the export and import dialogs, passed to
     * clickOnItem.
     */
    private static final int CALIBRATION = 1;
    private static final int CONFIGURATION = 2;

    private SettingSystemSettingActivity open() {
        return openFromSettingsTab(R.id.text_system_configuration, SettingSystemSettingActivity.class);
    }

    /** Opens the export or import dialog, ticks these items and confirms. */
    private static void choose(SettingSystemSettingActivity screen, int button, int... items) {
        // The tap opens the dialog, so getLatestAlertDialog below finds it.
        click(screen, button);
        for (int item : items) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        }
        // Every item is ticked on the same latest dialog before that dialog is confirmed.
        pressDialogButton(screen, R.string.tv_dialog_submit);
    }

    @Test
    public void showsTheDeviceValuesAndSavesTheTypedOnes() {
        // The three seeded values must appear in their fields once the load finishes.
        JsonObject systemSet = record("/GetSystemConfig", "systemSet");
        systemSet.addProperty("WheelDiameter", 77);
        systemSet.addProperty("APNConfig", "private.apn");
        systemSet.addProperty("Debug", "log on");
        SettingSystemSettingActivity screen = open();
        waitForText(screen, R.id.editTextWheelDiameter, "77");
        assertEquals("private.apn", text(screen, R.id.et_apn_custom));
        assertEquals("log on", text(screen, R.id.et_debug_command));

        // Only the volume is typed, so the APN read from the device must go back unchanged in the
        // save.
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success, R.id.et_volume_level, "7");
        assertEquals(7, record("/GetSystemConfig", "systemSet").get("VolumeLevel").getAsInt());
        assertEquals("private.apn", record("/GetSystemConfig", "systemSet").get("APNConfig").getAsString());
    }

    @Test
    public void refusesAnOutOfRangeVolumeAndABlankCustomApn() {
        record("/GetSystemConfig", "systemSet").addProperty("APNConfig", "private.apn");
        SettingSystemSettingActivity screen = open();
        waitForText(screen, R.id.et_apn_custom, "private.apn");

        // 9 is refused and 8 is accepted, so 8 is the top volume. Once the volume is valid, a
        // blank custom APN is checked next and shows its own message.
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_illegality, R.id.et_volume_level, "9");
        submit(screen, R.id.btn_save, R.string.tv_setting_system_config_input_apn_context,
                R.id.et_volume_level, "8", R.id.et_apn_custom, "");
        // Neither refusal may reach the device.
        assertFalse(device.requestPaths.contains("/SetSystemConfig"));
    }

    @Test
    public void clearsTheRecordsAfterConfirmation() {
        SettingSystemSettingActivity screen = open();
        click(screen, R.id.btn_clear_record_info);
        // The confirm dialog must show the clear-record question before anything is sent.
        assertEquals(screen.getString(R.string.tv_setting_collision_is_clear_record),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        pressDialogButton(screen, R.string.tv_dialog_submit);
        waitForToast(screen.getString(R.string.tv_setting_collision_clear_record_command));
        // Exactly one request is expected, so confirming sends the clear only once.
        assertEquals(1, device.requestPaths.stream().filter("/ClearRecord"::equals).count());
    }

    @Test
    public void exportThenImportGivesTheDeviceBackWhatExportRead() {
        // These are deep copies, because the device's own objects are altered below before the
        // import.
        Map<Integer, JsonObject> calibration = new HashMap<>();
        for (int channel = 4; channel <= 7; channel++) {
            calibration.put(channel, device.calibration.get(channel).getAsJsonObject("calib").deepCopy());
        }
        // Channel 7 (the fourth line) answers first.
        for (int channel = 4; channel <= 6; channel++) {
            // Channels 4, 5 and 6 get delays of 900, 600 and 300 ms, so the replies come back in
            // reverse channel order. The export must still keep each channel's data with its own
            // channel.
            device.calibrationDelays.put(channel, 300L * (7 - channel));
        }
        SettingSystemSettingActivity screen = open();
        choose(screen, R.id.btn_setting_export, CALIBRATION, CONFIGURATION);
        waitForToast(screen.getString(R.string.tv_setting_system_config_file_export));

        for (int channel = 4; channel <= 7; channel++) {
            // Every channel and the speed record are changed after the export, so matching values
            // afterwards can only come from the imported file.
            device.calibration.get(channel).getAsJsonObject("calib").add("red0", new JsonObject());
        }
        record("/GetSpeedConfig", "SpeedManagement").addProperty("LockTime", 59);
        choose(screen, R.id.btn_setting_import, CALIBRATION, CONFIGURATION);
        waitForToast(screen.getString(R.string.tv_setting_system_config_file_to_import));
        for (int channel = 4; channel <= 7; channel++) {
            assertEquals(calibration.get(channel), device.calibration.get(channel).getAsJsonObject("calib"));
        }
        // 30 is the lock time the device held when the export read it; 59 was set only afterwards.
        assertEquals(30, record("/GetSpeedConfig", "SpeedManagement").get("LockTime").getAsInt());
    }

    @Test
    public void aCalibrationOnlyExportImportsAsCalibration() {
        SettingSystemSettingActivity screen = open();
        choose(screen, R.id.btn_setting_export, CALIBRATION);
        waitForToast(screen.getString(R.string.tv_setting_system_config_file_export));
        choose(screen, R.id.btn_setting_import, CALIBRATION);
        // A file exported with calibration alone is imported under calibration's own message, not
        // the configuration one.
        waitForToast(screen.getString(R.string.tv_setting_system_bd_file_to_import));
    }

    @Test
    public void importReportsAMissingFileAndThenAnIncompleteOne() throws Exception {
        SettingSystemSettingActivity screen = open();
        choose(screen, R.id.btn_setting_import, CONFIGURATION);
        waitForToast(screen.getString(R.string.tv_setting_collision_config_file_not_exist));

        File file = new File(screen.getExternalFilesDir(null), "config.txt");
        // Here systemSet is a string rather than an object, and the import must report this as an
        // incorrect file.
        Files.write(file.toPath(), "{\"systemSet\":\"{}\"}".getBytes(StandardCharsets.UTF_8));
        choose(screen, R.id.btn_setting_import, CONFIGURATION);
        waitForToast(screen.getString(R.string.tv_setting_collision_config_pz_file_incorrect));
        // Exactly these two toasts must appear, in this order, so each import shows one message
        // and nothing else.
        assertEquals(Arrays.asList(screen.getString(R.string.tv_setting_collision_config_file_not_exist),
                screen.getString(R.string.tv_setting_collision_config_pz_file_incorrect)), toastTexts());
    }
}
