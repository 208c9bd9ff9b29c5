/*
 * Drives the calibration tab's DMS function switches and the alarm parameters screen their arrows
 * lead to, checking what ends up in the device's records. Each test first seeds device.records or
 * device.dmsParameters, opens the tab through openTabWithDmsFunctions, then toggles or clicks
 * views. It waits for a toast before reading the records back, because saves reach the device
 * asynchronously. Robolectric does not launch the screens the app asks for: nextStarted drains the
 * application's queue of started intents, and openAlarmParameters builds securityParameterActivity
 * from the matching one.
 */
package com.arcsoft.app.wccalib.calib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.arcsoft.app.wccalib.ui.activity.securityParameterActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DmsFunctionsTest extends CalibTabTestBase {

    /**
     * Looks up the DMS object of the /GetDMSFunc record on every call, so properties added before
     * openTab are what the tab loads, and values read after a save are fetched afresh.
     */
    private JsonObject deviceDms() {
        return device.records.get("/GetDMSFunc").getAsJsonObject("DMS");
    }

    private CompoundButton toggle(int id) {
        return view(id);
    }

    /** Opens the tab and waits until the device's DMS functions show (the close-eye one is on). */
    private void openTabWithDmsFunctions() {
        openTab();
        // Relies on CloseEye being on in the default record; a test that seeds it off would never
        // meet this condition.
        waitUntil(() -> toggle(R.id.sc_dms_close_eye).isChecked());
    }

    /** The next screen the app asked for, of this class, or null when it asked for none. */
    private static Intent nextStarted(Class<?> screen) {
        Intent intent;
        // Each getNextStartedActivity call removes one intent from the queue, so intents for other
        // screens are discarded on the way, and the loop ends with null once the queue is empty.
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && !screen.getName().equals(intent.getComponent().getClassName()));
        return intent;
    }

    /** Presses a DMS function's arrow and opens the alarm parameters screen it asks for. */
    private securityParameterActivity openAlarmParameters(int arrowId) {
        view(arrowId).performClick();
        // The screen is built from the intent the arrow queued, so it starts with whatever that
        // intent carries.
        return Robolectric.buildActivity(securityParameterActivity.class, nextStarted(securityParameterActivity.class))
                .setup().get();
    }

    private static String text(securityParameterActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dmsFunctionsLoadChangeAndSave() {
        deviceDms().addProperty("Smoke", false);
        deviceDms().addProperty("MidWayStatus", true);
        deviceDms().addProperty("MidWayValue", 2);
        openTabWithDmsFunctions();
        assertFalse(toggle(R.id.sc_dms_smoke).isChecked());
        // The spinners follow the seeded record: MidWayStatus true selects position 1, and
        // MidWayValue 2 selects position 2.
        assertEquals(1, ((Spinner) view(R.id.spinner_certification_status_switch)).getSelectedItemPosition());
        assertEquals(2, ((Spinner) view(R.id.spinner_certification_time_switch)).getSelectedItemPosition());

        toggle(R.id.sc_dms_smoke).setChecked(true);
        toggle(R.id.sc_dms_close_eye).setChecked(false);
        view(R.id.btnSaveCalibDMS).performClick();
        waitForToast(R.string.bsd_calibration_update_success);

        // requestPaths keeps paths in order of arrival, so this requires the channel-name save to
        // be sent before the DMS functions save.
        assertTrue(device.requestPaths.indexOf("/AppEditChnlName") < device.requestPaths.indexOf("/SetDMSFunc"));
        // Switch, Divert, MidWayStatus and MidWayValue were not touched, so they must keep their
        // loaded values through the save.
        assertTrue(deviceDms().get("Switch").getAsBoolean());
        assertTrue(deviceDms().get("Smoke").getAsBoolean());
        assertFalse(deviceDms().get("CloseEye").getAsBoolean());
        assertTrue(deviceDms().get("Divert").getAsBoolean());
        assertTrue(deviceDms().get("MidWayStatus").getAsBoolean());
        assertEquals(2, deviceDms().get("MidWayValue").getAsInt());
    }

    @Test
    public void turningDmsOffTurnsEveryFunctionOff() {
        openTabWithDmsFunctions();
        toggle(R.id.sc_dms_switch).setChecked(false);
        // Turning the master switch off also disables the individual function toggles.
        assertFalse(toggle(R.id.sc_dms_close_eye).isEnabled());
        view(R.id.btnSaveCalibDMS).performClick();
        waitForToast(R.string.bsd_calibration_update_success);
        // Every listed function must be saved as false, including those that were on in the loaded
        // record.
        for (String function : new String[]{"Switch", "CloseEye", "DriverOff", "Divert", "Obstruction", "Smoke",
                "Face", "Blocking", "Blue"}) {
            assertFalse(function, deviceDms().get(function).getAsBoolean());
        }
    }

    @Test
    public void alarmParametersRoundTripFromADmsFunctionsArrow() {
        // The distraction arrow asks for type 3, as the ty:3 check below shows; tw fills the
        // time-window field and pli the interval field.
        device.dmsParameters.put(3, "ty:3,tw:7,pli:25");
        openTabWithDmsFunctions();
        securityParameterActivity screen = openAlarmParameters(R.id.iv_dms_distract);
        waitUntil(() -> "7".equals(text(screen, R.id.et_edit_alarm_time_window)));
        assertEquals("25", text(screen, R.id.et_edit_alarm_interval));
        assertTrue(device.lastBodies.get("/GetParameterinfo").contains("dms|ty:3,"));

        ((TextView) screen.findViewById(R.id.et_edit_alarm_time_window)).setText("9");
        ((TextView) screen.findViewById(R.id.et_edit_alarm_interval)).setText("30");
        screen.findViewById(R.id.btn_save).performClick();
        waitForToast(screen.getString(R.string.tv_setting_collision_device_lssued_success));
        // The save rewrites only tw and pli, keeping ty:3 and the key order.
        assertEquals("ty:3,tw:9,pli:30", device.dmsParameters.get(3));

        // One second of main-looper time after the toast lets the screen finish and ask for
        // MainActivity.
        idleFor(1000);
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(MainActivity.class).getComponent().getClassName());
    }

    @Test
    public void alarmParametersNeedTheFunctionOnAndBothFieldsFilled() {
        deviceDms().addProperty("Smoke", false);
        openTabWithDmsFunctions();
        // With Smoke off, its arrow shows a toast joined from two strings and asks for no screen.
        view(R.id.iv_dms_smoke).performClick();
        waitForToast(main.getString(R.string.bsd_calibration_smoking_calling)
                + main.getString(R.string.bsd_calibration_not_enabled));
        assertNull(nextStarted(securityParameterActivity.class));

        // CloseEye is on in the default record, so this arrow does open the screen, which queries
        // type 1.
        securityParameterActivity screen = openAlarmParameters(R.id.iv_dms_close_eye);
        waitUntil(() -> device.lastBodies.containsKey("/GetParameterinfo"));
        assertTrue(device.lastBodies.get("/GetParameterinfo").contains("dms|ty:1,"));
        ((TextView) screen.findViewById(R.id.et_edit_alarm_time_window)).setText("");
        screen.findViewById(R.id.btn_save).performClick();
        waitForToast(screen.getString(R.string.tv_security_parameter_time_window));
        ((TextView) screen.findViewById(R.id.et_edit_alarm_time_window)).setText("5");
        ((TextView) screen.findViewById(R.id.et_edit_alarm_interval)).setText("");
        screen.findViewById(R.id.btn_save).performClick();
        waitForToast(screen.getString(R.string.tv_security_parameter_alarm_interval));
        // Neither attempt, with one field empty each time, may send a parameter save.
        assertFalse(device.requestPaths.contains("/SetParameterinfo"));
    }
}
