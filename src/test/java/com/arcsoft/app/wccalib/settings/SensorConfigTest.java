/*
 * Checks the sensor-configuration screen against the SensorConfiguration and /GetMac records.
 * Heights are stored in hundredths and shown with two decimals, and a too-large height is refused.
 * Valid values are saved, and the pairing button writes the pairing flag and shows the MAC read
 * again. sensors reads the record on each call, so every check sees what was last written.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.SettingSensorConfigActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class SensorConfigTest extends SettingsTestBase {

    private JsonObject sensors() {
        return record("/GetSensorConfig", "SensorConfiguration");
    }

    @Test
    public void showsTheSensorsAndMacsThenChecksSavesAndPairs() {
        sensors().addProperty("AltitudeWarning", 250);
        device.records.get("/GetMac").addProperty("speedmac", "00-11-22-33-44-55");
        SettingSensorConfigActivity screen =
                openFromSettingsTab(R.id.text_sensor_configuration, SettingSensorConfigActivity.class);
        waitForText(screen, R.id.tv_wlan_speed_sensor_mac, "00-11-22-33-44-55");
        // AltitudeWarning 250, in hundredths, is shown as 2.50.
        waitForText(screen, R.id.et_height_warn, "2.50");
        assertEquals("12.00", text(screen, R.id.tv_throttle_manage1));

        // 25.6 is refused with the height warning toast.
        submit(screen, R.id.btn_save, R.string.tv_setting_sensor_config_height_warning, R.id.et_height_warn, "25.6");
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success,
                R.id.et_height_warn, "2.10", R.id.et_weight_calibration, "10000");
        // 2.10 is saved as 210.
        assertEquals(210, sensors().get("AltitudeWarning").getAsInt());
        assertEquals(10000, sensors().get("WeighingCalibration").getAsInt());
        // Saving alone leaves the pairing flag at 0.
        assertEquals(0, sensors().get("WirelessSensorPairing").getAsInt());

        // Changes the MAC the device reports, so the updated text proves a new read happened.
        device.records.get("/GetMac").addProperty("speedmac", "66-77-88-99-AA-BB");
        click(screen, R.id.btn_wlan_speed_sensor);
        waitForText(screen, R.id.tv_wlan_speed_sensor_mac, "66-77-88-99-AA-BB");
        waitUntil(() -> sensors().get("WirelessSensorPairing").getAsInt() == 1);
    }

    /**
     * German uses a comma as its decimal separator, yet the field must still show 2.50 and saving
     * must succeed.
     */
    @Test
    @Config(qualifiers = "de-rDE")
    public void aCommaLocaleShowsPointDecimalsThatSave() {
        sensors().addProperty("AltitudeWarning", 250);
        SettingSensorConfigActivity screen =
                openFromSettingsTab(R.id.text_sensor_configuration, SettingSensorConfigActivity.class);
        waitForText(screen, R.id.et_height_warn, "2.50");
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success);
    }
}
