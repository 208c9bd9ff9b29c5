package com.arcsoft.app.wccalib.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import com.arcsoft.app.wccalib.DeviceTestBase;
import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * Opens the settings screens the way a user reaches them and works their views, against the
 * device stand-in.
 */
public abstract class SettingsTestBase extends DeviceTestBase {

    /** Starts the main screen, taps its settings tab and then the row, and returns the screen it opened. */
    protected <T extends Activity> T openFromSettingsTab(int rowId, Class<T> screen) {
        MainActivity main = openSettingsTab();
        main.findViewById(rowId).performClick();
        return openStarted(screen);
    }

    protected MainActivity openSettingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_setting_view).performClick();
        return main;
    }

    /** Waits until the app starts an activity of this class, and starts it as Android would. */
    protected static <T extends Activity> T openStarted(Class<T> screen) {
        AtomicReference<Intent> started = new AtomicReference<>();
        waitUntil(() -> {
            started.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return started.get() != null && screen.getName().equals(started.get().getComponent().getClassName());
        });
        return Robolectric.buildActivity(screen, started.get()).setup().get();
    }

    protected static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    /**
     * Types each text into the view named before it (id, text, id, text...), presses the button and
     * waits for the toast.
     */
    protected static void submit(Activity screen, int button, int toast, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            type(screen, (Integer) idsAndTexts[i], (String) idsAndTexts[i + 1]);
        }
        click(screen, button);
        waitForToast(screen.getString(toast));
    }

    /** Waits until the view shows this text. */
    protected static void waitForText(Activity screen, int id, String expected) {
        waitUntil(() -> expected.equals(text(screen, id)));
    }

    /** The texts of every toast shown so far, in order. */
    protected static List<String> toastTexts() {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .map(toast -> toastText(toast)).collect(Collectors.toList());
    }

    /** Presses the button of the dialog shown last that says this. */
    protected static void pressDialogButton(Activity screen, int textId) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            if (screen.getString(textId).contentEquals(dialog.getButton(which).getText())) {
                dialog.getButton(which).performClick();
                return;
            }
        }
        throw new AssertionError("no button " + screen.getString(textId));
    }

    /** The fields the stand-in holds for a settings group, as its Get path answers them. */
    protected JsonObject record(String getPath, String wrapper) {
        return device.records.get(getPath).getAsJsonObject(wrapper);
    }
}
