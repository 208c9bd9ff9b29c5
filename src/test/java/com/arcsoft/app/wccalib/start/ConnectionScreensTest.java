/*
 * Tests the start-up connection. The launcher screen sends a /Connect carrying the phone's time
 * and its offset in whole hours. It then moves on to the main screen, or to the Wi-Fi screen when
 * the device refuses or cannot be reached. The Wi-Fi screen retries on each tap and repeats the
 * connect every ten seconds while it is started. The test device's replyOverrides, replyDelays and
 * stop shape each reply. The StartTestBase helpers wait on the main looper and the HTTP
 * dispatcher, so assertions see finished requests.
 */
package com.arcsoft.app.wccalib.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.arcsoft.app.wccalib.ui.activity.TransitionMainActivity;
import com.arcsoft.app.wccalib.ui.activity.WifiConnActivity;
import com.arcsoft.app.wccalib.util.TimerHandler;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/** The launcher, the Wi-Fi connection screen and the periodic reconnect. */
public class ConnectionScreensTest extends StartTestBase {

    /** Starts the manifest's launcher activity as the home screen does. */
    private static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent names the manifest's launcher activity, so the test follows the
        // manifest instead of naming a class.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, as a real launch does.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void launchSendsTheTimeAndOpensTheMainScreen() throws Exception {
        assertTrue(launch() instanceof TransitionMainActivity);
        assertEquals(MainActivity.class.getName(), nextScreen());
        JsonObject body = JsonParser.parseString(device.lastBodies.get("/Connect")).getAsJsonObject();
        assertTrue(body.get("time").getAsLong() > 0);
        // The offset is sent in whole hours. An offset of 28,800,000 ms gives 8, and integer
        // division drops any half hour.
        assertEquals(TimeZone.getDefault().getRawOffset() / 3600000, body.get("timeZone").getAsInt());
    }

    @Test
    public void launchAgainstARefusingOrAbsentDeviceOpensTheWifiScreen() throws Exception {
        // The toast shows the body of the 500 reply.
        device.answer("/Connect", 500, "device busy");
        launch();
        assertEquals(WifiConnActivity.class.getName(), nextScreen());
        assertEquals("device busy", toastText());

        // With the device stopped the connect fails outright, and the toast names the address it
        // tried.
        device.stop();
        launch();
        assertEquals(WifiConnActivity.class.getName(), nextScreen());
        assertTrue(toastText().contains("127.0.0.1:" + device.getPort()));
    }

    @Test
    public void wifiScreenRetriesUntilTheDeviceAccepts() {
        device.answer("/Connect", 500, "device busy");
        WifiConnActivity screen = Robolectric.buildActivity(WifiConnActivity.class).setup().get();
        // Let the connect made on opening finish before the reply is changed.
        settle();
        device.answer("/Connect", 500, "wrong network");
        tap(screen.findViewById(R.id.btn_connect));
        waitUntil(() -> "wrong network".equals(toastText()));
        // A refused connect keeps the Wi-Fi screen open for another try.
        assertFalse(screen.isFinishing());

        // Without the override the device accepts the connect, and the screen finishes once the
        // main screen starts.
        device.replyOverrides.remove("/Connect");
        tap(screen.findViewById(R.id.btn_connect));
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void startedScreenReconnectsEveryTenSecondsWithoutTheLoadingDialog() {
        ActivityController<WifiConnActivity> screen = Robolectric.buildActivity(WifiConnActivity.class).setup();
        settle();
        // Opening makes one connect, and ten seconds later the timer makes the second.
        assertEquals(1, requests("/Connect"));
        idleFor(Duration.ofSeconds(10));
        assertEquals(2, requests("/Connect"));
        // The periodic connect shows no loading dialog.
        assertNull(ShadowDialog.getLatestDialog());

        // Stopping the screen stops the timer, so 30 more seconds add no request.
        screen.stop();
        idleFor(Duration.ofSeconds(30));
        assertEquals(2, requests("/Connect"));
    }

    @Test
    public void timerStoppedFromItsOwnTickTicksNoMore() {
        AtomicInteger ticks = new AtomicInteger();
        TimerHandler[] timer = new TimerHandler[1];
        // The listener stops the timer from within its own tick.
        TimerHandler.Listener listener = () -> {
            ticks.incrementAndGet();
            timer[0].stop();
        };
        timer[0] = new TimerHandler(listener, 10000);
        timer[0].start();
        idleFor(Duration.ofSeconds(30));
        // With a 10 s period, 30 s would give three ticks if a stop inside the tick were ignored.
        // One tick shows the stop took effect.
        assertEquals(1, ticks.get());
    }

    @Test
    public void loadingDialogStaysUntilTheScreensOwnRequestEnds() {
        device.answer("/Connect", 500, "device busy");
        // The periodic connect is held for 1 s, so it is still pending when the tap comes.
        device.replyDelays.put("/Connect", 1000L);
        WifiConnActivity screen = Robolectric.buildActivity(WifiConnActivity.class).setup().get();
        // The periodic connect is at the device when the user taps connect.
        waitUntil(() -> requests("/Connect") == 1);
        // The tapped connect is held for 3 s, so its reply comes after the periodic one.
        device.replyDelays.put("/Connect", 3000L);
        screen.findViewById(R.id.btn_connect).performClick();
        // Running the click's posted work is what shows the loading dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        // The periodic connect's reply arrives first and must leave the dialog alone.
        waitUntil(() -> "device busy".equals(toastText()));
        assertTrue(loading.isShowing());
        // The dialog closes only when the tapped request's own reply ends it.
        waitUntil(() -> !loading.isShowing());
    }
}
