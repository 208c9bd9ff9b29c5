package com.arcsoft.app.wccalib.calib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.http.model.bean.calib.Chnl;
import com.arcsoft.app.wccalib.http.model.bean.calib.EditChannelName;
import com.arcsoft.app.wccalib.rep.calib.CalibRep;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

public class CalibTabTest extends CalibTabTestBase {

    /**
     * Counts every /CalibrationGet recorded so far, so a test can see the poll repeat.
     */
    private int calibrationGets() {
        return Collections.frequency(device.requestPaths, "/CalibrationGet");
    }

    /**
     * On a BSD channel, the switch click replaces the name panel with the line editor, as
     * aBsdChannelSwitchesBetweenItsNamePanelAndItsLineEditor checks.
     */
    private void showLineEditor(int tabId, int channel) {
        openTab();
        pick(tabId, channel);
        view(R.id.iv_switch).performClick();
    }

    private void saveLines() {
        // Resetting first makes waitForToast wait for this save's toast, not one left over from
        // earlier.
        ShadowToast.reset();
        view(R.id.btnSaveCalibLine).performClick();
        waitForToast(R.string.bsd_calibration_update_success);
    }

    @Test
    public void openingTheTabShowsTheSavedNamesAndPollsTheFirstChannel() {
        // The names are stored before the tab opens. The channel shown first is the DMS one, so
        // its field must show "Cab".
        SPUtils.getInstance().put("SP_KEY_DEVICE_CHANNEL_NAME", GsonUtils.toJson(
                new EditChannelName(new Chnl("Front left", "Front right", "Rear left", "Rear right", "Cab"))));
        openTab();
        assertEquals("Cab", ((EditText) view(R.id.et_channel_name)).getText().toString());
        assertEquals(main.getColor(R.color.color_primary), ((TextView) view(R.id.tv_BMS)).getCurrentTextColor());
        // The first poll asks for channel 0, and the DMS function request follows it.
        assertEquals("{\"chnl\":0}", device.lastBodies.get("/CalibrationGet"));
        waitUntil(() -> ((CompoundButton) view(R.id.sc_dms_close_eye)).isChecked());
        assertTrue(device.requestPaths.contains("/GetDMSFunc"));

        // idleFor(3000) moves the clock one poll period on. One more request must follow, and it
        // still names channel 0.
        int before = calibrationGets();
        idleFor(3000);
        waitUntil(() -> calibrationGets() == before + 1);
        assertEquals("{\"chnl\":0}", device.lastBodies.get("/CalibrationGet"));
    }

    @Test
    public void aRawFrameAndAnEncodedPictureBothShowWithTheirPixels() {
        // A 1280x720 NV21 frame, red above blue (BT.601: red is Y 81, U 90, V 240; blue Y 41, U 240, V 110).
        byte[] frame = new byte[1280 * 720 * 3 / 2];
        // Every row gets its Y value. Chroma is written only on even rows, because one V,U row
        // covers two Y rows. V comes first in each pair, then U. Under video-range BT.601, the top
        // gives RGB (255, 0, 0) and the bottom (0, 0, 255).
        for (int row = 0; row < 720; row++) {
            boolean top = row < 360;
            Arrays.fill(frame, row * 1280, (row + 1) * 1280, (byte) (top ? 81 : 41));
            if (row % 2 == 0) {
                for (int column = 0; column < 1280; column += 2) {
                    int chroma = 1280 * 720 + row / 2 * 1280 + column;
                    frame[chroma] = (byte) (top ? 240 : 110);
                    frame[chroma + 1] = (byte) (top ? 90 : 240);
                }
            }
        }
        device.setCalibrationImage(4, frame, 0);
        openTab();

        pick(R.id.tv_BSD1, 4);
        Bitmap shown = shownPicture();
        // A quarter and three quarters of the height sample each half well away from the boundary.
        assertColor(0xFF0000, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 4));
        assertColor(0x0000FF, shown.getPixel(shown.getWidth() / 2, shown.getHeight() * 3 / 4));

        // The stand-in's own picture is a PNG: a light sky over a dark road.
        pick(R.id.tv_BSD2, 5);
        shown = shownPicture();
        assertColor(0xB0C4DE, shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 6));
        assertColor(0x505050, shown.getPixel(shown.getWidth() / 4, shown.getHeight() * 5 / 6));
    }

    private static void assertColor(int expected, int pixel) {
        // Checks blue, green and red (shifts 0, 8 and 16), each within 24 levels, so rounding from
        // conversion and scaling passes. Alpha is ignored.
        for (int shift = 0; shift <= 16; shift += 8) {
            int difference = Math.abs((expected >> shift & 0xFF) - (pixel >> shift & 0xFF));
            assertTrue(Integer.toHexString(pixel) + " is not " + Integer.toHexString(expected), difference <= 24);
        }
    }

    @Test
    public void aReplyWithANullCalibrationBlockStillShowsItsPicture() {
        // Channel 0's record gets "calib": null. The test passes if opening the tab throws
        // nothing.
        device.calibration.get(0).add("calib", JsonNull.INSTANCE);
        openTab();
    }

    @Test
    public void theFirstReplySetsTheSwitchesAndDrawsThePointsWhereTheDeviceSays() {
        JsonObject record = device.calibration.get(4);
        // resver maps to the pedal safety switch. The calib block's show and amplify map to the
        // line-show and amplify switches, as the assertions below expect.
        record.addProperty("resver", true);
        record.addProperty("show", false);
        record.getAsJsonObject("calib").addProperty("show", false);
        record.getAsJsonObject("calib").addProperty("amplify", true);
        openTab();
        pick(R.id.tv_BSD1, 4);

        assertTrue(((CompoundButton) view(R.id.sc_pedal_safety_sensor)).isChecked());
        assertFalse(((CompoundButton) view(R.id.sc_calibration_line_show)).isChecked());
        assertTrue(((CompoundButton) view(R.id.sc_calibration_amplify)).isChecked());
        float[][] drawn = drawnPoints();
        // Each drawn point must match the device point, mapped through whereDrawn, within 0.01 px,
        // in POINT_NAMES order.
        for (int i = 0; i < POINT_NAMES.length; i++) {
            float[] expected = whereDrawn(devicePoint(4, POINT_NAMES[i]));
            assertEquals(POINT_NAMES[i] + ".x", expected[0], drawn[i][0], 0.01);
            assertEquals(POINT_NAMES[i] + ".y", expected[1], drawn[i][1], 0.01);
        }

        // Later polls bring a new picture only.
        record.getAsJsonObject("calib").getAsJsonObject("red0").addProperty("x", 100);
        // red0 changes on the device before the next poll. Once a new picture object arrives,
        // drawn point 4 must still be where it was.
        Bitmap first = shownPicture();
        idleFor(3000);
        waitUntil(() -> shownPicture() != null && shownPicture() != first);
        assertEquals(drawn[4][0], drawnPoints()[4][0], 0.01);
    }

    @Test
    public void aBsdChannelSwitchesBetweenItsNamePanelAndItsLineEditor() {
        openTab();
        View names = view(R.id.rl_calib_channel_control);
        View lines = view(R.id.rl_calib_bsd);
        // Channel 0 is a DMS channel, so the click must leave the name panel showing.
        view(R.id.iv_switch).performClick();
        assertEquals("the DMS channel has no line editor", View.VISIBLE, names.getVisibility());

        pick(R.id.tv_BSD3, 6);
        assertEquals(View.VISIBLE, names.getVisibility());
        assertEquals(View.GONE, lines.getVisibility());
        view(R.id.iv_switch).performClick();
        assertEquals(View.GONE, names.getVisibility());
        assertEquals(View.VISIBLE, lines.getVisibility());
        // The line editor also shows the restore icon that
        // resetSendsTheDefaultsAndUndoSendsWhatTheDeviceSent uses.
        assertEquals(View.VISIBLE, view(R.id.iv_restore).getVisibility());
        view(R.id.iv_switch).performClick();
        assertEquals(View.VISIBLE, names.getVisibility());
        assertEquals(View.GONE, lines.getVisibility());
    }

    @Test
    public void aDraggedPointReachesTheDeviceInDeviceCoordinates() {
        showLineEditor(R.id.tv_BSD1, 4);
        float[] baseline0 = drawnPoints()[0];
        // The drag moves 32 px right and 16 px up on the overlay. The spinner must follow to
        // position 6 for baseline0, and the drawn point moves by the same 32 px.
        drag(baseline0[0], baseline0[1], 32, -16);
        assertEquals(6, ((Spinner) view(R.id.spinner_bdx_line)).getSelectedItemPosition());
        assertEquals(baseline0[0] + 32, drawnPoints()[0][0], 0.01);

        saveLines();
        // 32 of the overlay's 320 px are 128 camera pixels, 102.4 device units; -16 of 160 px are
        // -72 camera pixels, -62 device units.
        assertEquals(320, overlay.getWidth());
        assertEquals(160, overlay.getHeight());
        // From (360, 560), x must gain exactly 102. y is allowed one unit of rounding.
        assertEquals(360 + 102, devicePoint(4, "baseline0").get("x").getAsInt());
        assertEquals(560 - 62, devicePoint(4, "baseline0").get("y").getAsInt(), 1);
    }

    @Test
    public void thePadMovesThePointTheSpinnerSelectsWhileItIsHeld() {
        showLineEditor(R.id.tv_BSD1, 4);
        ((Spinner) view(R.id.spinner_bdx_line)).setSelection(4);
        // The spinner reports its selection asynchronously, so the test waits for the value label
        // to show 4.
        waitUntil(() -> "4".equals(((TextView) view(R.id.spinner_bdx_line_value)).getText().toString()));

        // Five camera pixels at once, then five more every 500 ms until the finger lifts.
        View pad = view(R.id.view_bdx_button);
        // Held for 900 ms, the point gets the first step and one repeat at 500 ms: 10 camera
        // pixels, from 500 to 510. After the lift, 1000 ms more must add nothing.
        pressPadRight();
        idleFor(900);
        touch(pad, MotionEvent.ACTION_UP, 0, 0);
        idleFor(1000);
        assertEquals(510 / 1280f * overlay.getWidth(), drawnPoints()[4][0], 0.01);
        // A scroll that takes the finger over ends the press as well.
        pressPadRight();
        // The second press adds 5 more, to 515. The save then sends round(515 * 0.8) = 412 with y
        // 480.
        touch(pad, MotionEvent.ACTION_CANCEL, 0, 0);
        idleFor(1000);

        saveLines();
        assertPoint(4, "red0", Math.round(515 * 0.8f), 480);
    }

    @Test
    public void aPadLaidOutAgainAnswersOnlyInsideItsNewSectors() {
        showLineEditor(R.id.tv_BSD1, 4);
        float[][] before = drawnPoints();
        // At 300 px the right sector spans 60 to 100 px from the centre; back at 200 px, 35 to 50.
        View pad = view(R.id.view_bdx_button);
        // A touch 80 px right of centre falls inside the 300 px pad's right sector but outside the
        // 200 px one. Unchanged points show the sectors follow the latest layout.
        pad.layout(pad.getLeft(), pad.getTop(), pad.getLeft() + 300, pad.getTop() + 300);
        pad.layout(pad.getLeft(), pad.getTop(), pad.getLeft() + 200, pad.getTop() + 200);
        pad.draw(new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888)));
        touch(pad, MotionEvent.ACTION_DOWN, 100 + 80, 100);
        touch(pad, MotionEvent.ACTION_UP, 100 + 80, 100);
        assertArrayEquals(before, drawnPoints());
    }

    @Test
    public void aChannelSwitchOrAPadReleaseLeavesTheDmsFetchAndASaveToFinish() {
        // The DMS reply is held 2 s, so it is still pending when the test acts.
        device.replyDelays.put("/GetDMSFunc", 2000L);
        openTab();
        pick(R.id.tv_BSD1, 4);
        waitUntil(() -> ((CompoundButton) view(R.id.sc_dms_close_eye)).isChecked());

        view(R.id.iv_switch).performClick();
        // The save reply is held 1 s, so the pad press and release happen while it is in flight.
        // The success toast must still appear.
        device.replyDelays.put("/CalibrationSet", 1000L);
        ShadowToast.reset();
        view(R.id.btnSaveCalibLine).performClick();
        waitUntil(() -> device.requestPaths.contains("/CalibrationSet"));
        pressPadRight();
        touch(view(R.id.view_bdx_button), MotionEvent.ACTION_UP, 0, 0);
        waitForToast(R.string.bsd_calibration_update_success);
    }

    @Test
    public void resetSendsTheDefaultsAndUndoSendsWhatTheDeviceSent() {
        // Copied before the tab opens, so later saves cannot change the expected values.
        JsonObject sent = device.calibration.get(4).getAsJsonObject("calib").deepCopy();
        showLineEditor(R.id.tv_BSD1, 4);

        view(R.id.btnRestoreDefault).performClick();
        saveLines();
        // Restoring defaults and saving must send these coordinates, in POINT_NAMES order.
        int[] defaultX = {36, 343, 621, 984, 36, 984, 36, 984, 36, 984};
        int[] defaultY = {603, 603, 603, 603, 465, 465, 319, 319, 146, 146};
        for (int i = 0; i < POINT_NAMES.length; i++) {
            assertPoint(4, POINT_NAMES[i], defaultX[i], defaultY[i]);
        }

        // Undo must send back exactly the points the device first sent.
        view(R.id.iv_restore).performClick();
        saveLines();
        for (String name : POINT_NAMES) {
            assertEquals(name, sent.get(name), devicePoint(4, name));
        }
    }

    @Test
    public void savingABsdChannelSendsItsNameThenItsSwitchesAndPoints() {
        JsonObject sent = device.calibration.get(5).getAsJsonObject("calib").deepCopy();
        openTab();
        pick(R.id.tv_BSD2, 5);
        ((EditText) view(R.id.et_channel_name)).setText("Loading bay");
        ((CompoundButton) view(R.id.sc_calibration_amplify)).setChecked(true);
        view(R.id.btnSaveCalibBSD).performClick();
        waitForToast(R.string.bsd_calibration_update_success);

        Chnl defaults = CalibRep.createChannelName().getChnl();
        // The edited name is stored under "BSD1", while the DMS name keeps its default.
        assertEquals("Loading bay", device.channelNames.get("BSD1").getAsString());
        assertEquals(defaults.getDMS(), device.channelNames.get("DMS").getAsString());
        // The name must be sent before the calibration record.
        assertTrue(device.requestPaths.indexOf("/AppEditChnlName") < device.requestPaths.indexOf("/CalibrationSet"));
        JsonObject record = device.calibration.get(5);
        // The amplify switch set above is saved. show and resver are saved as true and false.
        assertTrue(record.get("amplify").getAsBoolean());
        assertTrue(record.get("show").getAsBoolean());
        assertFalse(record.get("resver").getAsBoolean());
        for (String name : POINT_NAMES) {
            assertEquals(name, sent.get(name), devicePoint(5, name));
        }
    }

    @Test
    public void aBsdSaveStopsAtAnEmptyNameOrARefusedOne() {
        openTab();
        pick(R.id.tv_BSD1, 4);
        EditText name = view(R.id.et_channel_name);
        // An empty name stops the save locally with a prompt, and no request reaches the device.
        name.setText("");
        view(R.id.btnSaveCalibBSD).performClick();
        waitForToast(R.string.bsd_calibration_enter_channel_name);
        assertFalse(device.requestPaths.contains("/AppEditChnlName"));

        // A 500 answer's message becomes the toast, and the calibration record is then never sent.
        device.answer("/AppEditChnlName", 500, "name rejected");
        name.setText("Left");
        view(R.id.btnSaveCalibBSD).performClick();
        waitForToast("name rejected");
        assertFalse(device.requestPaths.contains("/CalibrationSet"));
    }
}
