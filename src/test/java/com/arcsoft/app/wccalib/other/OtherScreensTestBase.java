package com.arcsoft.app.wccalib.other;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import android.widget.Toast;

import com.arcsoft.app.wccalib.DeviceTestBase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Steps shared by the tests of the screens that start from an intent: picking pictures in the
 * image selector as a user answering the system picker would, and reading toasts.
 */
public abstract class OtherScreensTestBase extends DeviceTestBase {

    /** Writes a PNG of this size into the app's files, as a picture on the phone. */
    protected static File pictureFile(String name, int width, int height) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Answers the selector's system picker with the files and hands its result to the activity. */
    protected static void pick(Activity activity, File... files) {
        ShadowActivity caller = shadowOf(activity);
        Intent selectorIntent = caller.getNextStartedActivityForResult().intent;
        Activity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, selectorIntent).setup().get();
        ShadowActivity selectorShadow = shadowOf(selector);
        ClipData picked = ClipData.newRawUri("pictures", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            picked.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent answer = new Intent();
        answer.setClipData(picked);
        selectorShadow.receiveResult(selectorShadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, answer);
        caller.receiveResult(selectorIntent, selectorShadow.getResultCode(), selectorShadow.getResultIntent());
    }
}
