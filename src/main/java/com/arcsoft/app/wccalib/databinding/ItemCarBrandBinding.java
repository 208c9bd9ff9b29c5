/*
 * Binds one item_car_brand view: a RelativeLayout root with two TextViews and a plain View.
 * inflate creates the view and optionally adds it to a parent, then hands it to bind. bind
 * resolves the three children in order and throws, naming the first one that is missing.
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

// 车辆品牌的item layout
public final class ItemCarBrandBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvCarBrand;

    @NonNull
    public final TextView tvCarBrandLetter;

    /**
     * Typed as plain View, so any widget carrying this ID satisfies the lookup without a narrowing
     * cast.
     */
    @NonNull
    public final View viewItemLine;

    private ItemCarBrandBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvCarBrand,
            @NonNull TextView tvCarBrandLetter, @NonNull View viewItemLine) {
        this.rootView = rootView;
        this.tvCarBrand = tvCarBrand;
        this.tvCarBrandLetter = tvCarBrandLetter;
        this.viewItemLine = viewItemLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCarBrandBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCarBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing a container as parent with attachToParent false gives the root layout parameters
        // for that container but leaves it unattached.
        View root = inflater.inflate(R.layout.item_car_brand, parent, false);
        // A null parent with attachToParent true fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCarBrandBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出并报告其ID
        int id;
        missingId: {
            id = R.id.tv_car_brand;
            TextView tvCarBrand = rootView.findViewById(id);
            if (tvCarBrand == null) {
                break missingId;
            }

            id = R.id.tv_car_brand_letter;
            TextView tvCarBrandLetter = rootView.findViewById(id);
            if (tvCarBrandLetter == null) {
                break missingId;
            }

            // ItemCarModelBinding also looks up view_item_line. Each search starts at its own
            // rootView, so the shared ID only resolves within this tree.
            id = R.id.view_item_line;
            View viewItemLine = rootView.findViewById(id);
            if (viewItemLine == null) {
                break missingId;
            }

            // The cast requires the layout root to be a RelativeLayout.
            return new ItemCarBrandBinding((RelativeLayout) rootView, tvCarBrand, tvCarBrandLetter, viewItemLine);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
