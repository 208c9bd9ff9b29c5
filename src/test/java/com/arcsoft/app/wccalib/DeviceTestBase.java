package com.arcsoft.app.wccalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import devicestub.DeviceServer;

/**
 * Runs each test against a fresh device stand-in on loopback, with the app's hosts pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class DeviceTestBase {
    protected DeviceServer device;

    @Before
    public void startDevice() throws Exception {
        device = DeviceServer.start(0);
        System.setProperty("wccalib.device.host", device.getHost());
        System.setProperty("wccalib.pc.host", device.getHost() + DeviceServer.PC_PREFIX);
    }

    @After
    public void stopDevice() {
        device.stop();
    }

    /** Runs what is due on the main looper, without moving its clock, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until the latest toast says this. */
    protected static void waitForToast(String expected) {
        try {
            waitUntil(() -> expected.equals(toastText(ShadowToast.getLatestToast())));
        } catch (AssertionError timedOut) {
            assertEquals(expected, toastText(ShadowToast.getLatestToast()));
        }
    }

    /** A toast's text: the app's toasts (ToastUtils) carry it in their own view, not on the toast. */
    protected static String toastText(Toast toast) {
        TextView message = toast == null || toast.getView() == null ? null
                : toast.getView().findViewById(android.R.id.message);
        return message == null ? ShadowToast.getTextOfLatestToast() : message.getText().toString();
    }

    /** How many requests the device has had on this path. */
    protected long requests(String path) {
        synchronized (device.requestPaths) {
            return device.requestPaths.stream().filter(path::equals).count();
        }
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String value) {
        ((TextView) screen.findViewById(id)).setText(value);
    }
}
