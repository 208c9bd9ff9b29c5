/*
 * Wraps an inflated fragment_setting layout, whose root is a LinearLayout, and exposes its fifteen
 * ImageViews and eight TextViews as typed final fields. Both inflate overloads end in bind, and
 * bind can also take a view tree inflated elsewhere. bind looks up every required child by ID and
 * creates the instance through the private constructor. The object keeps only these references and
 * never queries the views again.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot. There is no public
 * constructor, so every instance comes from bind.
 */
public final class FragmentSettingBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the root to LinearLayout, so a layout with a
     * different root type fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is final and set once from a lookup that bind has already
     * null-checked, so none can be null once an instance exists.
     */
    @NonNull
    public final ImageView ivAbout;

    @NonNull
    public final ImageView ivCollision;

    @NonNull
    public final ImageView ivForklift;

    @NonNull
    public final ImageView ivIp;

    @NonNull
    public final ImageView ivIpSettings;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivRightAbout;

    @NonNull
    public final ImageView ivRightCollision;

    @NonNull
    public final ImageView ivRightConfig;

    @NonNull
    public final ImageView ivRightSelect;

    @NonNull
    public final ImageView ivRightSensor;

    @NonNull
    public final ImageView ivRightSpeed;

    @NonNull
    public final ImageView ivSelect;

    @NonNull
    public final ImageView ivSensor;

    @NonNull
    public final ImageView ivSpeed;

    @NonNull
    public final TextView textAboutThisMachine;

    @NonNull
    public final TextView textCollisionManagement;

    @NonNull
    public final TextView textFunctionSelection;

    @NonNull
    public final TextView textIpSettings;

    @NonNull
    public final TextView textSensorConfiguration;

    @NonNull
    public final TextView textSpeedManagement;

    @NonNull
    public final TextView textSystemConfiguration;

    @NonNull
    public final TextView textSystemForklift;

    /**
     * Takes the views in the order bind passes them. Many parameters share a type, so swapping two
     * ImageView arguments would compile but assign the wrong views.
     */
    private FragmentSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAbout,
            @NonNull ImageView ivCollision, @NonNull ImageView ivForklift, @NonNull ImageView ivIp,
            @NonNull ImageView ivIpSettings, @NonNull ImageView ivLogo, @NonNull ImageView ivRightAbout,
            @NonNull ImageView ivRightCollision, @NonNull ImageView ivRightConfig, @NonNull ImageView ivRightSelect,
            @NonNull ImageView ivRightSensor, @NonNull ImageView ivRightSpeed, @NonNull ImageView ivSelect,
            @NonNull ImageView ivSensor, @NonNull ImageView ivSpeed, @NonNull TextView textAboutThisMachine,
            @NonNull TextView textCollisionManagement, @NonNull TextView textFunctionSelection,
            @NonNull TextView textIpSettings, @NonNull TextView textSensorConfiguration,
            @NonNull TextView textSpeedManagement, @NonNull TextView textSystemConfiguration,
            @NonNull TextView textSystemForklift) {
        this.rootView = rootView;
        this.ivAbout = ivAbout;
        this.ivCollision = ivCollision;
        this.ivForklift = ivForklift;
        this.ivIp = ivIp;
        this.ivIpSettings = ivIpSettings;
        this.ivLogo = ivLogo;
        this.ivRightAbout = ivRightAbout;
        this.ivRightCollision = ivRightCollision;
        this.ivRightConfig = ivRightConfig;
        this.ivRightSelect = ivRightSelect;
        this.ivRightSensor = ivRightSensor;
        this.ivRightSpeed = ivRightSpeed;
        this.ivSelect = ivSelect;
        this.ivSensor = ivSensor;
        this.ivSpeed = ivSpeed;
        this.textAboutThisMachine = textAboutThisMachine;
        this.textCollisionManagement = textCollisionManagement;
        this.textFunctionSelection = textFunctionSelection;
        this.textIpSettings = textIpSettings;
        this.textSensorConfiguration = textSensorConfiguration;
        this.textSpeedManagement = textSpeedManagement;
        this.textSystemConfiguration = textSystemConfiguration;
        this.textSystemForklift = textSystemForklift;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers need no cast for
     * layout-specific methods.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater never adds the view itself. A non-null
        // parent still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_setting, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned object is the same whether or not the
        // root was added.
        return bind(root);
    }

    /**
     * findViewById searches the given view and its descendants, so any tree containing every ID
     * below can be bound.
     */
    @NonNull
    public static FragmentSettingBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出并报告其ID
        int id;
        // A failed lookup breaks out of the labeled block past the constructor call, and id still
        // holds the ID that was not found.
        missingId: {
            // Lookups run in this fixed order and stop at the first miss, so one ID is reported
            // per failure. If iv_about exists but iv_collision is absent, the block exits at the
            // second check and the message names iv_collision, even when later views are missing
            // too.
            id = R.id.iv_about;
            // findViewById infers ImageView from the assignment. A different widget under this ID
            // throws ClassCastException here instead of reaching the null check.
            ImageView ivAbout = rootView.findViewById(id);
            if (ivAbout == null) {
                break missingId;
            }

            id = R.id.iv_collision;
            ImageView ivCollision = rootView.findViewById(id);
            if (ivCollision == null) {
                break missingId;
            }

            id = R.id.iv_forklift;
            ImageView ivForklift = rootView.findViewById(id);
            if (ivForklift == null) {
                break missingId;
            }

            id = R.id.iv_ip;
            ImageView ivIp = rootView.findViewById(id);
            if (ivIp == null) {
                break missingId;
            }

            id = R.id.iv_ip_settings;
            ImageView ivIpSettings = rootView.findViewById(id);
            if (ivIpSettings == null) {
                break missingId;
            }

            id = R.id.iv_logo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.iv_right_about;
            ImageView ivRightAbout = rootView.findViewById(id);
            if (ivRightAbout == null) {
                break missingId;
            }

            id = R.id.iv_right_collision;
            ImageView ivRightCollision = rootView.findViewById(id);
            if (ivRightCollision == null) {
                break missingId;
            }

            id = R.id.iv_right_config;
            ImageView ivRightConfig = rootView.findViewById(id);
            if (ivRightConfig == null) {
                break missingId;
            }

            id = R.id.iv_right_select;
            ImageView ivRightSelect = rootView.findViewById(id);
            if (ivRightSelect == null) {
                break missingId;
            }

            id = R.id.iv_right_sensor;
            ImageView ivRightSensor = rootView.findViewById(id);
            if (ivRightSensor == null) {
                break missingId;
            }

            id = R.id.iv_right_speed;
            ImageView ivRightSpeed = rootView.findViewById(id);
            if (ivRightSpeed == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.iv_sensor;
            ImageView ivSensor = rootView.findViewById(id);
            if (ivSensor == null) {
                break missingId;
            }

            id = R.id.iv_speed;
            ImageView ivSpeed = rootView.findViewById(id);
            if (ivSpeed == null) {
                break missingId;
            }

            id = R.id.text_about_this_machine;
            TextView textAboutThisMachine = rootView.findViewById(id);
            if (textAboutThisMachine == null) {
                break missingId;
            }

            id = R.id.text_collision_management;
            TextView textCollisionManagement = rootView.findViewById(id);
            if (textCollisionManagement == null) {
                break missingId;
            }

            id = R.id.text_function_selection;
            TextView textFunctionSelection = rootView.findViewById(id);
            if (textFunctionSelection == null) {
                break missingId;
            }

            id = R.id.text_ip_settings;
            TextView textIpSettings = rootView.findViewById(id);
            if (textIpSettings == null) {
                break missingId;
            }

            id = R.id.text_sensor_configuration;
            TextView textSensorConfiguration = rootView.findViewById(id);
            if (textSensorConfiguration == null) {
                break missingId;
            }

            id = R.id.text_speed_management;
            TextView textSpeedManagement = rootView.findViewById(id);
            if (textSpeedManagement == null) {
                break missingId;
            }

            id = R.id.text_system_configuration;
            TextView textSystemConfiguration = rootView.findViewById(id);
            if (textSystemConfiguration == null) {
                break missingId;
            }

            id = R.id.text_system_forklift;
            TextView textSystemForklift = rootView.findViewById(id);
            if (textSystemForklift == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups returned a view.
            return new FragmentSettingBinding((LinearLayout) rootView, ivAbout, ivCollision, ivForklift, ivIp,
                    ivIpSettings, ivLogo, ivRightAbout, ivRightCollision, ivRightConfig, ivRightSelect, ivRightSensor,
                    ivRightSpeed, ivSelect, ivSensor, ivSpeed, textAboutThisMachine, textCollisionManagement,
                    textFunctionSelection, textIpSettings, textSensorConfiguration, textSpeedManagement,
                    textSystemConfiguration, textSystemForklift);
        }
        // getResourceName turns the numeric ID into its package:type/entry name, so the message
        // names the view as it appears in the XML.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing a view therefore fails immediately at bind rather than later on a null
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
