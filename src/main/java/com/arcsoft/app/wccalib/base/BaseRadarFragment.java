/*
 * Radar setting screens built on this base prefill three distance fields from the fragment's
 * arguments and read them back as a RadarFormData. Callers store strings through the setter
 * methods before the view exists. onCreateView inflates the subclass layout and finds the three
 * EditTexts, and onViewCreated copies the stored strings into them. getValues then reads whatever
 * is currently typed. The arguments Bundle is the only state the setters and the view callbacks
 * share.
 */
package com.arcsoft.app.wccalib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.http.model.bean.setting.RadarFormData;

/**
 * 雷达设置 Fragment 的基类.
 * 通过 {@link #getArguments()} 中获取数据直接进行回显
 */
public abstract class BaseRadarFragment extends Fragment {
    /**
     * Stays null when the subclass layout has no view with the matching ID; onViewCreated
     * tolerates that, getValues does not.
     */
    protected EditText etDistanceFromThePromptArea;
    protected EditText etWarningDistance;
    protected EditText etBrakingDistance;

    /**
     * Keys under which the setters store each string in the arguments Bundle and onViewCreated
     * reads it back.
     */
    private static final String ET_DISTANCE_FROM_THE_PROMPT_AREA = "et_distance_from_the_prompt_area";
    private static final String ET_WARNING_DISTANCE = "et_warning_distance";
    private static final String ET_BRAKING_DISTANCE = "et_braking_distance";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        etDistanceFromThePromptArea = view.findViewById(R.id.et_distance_from_the_prompt_area);
        etWarningDistance = view.findViewById(R.id.et_warning_distance);
        etBrakingDistance = view.findViewById(R.id.et_braking_distance);
        return view;
    }

    /**
     * Must name a layout that holds the three EditText IDs looked up in onCreateView.
     */
    protected abstract int getLayoutResId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // A key that was never set gives null from getString, and setText(null) leaves the field
        // blank.
        if (arguments != null && etDistanceFromThePromptArea != null) {
            etDistanceFromThePromptArea.setText(arguments.getString(ET_DISTANCE_FROM_THE_PROMPT_AREA));
        }

        if (arguments != null && etWarningDistance != null) {
            etWarningDistance.setText(arguments.getString(ET_WARNING_DISTANCE));
        }

        if (arguments != null && etBrakingDistance != null) {
            etBrakingDistance.setText(arguments.getString(ET_BRAKING_DISTANCE));
        }
    }

    /**
     * Needs onCreateView to have run and found all three views, since each field is read without a
     * null check; an empty field gives an empty string.
     */
    public RadarFormData getValues() {
        RadarFormData respRadarFormData = new RadarFormData();
        respRadarFormData.setDistanceFromThePromptArea(etDistanceFromThePromptArea.getText().toString());
        respRadarFormData.setWarningDistance(etWarningDistance.getText().toString());
        respRadarFormData.setBrakingDistance(etBrakingDistance.getText().toString());
        return respRadarFormData;
    }

    /**
     * Only makes sure an arguments Bundle exists, creating an empty one when none is set.
     */
    public void setEtRadarCode(String str) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        setArguments(arguments);
    }

    /**
     * Reuses the existing Bundle so values stored by the other setters survive. The new text
     * reaches the field only at the next onViewCreated, not while the view is already showing, and
     * setArguments throws once the fragment's state has been saved.
     */
    public void setEtDistanceFromThePromptArea(String str) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString(ET_DISTANCE_FROM_THE_PROMPT_AREA, str);
        setArguments(arguments);
    }

    public void setEtWarningDistance(String str) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString(ET_WARNING_DISTANCE, str);
        setArguments(arguments);
    }

    public void setEtBrakingDistance(String str) {
        Bundle arguments = this.getArguments();
        if (arguments == null) {
            arguments = new Bundle();
        }
        arguments.putString(ET_BRAKING_DISTANCE, str);
        setArguments(arguments);
    }

}
