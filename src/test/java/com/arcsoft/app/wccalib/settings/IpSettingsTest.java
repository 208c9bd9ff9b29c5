/*
 * Checks the IP settings screen against the serviceConfig record. It shows the address and port,
 * refuses an all-blank address without any write, and saves a trimmed address with the new port.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.IpSettingsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class IpSettingsTest extends SettingsTestBase {

    @Test
    public void showsTheVideoServerRefusesABlankAddressAndSubmits() {
        record("/GetVideoServiceConfig", "serviceConfig").addProperty("servicePort", 7001);
        IpSettingsActivity screen = openFromSettingsTab(R.id.text_ip_settings, IpSettingsActivity.class);
        waitForText(screen, R.id.et_brake_port, "7001");
        assertEquals("127.0.0.1", text(screen, R.id.et_brake_address));

        // An address of two spaces counts as blank.
        submit(screen, R.id.btn_submit, R.string.tv_setting_ip_settings_error_empty, R.id.et_brake_address, "  ");
        assertFalse(device.requestPaths.contains("/SetVideoServiceConfig"));
        submit(screen, R.id.btn_submit, R.string.tv_setting_collision_device_lssued_success,
                R.id.et_brake_address, " localhost ", R.id.et_brake_port, "7002");
        JsonObject saved = record("/GetVideoServiceConfig", "serviceConfig");
        // Surrounding spaces are trimmed before saving.
        assertEquals("localhost", saved.get("serviceAddress").getAsString());
        assertEquals(7002, saved.get("servicePort").getAsInt());
    }
}
