/*
 * Checks the car-info screen against the device's /GetCarConfig record. On success, the carinf
 * licence and the numeric status appear in their text views. On a 500 reply, the device's message
 * is shown as a toast.
 */
package com.arcsoft.app.wccalib.other;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.SettingCarInfoActivity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingCarInfoTest extends OtherScreensTestBase {

    @Test
    public void licenceAndStatusShow() {
        // status is a number in the record and is shown as its decimal text.
        device.records.put("/GetCarConfig",
                JsonParser.parseString("{\"carinf\":{\"license\":\"粤B12345\",\"status\":2}}").getAsJsonObject());
        SettingCarInfoActivity activity = Robolectric.buildActivity(SettingCarInfoActivity.class).setup().get();
        TextView licence = activity.findViewById(R.id.tv_car_card);
        // The record loads asynchronously, so the test waits until the licence text is filled.
        waitUntil(() -> licence.getText().length() > 0);
        assertEquals("粤B12345", licence.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_car_permission)).getText().toString());
    }

    @Test
    public void refusalShowsTheDeviceMessage() {
        device.answer("/GetCarConfig", 500, "no vehicle bound");
        // Only the toast is checked, so the activity is not kept.
        Robolectric.buildActivity(SettingCarInfoActivity.class).setup();
        waitForToast("no vehicle bound");
    }
}
