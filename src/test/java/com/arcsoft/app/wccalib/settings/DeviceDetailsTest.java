/*
 * Checks the device-details screen reached from about-this-machine. It shows the model, the GPS
 * state and the MCU build dates from the machine record, and has a language spinner that switches
 * the app's locale. string resolves a resource in a given locale through a configuration context,
 * so expected texts do not depend on the test's own locale. The language choice is checked three
 * ways: the spinner position read from the saved preference, the main screen's text after a
 * change, and the saved value after a fresh start through TransitionMainActivity.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.widget.Spinner;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.rep.language.SpUserUtils;
import com.arcsoft.app.wccalib.ui.activity.AboutHostActivity;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingAboutDeviceActivity;
import com.arcsoft.app.wccalib.ui.activity.TransitionMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

public class DeviceDetailsTest extends SettingsTestBase {

    /**
     * Builds a separate context for that locale; the application's own configuration is left
     * unchanged.
     */
    private static String string(Locale locale, int id) {
        Configuration configuration = new Configuration();
        configuration.setLocale(locale);
        Context context = RuntimeEnvironment.getApplication().createConfigurationContext(configuration);
        return context.getString(id);
    }

    @Test
    public void showsTheDeviceDetailsAndTheChosenLanguageAfterwards() {
        JsonObject machine = record("/GetMachineConfig", "AboutThisMachine");
        machine.addProperty("Model", "FX-9");
        // GPS 0 is shown as the localized closed text.
        machine.addProperty("GPS", 0);
        // The build date Mar 15 2024 10:20:30 is shown as 2024-03-15 10:20:30.
        machine.addProperty("MCUsub2", "Mar 15 2024 10:20:30");
        // With en saved as the language, the spinner shows position 1.
        SpUserUtils.putString(RuntimeEnvironment.getApplication(), "language", "en");
        AboutHostActivity host = openFromSettingsTab(R.id.text_about_this_machine, AboutHostActivity.class);
        click(host, R.id.btn_about_state);
        SettingAboutDeviceActivity details = openStarted(SettingAboutDeviceActivity.class);
        waitForText(details, R.id.tv_device_model, "FX-9");
        assertEquals(string(Locale.ENGLISH, R.string.tv_setting_about_device_close), text(details, R.id.tv_gps_state));
        assertEquals("2024-03-15 10:20:30", text(details, R.id.tv_minor_mcu_version));
        assertEquals(1, ((Spinner) details.findViewById(R.id.spinner_language_select)).getSelectedItemPosition());

        // Resolved in Chinese before the switch, independent of the current locale.
        String chinese = string(Locale.SIMPLIFIED_CHINESE, R.string.title_system_settings);
        ((Spinner) details.findViewById(R.id.spinner_language_select)).setSelection(0);
        // Selecting position 0 chooses Chinese and brings up MainActivity, whose text must already
        // be in Chinese.
        assertEquals(chinese, text(openStarted(MainActivity.class), R.id.text_system_configuration));
        // The next start keeps the choice.
        Robolectric.buildActivity(TransitionMainActivity.class).setup();
        // The switch saved zh as the language.
        assertEquals("zh", SpUserUtils.getString(RuntimeEnvironment.getApplication(), "language"));
        assertEquals(chinese, text(openStarted(MainActivity.class), R.id.text_system_configuration));
    }

    @Test
    public void blankOrMissingMcuBuildsShowEmpty() {
        JsonObject machine = record("/GetMachineConfig", "AboutThisMachine");
        machine.addProperty("Model", "FX-9");
        // An empty MCUsub1 and an absent MCUsub2 both show as empty text.
        machine.addProperty("MCUsub1", "");
        machine.remove("MCUsub2");
        AboutHostActivity host = openFromSettingsTab(R.id.text_about_this_machine, AboutHostActivity.class);
        click(host, R.id.btn_about_state);
        SettingAboutDeviceActivity details = openStarted(SettingAboutDeviceActivity.class);
        waitForText(details, R.id.tv_device_model, "FX-9");
        assertEquals("", text(details, R.id.tv_major_mcu_version));
        assertEquals("", text(details, R.id.tv_minor_mcu_version));
    }
}
