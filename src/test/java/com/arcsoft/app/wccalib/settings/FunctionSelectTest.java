/*
 * Checks that the function-selection screen shows the device's FunctionSelection record and writes
 * edits back. The test seeds Language 1, SpeedLimitMode 2 and AuthorizedLogin 1, then waits for
 * the Chinese radio button and the face switch. It then changes the language, the login switch and
 * the speed type, saves, and reads the record again to see what was written.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;
import android.widget.Spinner;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.SettingFunctionSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

public class FunctionSelectTest extends SettingsTestBase {

    @Test
    public void showsTheDeviceChoicesAndSavesTheEditedOnes() {
        JsonObject functions = record("/GetFuncConfig", "FunctionSelection");
        functions.addProperty("Language", 1);
        functions.addProperty("SpeedLimitMode", 2);
        functions.addProperty("AuthorizedLogin", 1);
        SettingFunctionSelectActivity screen =
                openFromSettingsTab(R.id.text_function_selection, SettingFunctionSelectActivity.class);
        CompoundButton chinese = screen.findViewById(R.id.rb_chinese);
        CompoundButton faceFunction = screen.findViewById(R.id.sc_face_function);
        // Both being checked marks the record as shown; the face switch matches the FRFunc 1
        // asserted after saving.
        waitUntil(() -> chinese.isChecked() && faceFunction.isChecked());
        assertEquals(2, ((Spinner) screen.findViewById(R.id.spinner)).getSelectedItemPosition());
        CompoundButton authorizedLogin = screen.findViewById(R.id.sc_auth_login);
        // AuthorizedLogin 1 shows the switch off, and tapping it saves 0, so the switch runs
        // opposite to the stored value.
        assertFalse(authorizedLogin.isChecked());

        click(screen, R.id.rb_english);
        click(screen, R.id.sc_auth_login);
        ((Spinner) screen.findViewById(R.id.spinner_speed_type)).setSelection(3);
        // The English radio button and the speed-type position 3 are set before saving.
        submit(screen, R.id.btn_save, R.string.tv_setting_collision_device_lssued_success);
        JsonObject saved = record("/GetFuncConfig", "FunctionSelection");
        // Tapping English saves Language 0.
        assertEquals(0, saved.get("Language").getAsInt());
        assertEquals(0, saved.get("AuthorizedLogin").getAsInt());
        assertEquals(3, saved.get("SpeedMeasurement").getAsInt());
        // Untouched values keep what the device sent.
        assertEquals(2, saved.get("SpeedLimitMode").getAsInt());
        assertEquals(1, saved.get("FRFunc").getAsInt());
    }
}
