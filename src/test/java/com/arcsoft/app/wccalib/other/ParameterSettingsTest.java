/*
 * Checks the parameter-settings screen's picture slot and date field. A click on the rear-camera
 * slot starts the image selector, and pick answers it with a 48x32 PNG. The rear slot must then
 * hold a bitmap of that size and the front slot must not. The date field opens a DatePickerDialog.
 * The test sets a date, presses OK and idles the main looper so the text update runs before the
 * check.
 */
package com.arcsoft.app.wccalib.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.ParameterSettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

public class ParameterSettingsTest extends OtherScreensTestBase {

    @Test
    public void pickedPictureShowsInItsSlotAndChosenDateShows() throws Exception {
        ParameterSettingsActivity activity = Robolectric.buildActivity(ParameterSettingsActivity.class).setup().get();
        File picture = pictureFile("rear.png", 48, 32);
        activity.findViewById(R.id.iv_rear_camera).performClick();
        pick(activity, picture);

        Drawable rear = ((ImageView) activity.findViewById(R.id.iv_rear_camera)).getDrawable();
        assertTrue(rear instanceof BitmapDrawable);
        assertEquals(48, ((BitmapDrawable) rear).getBitmap().getWidth());
        assertEquals(32, ((BitmapDrawable) rear).getBitmap().getHeight());
        Drawable front = ((ImageView) activity.findViewById(R.id.iv_front_camera)).getDrawable();
        // The front slot may hold any drawable except the picked 48-wide bitmap.
        assertFalse(front instanceof BitmapDrawable && ((BitmapDrawable) front).getBitmap().getWidth() == 48);

        activity.findViewById(R.id.et_date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 2 is March; the field then shows 2024-3-9
        // without zero padding.
        dialog.updateDate(2024, 2, 9);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued by the click on the main looper before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2024-3-9", ((TextView) activity.findViewById(R.id.et_date)).getText().toString());
    }
}
