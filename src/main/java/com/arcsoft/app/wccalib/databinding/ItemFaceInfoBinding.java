/*
 * Binds the item_face_info layout: a RelativeLayout root with two ImageViews, a CheckBox, a nested
 * RelativeLayout and three TextViews. inflate creates the view tree and optionally attaches it to
 * a parent. bind then resolves the seven children by ID in declaration order. The first lookup
 * that returns null stops the process, and that ID's resource name goes into a
 * NullPointerException. The binding keeps only these references and adds no behavior of its own.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * 人脸信息的item布局
 */
public final class ItemFaceInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * bind requires the widget under btn_item_edit_face to be an ImageView or subclass, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final ImageView btnItemEditFace;

    @NonNull
    public final CheckBox cbItemFaceSelect;

    /**
     * The widget under iv_face_image must be a RelativeLayout or subclass, or the lookup in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout ivFaceImage;

    /**
     * Typed TextView, so the view under iv_face_name must be a TextView.
     */
    @NonNull
    public final TextView ivFaceName;

    @NonNull
    public final ImageView ivItemFaceInfo;

    @NonNull
    public final TextView tvItemFaceInfoNameDetail;

    @NonNull
    public final TextView tvNameId;

    /**
     * Arguments follow bind's call. The three TextView and two ImageView parameters share types,
     * so reordering them would compile but swap fields.
     */
    private ItemFaceInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnItemEditFace,
            @NonNull CheckBox cbItemFaceSelect, @NonNull RelativeLayout ivFaceImage, @NonNull TextView ivFaceName,
            @NonNull ImageView ivItemFaceInfo, @NonNull TextView tvItemFaceInfoNameDetail,
            @NonNull TextView tvNameId) {
        this.rootView = rootView;
        this.btnItemEditFace = btnItemEditFace;
        this.cbItemFaceSelect = cbItemFaceSelect;
        this.ivFaceImage = ivFaceImage;
        this.ivFaceName = ivFaceName;
        this.ivItemFaceInfo = ivItemFaceInfo;
        this.tvItemFaceInfoNameDetail = tvItemFaceInfoNameDetail;
        this.tvNameId = tvNameId;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFaceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFaceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the view is added right
        // after, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_face_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFaceInfoBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出并报告其ID
        int id;
        missingId: {
            // Lookup order: edit image, checkbox, face container, name text, info image, then the
            // two remaining texts. For a layout lacking both cb_item_face_select and tv_name_id,
            // only cb_item_face_select is reported.
            id = R.id.btn_item_edit_face;
            ImageView btnItemEditFace = rootView.findViewById(id);
            if (btnItemEditFace == null) {
                break missingId;
            }

            id = R.id.cb_item_face_select;
            CheckBox cbItemFaceSelect = rootView.findViewById(id);
            if (cbItemFaceSelect == null) {
                break missingId;
            }

            id = R.id.iv_face_image;
            RelativeLayout ivFaceImage = rootView.findViewById(id);
            if (ivFaceImage == null) {
                break missingId;
            }

            id = R.id.iv_face_name;
            TextView ivFaceName = rootView.findViewById(id);
            if (ivFaceName == null) {
                break missingId;
            }

            id = R.id.iv_item_face_info;
            ImageView ivItemFaceInfo = rootView.findViewById(id);
            if (ivItemFaceInfo == null) {
                break missingId;
            }

            id = R.id.tv_item_face_info_name_detail;
            TextView tvItemFaceInfoNameDetail = rootView.findViewById(id);
            if (tvItemFaceInfoNameDetail == null) {
                break missingId;
            }

            id = R.id.tv_name_id;
            TextView tvNameId = rootView.findViewById(id);
            if (tvNameId == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast requires the layout root to
            // be a RelativeLayout.
            return new ItemFaceInfoBinding((RelativeLayout) rootView, btnItemEditFace, cbItemFaceSelect, ivFaceImage,
                    ivFaceName, ivItemFaceInfo, tvItemFaceInfoNameDetail, tvNameId);
        }
        // Converts the ID saved by the last lookup into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
