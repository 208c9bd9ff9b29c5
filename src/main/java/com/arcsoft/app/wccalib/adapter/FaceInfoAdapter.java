/*
 * Binds face records to list rows. Each row shows the name and ID text, a thumbnail decoded from a
 * Base64 string, and either a selection checkbox or an edit button, depending on the mode flag.
 * Checkbox changes are written back into the item's selected field and reported to an optional
 * listener with the row's layout position. Clicks on the edit button reach callers through the
 * adapter's child-click mechanism, registered in convert.
 */
package com.arcsoft.app.wccalib.adapter;

import android.util.Base64;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.http.model.bean.face.FaceManageFaceInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class FaceInfoAdapter extends BaseQuickAdapter<FaceManageFaceInfo, BaseViewHolder> {
    private boolean showSelectType;
    private OnCheckedChangeListener listener;
    /**
     * With neither the disk cache nor the memory cache used, every bind decodes the thumbnail
     * again from its bytes.
     */
    private RequestOptions options = new RequestOptions()
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true);

    public FaceInfoAdapter() {
        super(R.layout.item_face_info);
    }

    /**
     * The flag is read only in convert. Rows already on screen keep their current mode until they
     * are bound again.
     */
    public void setShowSelectType(boolean show) {
        showSelectType = show;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
        listener = l;
    }

    @Override
    protected void convert(BaseViewHolder helper, FaceManageFaceInfo item) {

        helper.addOnClickListener(R.id.btn_item_edit_face);

        CheckBox checkBox = helper.getView(R.id.cb_item_face_select);
        TextView textTitle = helper.getView(R.id.tv_item_face_info_name_detail);
        TextView textId = helper.getView(R.id.tv_name_id);
        ImageView icon = helper.getView(R.id.iv_item_face_info);
        ImageView imageButton = helper.getView(R.id.btn_item_edit_face);

        checkBox.setVisibility(showSelectType ? View.VISIBLE : View.GONE);
        imageButton.setVisibility(!showSelectType ? View.VISIBLE : View.GONE);
        // The new listener must replace the one left by the row's previous item before setChecked
        // runs. In the other order, restoring this item's state would fire the old listener and
        // overwrite the previous item's selected flag. setChecked may still fire this new
        // listener, but it only rewrites the same value.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.selected = isChecked;
            if (listener != null) {
                listener.onCheckedChanged(helper.getLayoutPosition(), isChecked);
            }
        });
        checkBox.setChecked(item.selected);

        textTitle.setText(item.name);
        textId.setText(item.ID);

        final String headStr = item.image;
        // A null or empty image clears the view, so a recycled row does not keep showing the
        // previous face.
        if (headStr == null || headStr.length() <= 0) {
            icon.setImageBitmap(null);
        } else {
            final byte[] data = Base64.decode(headStr, Base64.DEFAULT);
            Glide.with(mContext).asBitmap().load(data).apply(options).into(icon);
        }
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(int position, boolean isChecked);
    }
}
