/*
 * Checks the reboot and reset buttons on the about-this-machine screen. Each goes through
 * confirmAndWaitForTheFinalAlert: tap the button, check the confirm question, press submit, and
 * wait until the restart alert replaces it. It then checks that the matching Set path was
 * requested exactly once. The record the device holds afterwards shows what each write carried.
 */
package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.AboutHostActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Stops at the final alert: its button ends the process. */
public class AboutHostTest extends SettingsTestBase {

    private void confirmAndWaitForTheFinalAlert(AboutHostActivity screen, int button, int question, String path) {
        click(screen, button);
        assertEquals(screen.getString(question), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        pressDialogButton(screen, R.string.tv_dialog_submit);
        waitUntil(() -> screen.getString(R.string.tv_setting_about_device_finsh_restart)
                .contentEquals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
        // Counting exact matches catches both a missing write and a repeated one.
        assertEquals(1, device.requestPaths.stream().filter(path::equals).count());
    }

    @Test
    public void rebootAndResetReachTheDeviceAfterConfirmation() {
        AboutHostActivity screen = openFromSettingsTab(R.id.text_about_this_machine, AboutHostActivity.class);
        confirmAndWaitForTheFinalAlert(screen, R.id.btn_reset_device, R.string.tv_setting_about_device_is_restart,
                "/SetMachineConfig");
        // After the reboot write, the machine record holds Reboot 1 and still has its code.
        assertEquals(1, record("/GetMachineConfig", "AboutThisMachine").get("Reboot").getAsInt());
        assertEquals("DEVICE0001", record("/GetMachineConfig", "AboutThisMachine").get("code").getAsString());

        confirmAndWaitForTheFinalAlert(screen, R.id.btn_reset_data, R.string.tv_setting_about_device_is_resetting,
                "/SetSystemConfig");
        // The reset writes ClearSignal 1 into the system record.
        assertEquals(1, record("/GetSystemConfig", "systemSet").get("ClearSignal").getAsInt());
    }
}
