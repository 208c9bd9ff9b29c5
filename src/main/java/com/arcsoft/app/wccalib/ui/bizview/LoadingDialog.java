/*
 * A modal, untitled dialog with a progress bar from loading_dialog; back cannot cancel it, and
 * showLoading/hideLoading do nothing when it is already in the requested state.
 */
package com.arcsoft.app.wccalib.ui.bizview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.arcsoft.app.wccalib.R;

public class LoadingDialog extends Dialog {
    private ProgressBar progressBar;

    public LoadingDialog(Context context) {
        super(context);
        // Window features must be requested before content is set, so this line comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

         setCancelable(false);
        /* 不允许用户点击屏幕返回 */

        setContentView(R.layout.loading_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog.onCreate runs on the first show(), so progressBar is null until then. That is why
        // showLoading calls show() before touching it.
        progressBar = findViewById(R.id.progressBar);
    }

    public void showLoading() {
        if (!isShowing()) {
            show();
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void hideLoading() {
        if (isShowing()) {
            dismiss();
            progressBar.setVisibility(View.INVISIBLE);
        }
    }
}
