// Stand-in for MultiImageSelector (me.nereo.multi_image_selector), not served: the builder ParameterSettingsActivity and OperationRecordActivity call.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Opens MultiImageSelectorActivity, which lets the system pick images and returns their paths as
 * the ArrayList<String> extra MultiImageSelectorActivity.EXTRA_RESULT.
 */
public class MultiImageSelector {
    private int count = 1;
    private boolean multi;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /**
     * The system picker has no camera entry of its own, so this changes nothing.
     */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    /**
     * At most this many paths come back; extra picks are dropped.
     */
    public MultiImageSelector count(int count) {
        this.count = count;
        return this;
    }

    public MultiImageSelector multi() {
        multi = true;
        return this;
    }

    /**
     * The system picker cannot show an earlier selection as checked, so this changes nothing; the
     * result is always the whole new selection.
     */
    public MultiImageSelector origin(ArrayList<String> images) {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_COUNT, multi ? count : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
