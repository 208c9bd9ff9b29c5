/*
 * Drives the operation-record screen end to end. Its two spinners are filled from the device's
 * dictionaries and its device-code field from the device. A picked picture is uploaded, and submit
 * posts a record. open builds the activity and waits until both spinners have items and the device
 * code is filled, because every later step reads those views. The tests act through clicks and
 * typed text, then check uploads, requestPaths and forkliftRecords on the device, or which toast
 * appeared.
 */
package com.arcsoft.app.wccalib.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.OperationRecordActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

public class OperationRecordTest extends OtherScreensTestBase {

    /**
     * Set by open or directly by a test, and read by view; each test builds its own.
     */
    private OperationRecordActivity activity;

    /**
     * Unchecked cast: the caller's target type chooses T, so a wrong type fails only at the place
     * where the result is assigned.
     */
    private <T> T view(int id) {
        return (T) activity.findViewById(id);
    }

    /** Opens the screen and waits for both dictionaries and the device code. */
    private void open() {
        activity = Robolectric.buildActivity(OperationRecordActivity.class).setup().get();
        Spinner sort = view(R.id.spinner_operate_sort);
        Spinner type = view(R.id.spinner_operate_type);
        EditText deviceCode = view(R.id.et_operate_device_code);
        // Waits on all three because they load asynchronously. With an empty dictionary this wait
        // would never be met, so emptyDictionaryStillLetsTheRecordBeSent builds the screen itself.
        waitUntil(() -> sort.getCount() > 0 && type.getCount() > 0 && deviceCode.length() > 0);
    }

    private void submitExpecting(String toast) {
        activity.findViewById(R.id.btn_submit).performClick();
        waitForToast(toast);
    }

    @Test
    public void dictionariesFillSpinnersPictureIsUploadedAndRecordIsSent() throws Exception {
        // app_question_type fills the sort spinner and app_operation_type fills the type spinner,
        // as the asserts below show.
        device.dictionaries.put("app_question_type", Arrays.asList("Brake noise", "Camera dark"));
        device.dictionaries.put("app_operation_type", Arrays.asList("Repair"));
        open();
        Spinner sort = view(R.id.spinner_operate_sort);
        assertEquals(2, sort.getCount());
        assertEquals("Camera dark", sort.getItemAtPosition(1));
        assertEquals("Repair", ((Spinner) view(R.id.spinner_operate_type)).getItemAtPosition(0));
        // DEVICE0001 comes from the device; the test never types it.
        assertEquals("DEVICE0001", ((EditText) view(R.id.et_operate_device_code)).getText().toString());

        File picture = pictureFile("crack.png", 40, 30);
        activity.findViewById(R.id.btn_operate_img).performClick();
        pick(activity, picture);
        RecyclerView pictures = view(R.id.recyclerView);
        // Waits for both the upload and the thumbnail row, since each arrives asynchronously.
        waitUntil(() -> device.uploads.containsKey("crack.png") && pictures.getChildCount() == 1);
        // The uploaded bytes must equal the PNG file byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), device.uploads.get("crack.png"));

        // Position 1 is Camera dark, which the record must then carry as problem.
        sort.setSelection(1);
        ((EditText) view(R.id.et_operate_describe)).setText("Left camera cracked");
        submitExpecting("提交成功");
        JsonObject record = device.forkliftRecords.get(0);
        assertEquals("DEVICE0001", record.get("deviceCode").getAsString());
        assertEquals("Repair", record.get("operationType").getAsString());
        assertEquals("Camera dark", record.get("problem").getAsString());
        assertEquals("Left camera cracked", record.get("describe").getAsString());
    }

    @Test
    public void emptyDescriptionOrDeviceCodeIsRefused() {
        open();
        // The description is checked first, so with both fields empty only its toast is expected.
        submitExpecting("请输入描述信息");
        ((EditText) view(R.id.et_operate_describe)).setText("Left camera cracked");
        ((EditText) view(R.id.et_operate_device_code)).setText(" ");
        // A device code of a single space is refused as empty.
        submitExpecting("请输入设备编号");
        // Neither refusal may reach the records endpoint.
        assertFalse(device.requestPaths.contains("/forklift/records"));
    }

    @Test
    public void emptyDictionaryStillLetsTheRecordBeSent() {
        // An empty operation-type list leaves the type spinner with no items, so the wait in open
        // would never finish.
        device.dictionaries.put("app_operation_type", Arrays.asList());
        activity = Robolectric.buildActivity(OperationRecordActivity.class).setup().get();
        Spinner type = view(R.id.spinner_operate_type);
        EditText deviceCode = view(R.id.et_operate_device_code);
        // Waits for an adapter instead of a count, because the count stays zero.
        waitUntil(() -> type.getAdapter() != null && deviceCode.length() > 0);
        ((EditText) view(R.id.et_operate_describe)).setText("Left camera cracked");
        submitExpecting("提交成功");
        // With no operation type available, the record leaves out operationType instead of sending
        // an empty value.
        assertFalse(device.forkliftRecords.get(0).has("operationType"));
    }
}
