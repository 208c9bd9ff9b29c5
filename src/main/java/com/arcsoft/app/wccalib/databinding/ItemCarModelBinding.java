/*
 * Binds the item_car_model layout: a RelativeLayout root with one TextView and one plain View.
 * Both inflate overloads end in bind. bind looks up the two children in order and either builds
 * the binding or throws with the name of the first ID it could not find.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

// 车辆型号的item layout
public final class ItemCarModelBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCarModel;

    @NonNull
    public final View viewItemLine;

    /**
     * Only bind calls this constructor, and only after both lookups returned non-null views.
     */
    private ItemCarModelBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCarModel,
            @NonNull View viewItemLine) {
        this.rootView = rootView;
        this.tvCarModel = tvCarModel;
        this.viewItemLine = viewItemLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarModelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarModelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the caller decides about attaching below. A null parent
        // leaves the root without generated layout parameters.
        View root = inflater.inflate(R.layout.item_car_model, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarModelBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出并报告其ID
        int id;
        missingId: {
            // If both views are missing, only tv_car_model is reported, because the block exits at
            // the first failed check.
            id = R.id.tv_car_model;
            TextView tvCarModel = rootView.findViewById(id);
            if (tvCarModel == null) {
                break missingId;
            }

            id = R.id.view_item_line;
            // Declared as View, so the lookup accepts any widget type carrying this ID.
            View viewItemLine = rootView.findViewById(id);
            if (viewItemLine == null) {
                break missingId;
            }

            return new ItemCarModelBinding((RelativeLayout) rootView, tvCarModel, viewItemLine);
        }
        // The resource name gives the exception a readable ID in place of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
