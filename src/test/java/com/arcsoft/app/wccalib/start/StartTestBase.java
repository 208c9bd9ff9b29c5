package com.arcsoft.app.wccalib.start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.arcsoft.app.wccalib.DeviceTestBase;
import com.hjq.http.EasyConfig;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Steps the start-up screens' tests share: the screen the app opens next, and the device's view of
 * the requests.
 */
abstract class StartTestBase extends DeviceTestBase {

    /** Waits for the next activity the app starts and gives its class name. */
    static String nextScreen() {
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil(() -> {
            next.set(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            return next.get() != null;
        });
        return next.get().getComponent().getClassName();
    }

    static String toastText() {
        return toastText(ShadowToast.getLatestToast());
    }

    /** Waits until every request the app has sent so far has been answered. */
    static void settle() {
        waitUntil(() -> EasyConfig.getInstance().getClient().dispatcher().runningCallsCount() == 0);
    }

    /** Moves the main looper's clock, running what falls due, then lets the requests settle. */
    static void idleFor(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        settle();
    }

    /** Taps a button that ignores a second tap within 500 ms, as a user does after a pause. */
    static void tap(View button) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        button.performClick();
    }
}
