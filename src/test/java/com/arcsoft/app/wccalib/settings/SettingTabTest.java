/*
 * Checks the settings tab of the main screen. It shows the device code from the machine record,
 * and each row starts its own screen. rows and screens are parallel lists matched by index, so
 * they must keep the same length and order. openStarted waits for a started activity of the
 * expected class and builds it.
 */
package com.arcsoft.app.wccalib.settings;

import android.app.Activity;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.AboutHostActivity;
import com.arcsoft.app.wccalib.ui.activity.IpSettingsActivity;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingCollisionAvoActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingFunctionSelectActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingSensorConfigActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingSpeedManageActivity;
import com.arcsoft.app.wccalib.ui.activity.SettingSystemSettingActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class SettingTabTest extends SettingsTestBase {

    @Test
    public void showsTheDeviceCodeAndEachRowOpensItsScreen() {
        record("/GetMachineConfig", "AboutThisMachine").addProperty("code", "FORK-42");
        MainActivity main = openSettingsTab();
        waitForText(main, R.id.text_system_forklift, "FORK-42");

        int[] rows = {R.id.text_system_configuration, R.id.text_function_selection, R.id.text_speed_management,
                R.id.text_collision_management, R.id.text_sensor_configuration, R.id.text_about_this_machine,
                R.id.text_ip_settings};
        List<Class<? extends Activity>> screens = Arrays.asList(SettingSystemSettingActivity.class,
                SettingFunctionSelectActivity.class, SettingSpeedManageActivity.class,
                SettingCollisionAvoActivity.class, SettingSensorConfigActivity.class, AboutHostActivity.class,
                IpSettingsActivity.class);
        // Clicks each row on the same main screen in turn; if a row starts a different class, the
        // wait in openStarted is never met.
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            openStarted(screens.get(i));
        }
    }
}
