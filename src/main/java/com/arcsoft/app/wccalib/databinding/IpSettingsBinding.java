/*
 * Binds the ip_settings layout: a LinearLayout root holding a submit Button, two EditText fields
 * and two RelativeLayout rows. Both inflate overloads delegate to bind. bind resolves the five
 * children by ID in a fixed order and either builds the binding or throws, naming the first
 * missing ID.
 */
package com.arcsoft.app.wccalib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.arcsoft.app.wccalib.R;

// ip_settings 布局
public final class IpSettingsBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts it to LinearLayout and getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etBrakeAddress;

    @NonNull
    public final EditText etBrakePort;

    @NonNull
    public final RelativeLayout rlAddress;

    @NonNull
    public final RelativeLayout rlPort;

    /**
     * Parameter order mirrors bind's call. The two EditText and the two RelativeLayout arguments
     * share types, so swapping them would compile but mix up the views.
     */
    private IpSettingsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
            @NonNull EditText etBrakeAddress, @NonNull EditText etBrakePort, @NonNull RelativeLayout rlAddress,
            @NonNull RelativeLayout rlPort) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.etBrakeAddress = etBrakeAddress;
        this.etBrakePort = etBrakePort;
        this.rlAddress = rlAddress;
        this.rlPort = rlPort;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IpSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IpSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so attaching happens below only on request. A given parent still
        // supplies the layout parameters.
        View root = inflater.inflate(R.layout.ip_settings, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IpSettingsBinding bind(@NonNull View rootView) {
        // 任一必需视图缺失时跳出并报告其ID
        int id;
        missingId: {
            // Checks run in this order: button, address field, port field, then the two rows. If
            // only rl_port is missing, the first four pass and the message names rl_port.
            id = R.id.btn_submit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.et_brake_address;
            EditText etBrakeAddress = rootView.findViewById(id);
            if (etBrakeAddress == null) {
                break missingId;
            }

            id = R.id.et_brake_port;
            EditText etBrakePort = rootView.findViewById(id);
            if (etBrakePort == null) {
                break missingId;
            }

            id = R.id.rl_address;
            RelativeLayout rlAddress = rootView.findViewById(id);
            if (rlAddress == null) {
                break missingId;
            }

            id = R.id.rl_port;
            RelativeLayout rlPort = rootView.findViewById(id);
            if (rlPort == null) {
                break missingId;
            }

            // Reached only when all five lookups returned a view. The cast requires a LinearLayout
            // root.
            return new IpSettingsBinding((LinearLayout) rootView, btnSubmit, etBrakeAddress, etBrakePort, rlAddress,
                    rlPort);
        }
        // Converts the saved numeric ID into its resource name, so the exception text points at
        // the XML entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
