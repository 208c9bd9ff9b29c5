/*
 * Works the face management tab of MainActivity end to end: paging the list, adding a face through
 * FaceInfoActivity with a picked picture, editing, deleting a selection, the help dialog,
 * refusals, and teardown while work is still pending. Faces are seeded with putFace into
 * device.faces before openFaceTab builds MainActivity and switches to the tab. Results are read
 * back from device.faces, device.records and device.lastBodies. Robolectric does not run the
 * activities the tab starts, so startedForm finds the queued FaceInfoActivity intent and builds
 * it, keeping the controller in form. Asynchronous work is awaited with waitUntil, settle and
 * waitForToast.
 */
package com.arcsoft.app.wccalib.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.arcsoft.app.wccalib.DeviceTestBase;
import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.ui.activity.FaceInfoActivity;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * The face tab as MainActivity opens it, against the device stand-in: the list, add, edit, delete
 * and the photo-requirements help.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FaceTabTest extends DeviceTestBase {
    /**
     * Size of the picture the selector returns in the add tests. 640x1280 is accepted, while the
     * 100x200 picture of the refusal test is not. The NV21 length check follows from it:
     * 640*1280*3/2 = 1228800 bytes.
     */
    private static final int FACE_WIDTH = 640;
    private static final int FACE_HEIGHT = 1280;

    private MainActivity main;
    /**
     * Controller of the last FaceInfoActivity built by startedForm, so a test can drive that
     * screen's lifecycle directly.
     */
    private ActivityController<FaceInfoActivity> form;

    @Test
    public void facesOnTheDeviceShowAcrossTwoPagesAndPullToRefreshReloads() throws ReflectiveOperationException {
        // IDs are built by string concatenation, so they run 101 to 1012, and names run Faceb to
        // Facem because 'a'+1 is 'b'.
        for (int i = 1; i <= 12; i++) {
            putFace("10" + i, "Face" + (char) ('a' + i));
        }
        openFaceTab(12);
        // The first page shows ten of the twelve faces.
        assertEquals(10, list().getAdapter().getItemCount());
        View first = row(0);
        assertEquals("Faceb", text(first, R.id.tv_item_face_info_name_detail));
        assertEquals("101", text(first, R.id.tv_name_id));
        waitUntil(() -> ((ImageView) first.findViewById(R.id.iv_item_face_info)).getDrawable() != null);

        // Scrolling far past the end loads the next page, which brings the remaining two faces.
        list().scrollBy(0, 100000);
        waitUntil(() -> list().getAdapter().getItemCount() == 12);

        // A further scroll at the end sends no third page request; it only shows the last-page
        // toast.
        list().scrollBy(0, 100000);
        waitForToast(R.string.tv_uploading_face_last_page);
        assertEquals(2, requests("/GetObtinFace"));

        // The new face shows only after a refresh: the count becomes 13 and the list goes back to
        // a first page of ten.
        putFace("999", "Newcomer");
        list().scrollBy(0, -100000);
        pullToRefresh();
        waitUntil(() -> text(main.getWindow().getDecorView(), R.id.tv_has_face_count)
                .equals(main.getString(R.string.device_has_face_count, 13)));
        assertEquals(10, list().getAdapter().getItemCount());
        waitUntil(() -> !((SwipeRefreshLayout) main.findViewById(R.id.refresh_layout)).isRefreshing());
    }

    @Test
    public void addedFaceReachesTheDeviceWithAnNv21PictureAndTheDeviceRestarts() throws IOException {
        openFaceTab(0);
        FaceInfoActivity editor = openAddForm();
        ImageView preview = editor.findViewById(R.id.iv_edit_face_picture);
        Drawable placeholder = preview.getDrawable();
        pickPicture(editor, FACE_WIDTH, FACE_HEIGHT);
        waitUntil(() -> preview.getDrawable() != placeholder && preview.getDrawable() instanceof BitmapDrawable);
        // The preview bitmap is expected at 150 px high whatever the picked picture's size.
        assertEquals(150, ((BitmapDrawable) preview.getDrawable()).getBitmap().getHeight());

        type(editor, R.id.et_edit_face_input_name, "Anne-Marie");
        type(editor, R.id.et_edit_face_phone, "13800000000");
        type(editor, R.id.et_edit_face_card_number, "A1234567");
        ((Spinner) editor.findViewById(R.id.et_edit_face_duty)).setSelection(1);
        editor.findViewById(R.id.iv_right_about).performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 0 is January, and the saved validity is
        // 2030-1-15 without zero padding.
        datePicker.updateDate(2030, 0, 15);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        editor.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> device.faces.size() == 1);

        JsonObject face = device.faces.values().iterator().next();
        assertEquals("Anne-Marie", face.get("name").getAsString());
        assertEquals("13800000000", face.get("phone").getAsString());
        assertEquals("1", face.get("duties").getAsString());
        assertEquals("A1234567", face.get("cardnum").getAsString());
        assertEquals("2030-1-15", face.get("validity").getAsString());
        // The form generates the ID, and it must be seven or eight digits.
        assertTrue(face.get("ID").getAsString().matches("\\d{7,8}"));
        byte[] nv21 = Base64.decode(JsonParser.parseString(device.lastBodies.get("/AppAddFace")).getAsJsonObject()
                .getAsJsonArray("faceidarray").get(0).getAsJsonObject().get("image").getAsString(), Base64.DEFAULT);
        // NV21 is a full luma plane of width*height bytes followed by interleaved chroma at
        // quarter resolution (width*height/2 bytes), which gives width*height*3/2 in total.
        assertEquals(FACE_WIDTH * FACE_HEIGHT * 3 / 2, nv21.length);
        // The expected values are video-range luma, 235 for white and 16 for black. Byte 0 is the
        // top-left pixel of the white half, and index width*height-1 is the last luma byte, which
        // lies in the black half.
        assertEquals("white luma at the top", 235, nv21[0] & 0xff);
        assertEquals("black luma at the bottom", 16, nv21[FACE_WIDTH * FACE_HEIGHT - 1] & 0xff);

        // DatePickerDialog is itself an AlertDialog, so the restart prompt is recognised as the
        // next alert dialog after it.
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != datePicker);
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(editor.getString(R.string.tv_uploading_face_success_reboot),
                shadowOf(restart).getMessage().toString());
        // Pressing the negative button here must be followed by the form finishing and Reboot
        // being set to 1 in the machine config record.
        restart.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(editor::isFinishing);
        JsonObject machine = device.records.get("/GetMachineConfig").getAsJsonObject("AboutThisMachine");
        assertEquals(1, machine.get("Reboot").getAsInt());
        // Model must keep its value, so the reboot write leaves the rest of AboutThisMachine
        // alone.
        assertEquals("STAND-IN", machine.get("Model").getAsString());
    }

    @Test
    public void editedFaceChangesOnTheDevice() {
        putFace("501", "Alice");
        putFace("502", "Bob");
        // Alice gets duty 1, so the edit form's spinner must load it and the save must keep it.
        device.faces.get("501").addProperty("duties", "1");
        openFaceTab(2);
        row(0).findViewById(R.id.btn_item_edit_face).performClick();
        FaceInfoActivity editor = startedForm();
        assertEquals(1, ((Spinner) editor.findViewById(R.id.et_edit_face_duty)).getSelectedItemPosition());
        assertEquals("Alice", text(editor.getWindow().getDecorView(), R.id.et_edit_face_input_name));
        assertEquals("501", text(editor.getWindow().getDecorView(), R.id.et_face_id));

        type(editor, R.id.et_edit_face_input_name, "Alicia");
        editor.findViewById(R.id.btn_save).performClick();
        waitUntil(() -> "Alicia".equals(device.faces.get("501").get("name").getAsString()));
        assertEquals("1", device.faces.get("501").get("duties").getAsString());
        assertEquals(2, device.faces.size());
        // An edit updates the existing face in place and never sends /AppAddFace.
        assertEquals(0, requests("/AppAddFace"));
    }

    /** The selection must survive rows being reused for other faces while scrolling. */
    @Test
    public void selectedFacesAreDeletedAfterTheConfirmation() {
        // IDs run 701 to 7010 and names Faceb to Facek. Deleting the first two, Faceb and Facec,
        // leaves Faced at the top.
        for (int i = 1; i <= 10; i++) {
            putFace("70" + i, "Face" + (char) ('a' + i));
        }
        openFaceTab(10);
        // Entering select mode swaps the add bar for the delete bar.
        main.findViewById(R.id.tv_face_select).performClick();
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_face_delete).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rl_face_add).getVisibility());
        row(0).findViewById(R.id.cb_item_face_select).performClick();
        row(1).findViewById(R.id.cb_item_face_select).performClick();
        // Scrolling to the end and back makes the top rows be rebound before the check.
        list().scrollBy(0, 100000);
        settle();
        list().scrollBy(0, -100000);
        settle();
        assertTrue(((CheckBox) row(0).findViewById(R.id.cb_item_face_select)).isChecked());

        main.findViewById(R.id.btn_select_face_delete).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.tv_dialog_delete_face_confirm_tip), shadowOf(confirm).getMessage().toString());
        // The negative button carries out the deletion, taking the count from 10 to 8.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(() -> text(main.getWindow().getDecorView(), R.id.tv_has_face_count)
                .equals(main.getString(R.string.device_has_face_count, 8)));
        assertFalse(device.faces.containsKey("701"));
        assertFalse(device.faces.containsKey("702"));
        assertEquals("Faced", text(row(0), R.id.tv_item_face_info_name_detail));
    }

    @Test
    public void photoRequirementsHelpOpensAndCloses() {
        openFaceTab(0);
        FaceInfoActivity editor = openAddForm();
        editor.findViewById(R.id.iv_help_icon).performClick();
        AlertDialog help = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(help.isShowing());
        assertEquals(editor.getString(R.string.message_photo_requirements),
                text(help.getWindow().getDecorView(), R.id.dialog_message));
        help.findViewById(R.id.dialog_ok).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void faceFunctionOffSmallPictureAndEmptyPhoneAreRefused() throws IOException {
        // With Face off in the DMS record, the add button shows a toast and starts no form.
        device.records.put("/GetDMSFunc", JsonParser.parseString("{\"DMS\":{\"Face\":false}}").getAsJsonObject());
        openFaceTab(0);
        main.findViewById(R.id.btn_add_face).performClick();
        waitForToast(R.string.tv_face_bms_face_state);
        assertNull(startedFormIntent());

        device.records.put("/GetDMSFunc", JsonParser.parseString("{\"DMS\":{\"Face\":true}}").getAsJsonObject());
        // Past the add button's 500 ms guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Face is now on, so the add button opens the form.
        FaceInfoActivity editor = openAddForm();
        // A 100x200 picture is refused with the invalid-picture toast.
        pickPicture(editor, 100, 200);
        waitForToast(R.string.tv_face_engine_invalid_picture);

        type(editor, R.id.et_edit_face_input_name, "Anne");
        // A name without a phone is refused, and no add request is sent.
        editor.findViewById(R.id.btn_save).performClick();
        waitForToast(R.string.tv_edit_face_enter_phone);
        assertEquals(0, requests("/AppAddFace"));
    }

    @Test
    public void aSecondPictureLeavesTheFirstOriginalInPlace() throws IOException {
        openFaceTab(0);
        FaceInfoActivity editor = openAddForm();
        ImageView preview = editor.findViewById(R.id.iv_edit_face_picture);
        Drawable placeholder = preview.getDrawable();
        LocalMedia first = pickPicture(editor, FACE_WIDTH, FACE_HEIGHT);
        waitUntil(() -> preview.getDrawable() != placeholder && preview.getDrawable() instanceof BitmapDrawable);
        Drawable firstPreview = preview.getDrawable();
        pickPicture(editor, FACE_WIDTH, FACE_HEIGHT);
        // The first crop file disappearing, together with a new preview, shows that the second
        // picture was taken in.
        waitUntil(() -> !new File(first.getCutPath()).exists()
                && preview.getDrawable() != firstPreview && preview.getDrawable() instanceof BitmapDrawable);
        // The original file behind the first pick must still exist.
        assertTrue(new File(first.getRealPath()).exists());
    }

    @Test
    public void leavingWhileThePictureIsProcessedIsQuiet() throws IOException {
        openFaceTab(0);
        FaceInfoActivity editor = openAddForm();
        List<Throwable> errors = new ArrayList<>();
        // Errors that RxJava cannot deliver go to this global handler, so collecting them shows
        // whether work ending after the form is destroyed raises any.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            pickPicture(editor, FACE_WIDTH, FACE_HEIGHT);
            // Destroys the form while the picked picture is still being processed.
            form.pause().stop().destroy();
            // Three seconds of wall-clock time, not looper time, give the background work time to
            // end.
            long end = System.currentTimeMillis() + 3000;
            waitUntil(() -> System.currentTimeMillis() > end);
        } finally {
            // Reset in finally so the handler never carries over into other tests.
            RxJavaPlugins.reset();
        }
        assertEquals(new ArrayList<Throwable>(), errors);
    }

    @Test
    public void aPageReplyAfterTheListIsGoneIsDropped() throws ReflectiveOperationException {
        putFace("801", "Dora");
        openFaceTab(1);
        // The page reply is delayed by 300 ms so the fragment can be detached before it arrives.
        device.replyDelays.put("/GetObtinFace", 300L);
        pullToRefresh();
        Dialog loading = ShadowDialog.getLatestDialog();
        FragmentManager fragments = main.getSupportFragmentManager();
        fragments.beginTransaction().detach(fragments.findFragmentByTag("FaceManageFragmentTag")).commitNow();
        // The loading dialog must still close even though the list that asked for the page is
        // gone.
        waitUntil(() -> !loading.isShowing());
    }

    private void openFaceTab(int faceCount) {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ll_face_manage_view).performClick();
        // Requiring at least one /GetObtinFace request means a count shown before the list has
        // been fetched cannot satisfy the wait.
        waitUntil(() -> requests("/GetObtinFace") > 0 && text(main.getWindow().getDecorView(), R.id.tv_has_face_count)
                .equals(main.getString(R.string.device_has_face_count, faceCount)));
        settle();
    }

    private FaceInfoActivity openAddForm() {
        main.findViewById(R.id.btn_add_face).performClick();
        return startedForm();
    }

    /** The FaceInfoActivity intent the tab started, or null; other started activities are passed over. */
    private Intent startedFormIntent() {
        // Each call removes one intent from the activity's queue, so non-form intents are dropped
        // as they are passed.
        for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (FaceInfoActivity.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Starts the FaceInfoActivity the tab asked for, as the system would. */
    private FaceInfoActivity startedForm() {
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda hand the found intent out.
        waitUntil(() -> (started[0] = startedFormIntent()) != null);
        form = Robolectric.buildActivity(FaceInfoActivity.class, started[0]).setup();
        FaceInfoActivity editor = form.get();
        // Waiting for the form's /GetMachineConfig request, then settling, lets it finish loading
        // before the test types or clicks.
        waitUntil(() -> requests("/GetMachineConfig") > 0);
        settle();
        return editor;
    }

    /**
     * Taps the photo, checks that the picture selector was opened, and answers it as the selector
     * does after its crop: a picture of this size, top half white and bottom half black, in new
     * files each time.
     */
    private LocalMedia pickPicture(FaceInfoActivity editor, int width, int height) throws IOException {
        // The selector ignores a tap within 600 ms of its last one; that time is static, so it
        // outlives a test while each test's clock starts again.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -600L);
        editor.findViewById(R.id.iv_edit_face_picture).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(PictureSelectorSupporterActivity.class.getName(), picker.intent.getComponent().getClassName());
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        // A zero int array is transparent black; writing it over rows height/2 to height-1
        // (width*height/2 pixels when height is even) makes the bottom half black.
        picture.setPixels(new int[width * height / 2], 0, width, 0, height / 2, width, height / 2);
        // New temp files on every call give a second pick paths distinct from the first, which the
        // second-picture test depends on.
        File original = File.createTempFile("original", ".png", editor.getCacheDir());
        File crop = File.createTempFile("crop", ".png", editor.getCacheDir());
        for (File file : new File[]{original, crop}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(original.getPath());
        media.setRealPath(original.getPath());
        media.setCutPath(crop.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        // The result is delivered to the pending request for the picker intent, as the selector's
        // own return would be.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        return media;
    }

    /**
     * Pulls the list down until the spinner shows. The spinner's animation, whose end calls the
     * refresh listener, moves only on frames drawn by the window, which the host does not draw, so
     * the listener is then called as that end does.
     */
    private void pullToRefresh() throws ReflectiveOperationException {
        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        long time = SystemClock.uptimeMillis();
        // The finger goes down at y 10 and moves through 40 and 200 to 600, events 20 ms apart,
        // then lifts at 600.
        int[] ys = {10, 40, 200, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20L, actions[i], 100, ys[i], 0));
        }
        assertTrue(refresh.isRefreshing());
        // mListener is private in SwipeRefreshLayout, so it is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    private void putFace(String id, String name) {
        // A 32x64 gray PNG, base64-encoded without line breaks, is the stored image. The phone is
        // 139 followed by the ID, and the other fields hold fixed values.
        Bitmap photo = Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject face = new JsonObject();
        face.addProperty("ID", id);
        face.addProperty("name", name);
        face.addProperty("duties", "0");
        face.addProperty("image", Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        face.addProperty("selected", false);
        face.addProperty("phone", "139" + id);
        face.addProperty("cardtype", "0");
        face.addProperty("cardnum", "0");
        face.addProperty("validity", "0");
        device.faces.put(id, face);
    }

    private RecyclerView list() {
        return main.findViewById(R.id.rv_list);
    }

    private View row(int position) {
        RecyclerView.ViewHolder[] holder = new RecyclerView.ViewHolder[1];
        // A row's holder exists only once that row is laid out, so this waits for layout; the
        // array carries the holder out of the lambda.
        waitUntil(() -> (holder[0] = list().findViewHolderForAdapterPosition(position)) != null);
        return holder[0].itemView;
    }


    private void waitForToast(int message) {
        waitForToast(main.getString(message));
    }

    /** Lets a few frames pass, so that layouts and posted selections run. */
    private static void settle() {
        // 100 ms of main-looper time, enough here for posted layouts and selections to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
