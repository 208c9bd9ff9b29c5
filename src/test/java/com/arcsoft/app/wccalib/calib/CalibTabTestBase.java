package com.arcsoft.app.wccalib.calib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.arcsoft.app.wccalib.DeviceTestBase;
import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.arcsoft.app.wccalib.ui.bizview.BsdCaliAreaView;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Opens the main screen on its calibration tab, against the device stand-in, and works the tab as
 * a user does: picking channels, dragging on the overlay, pressing the direction pad.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class CalibTabTestBase extends DeviceTestBase {
    /** The device's point names, in the order drawnPoints gives the overlay's points. */
    protected static final String[] POINT_NAMES = {"baseline0", "baseline1", "baseline2", "baseline3",
            "red0", "red1", "yellow0", "yellow1", "green0", "green1"};

    protected MainActivity main;
    protected View tab;
    protected BsdCaliAreaView overlay;

    @Before
    public void forgetSavedNames() {
        SPUtils.getInstance().clear();
    }

    /** Opens the main screen, whose first tab is calibration, and waits for the first picture. */
    protected void openTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = main.getSupportFragmentManager().findFragmentByTag("CalibFragmentTag").requireView();
        overlay = tab.findViewById(R.id.view_bsd_calib);
        waitUntil(() -> shownPicture() != null);
    }

    protected <T extends View> T view(int id) {
        return tab.findViewById(id);
    }

    /** The picture the tab shows, or null while there is none. */
    protected Bitmap shownPicture() {
        Drawable shown = ((ImageView) view(R.id.iv_bsd_image)).getDrawable();
        return shown instanceof BitmapDrawable ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    /** Picks a channel tab and waits until the device's first reply for that channel shows. */
    protected void pick(int tabId, int channel) {
        view(tabId).performClick();
        waitUntil(() -> ("{\"chnl\":" + channel + "}").equals(device.lastBodies.get("/CalibrationGet"))
                && shownPicture() != null);
    }

    /** The overlay's ten points in view pixels, in the order of POINT_NAMES. */
    protected float[][] drawnPoints() {
        BsdCaliAreaView o = overlay;
        return new float[][]{{o.getPoint1_x(), o.getPoint1_y()}, {o.getPoint2_x(), o.getPoint2_y()},
                {o.getPoint3_x(), o.getPoint3_y()}, {o.getPoint4_x(), o.getPoint4_y()},
                {o.getLine1_x1(), o.getLine1_y1()}, {o.getLine1_x2(), o.getLine1_y2()},
                {o.getLine2_x1(), o.getLine2_y1()}, {o.getLine2_x2(), o.getLine2_y2()},
                {o.getLine3_x1(), o.getLine3_y1()}, {o.getLine3_x2(), o.getLine3_y2()}};
    }

    /** A point of the device's calibration record for a channel. */
    protected JsonObject devicePoint(int channel, String name) {
        return device.calibration.get(channel).getAsJsonObject("calib").getAsJsonObject(name);
    }

    /** Where the overlay draws a device point: device units are 0.8 (x) and 0.861 (y) of a 1280x720 frame. */
    protected float[] whereDrawn(JsonObject point) {
        return new float[]{Math.round(point.get("x").getAsInt() / 0.8f) / 1280f * overlay.getWidth(),
                Math.round(point.get("y").getAsInt() / 0.861f) / 720f * overlay.getHeight()};
    }

    protected void assertPoint(int channel, String name, int x, int y) {
        JsonObject point = devicePoint(channel, name);
        assertEquals(name + ".x", x, point.get("x").getAsInt());
        assertEquals(name + ".y", y, point.get("y").getAsInt());
    }

    /** Moves the main looper's clock on, running what falls due (the 3 s poll, the pad's 500 ms repeat). */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags on the overlay from a place in it by the given distance, in view pixels. */
    protected void drag(float fromX, float fromY, float distanceX, float distanceY) {
        int[] window = new int[2];
        overlay.getLocationInWindow(window);
        float x = window[0] + fromX;
        float y = window[1] + fromY;
        touch(overlay, MotionEvent.ACTION_DOWN, x, y);
        touch(overlay, MotionEvent.ACTION_MOVE, x + distanceX / 2, y + distanceY / 2);
        touch(overlay, MotionEvent.ACTION_MOVE, x + distanceX, y + distanceY);
        touch(overlay, MotionEvent.ACTION_UP, x + distanceX, y + distanceY);
    }

    /** Puts a finger on the direction pad's right-hand sector, as drawn on screen. */
    protected void pressPadRight() {
        View pad = view(R.id.view_bdx_button);
        pad.draw(new Canvas(Bitmap.createBitmap(pad.getWidth(), pad.getHeight(), Bitmap.Config.ARGB_8888)));
        // The sectors lie between 35 and 50 px from the centre of a 200 px pad.
        touch(pad, MotionEvent.ACTION_DOWN, pad.getWidth() / 2f + 42, pad.getHeight() / 2f);
    }

    protected static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Waits for the toast a save shows. */
    protected void waitForToast(int message) {
        waitForToast(main.getString(message));
    }
}
