/*
 * Serializable form values for one radar: a code, three distances held as strings, and two
 * switches for car control and language prompts. Values come in through the constructor or the
 * setters and leave through the getters and toString. Nothing is parsed or validated, so the
 * distance strings keep whatever text was passed in.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting;

import java.io.Serializable;

public class RadarFormData implements Serializable {
    private String radarCode;
    /*到提示区距离：*/
    private String distanceFromThePromptArea;
    /*预警距离：*/
    private String warningDistance;
    /*制动距离：*/
    private String brakingDistance;
    /*是否开启车控：*/
    private boolean carControlSwitchState;
    /*是否开启语言提示：*/
    private boolean switchLanguagePromptsState;

    /**
     * Leaves the code and the three distance strings null and both switches false.
     */
    public RadarFormData() {
    }

    /**
     * Assigns the code, the three distance strings and the two switches from the arguments of the
     * same names.
     */
    public RadarFormData(String radarCode, String distanceFromThePromptArea, String warningDistance, String brakingDistance, String promptSpeed, String warningSpeed, String brakeSpeed, boolean carControlSwitchState, boolean switchLanguagePromptsState) {
        this.radarCode = radarCode;
        this.distanceFromThePromptArea = distanceFromThePromptArea;
        this.warningDistance = warningDistance;
        this.brakingDistance = brakingDistance;

        this.carControlSwitchState = carControlSwitchState;
        this.switchLanguagePromptsState = switchLanguagePromptsState;
    }

    public String getRadarCode() {
        return radarCode;
    }

    public void setRadarCode(String radarCode) {
        this.radarCode = radarCode;
    }

    public String getDistanceFromThePromptArea() {
        return distanceFromThePromptArea;
    }

    public void setDistanceFromThePromptArea(String distanceFromThePromptArea) {
        this.distanceFromThePromptArea = distanceFromThePromptArea;
    }

    public String getWarningDistance() {
        return warningDistance;
    }

    public void setWarningDistance(String warningDistance) {
        this.warningDistance = warningDistance;
    }

    public String getBrakingDistance() {
        return brakingDistance;
    }

    public void setBrakingDistance(String brakingDistance) {
        this.brakingDistance = brakingDistance;
    }

    /**
     * The boolean getters use the is prefix, following JavaBeans naming for primitive boolean
     * fields.
     */
    public boolean isCarControlSwitchState() {
        return carControlSwitchState;
    }

    public void setCarControlSwitchState(boolean carControlSwitchState) {
        this.carControlSwitchState = carControlSwitchState;
    }

    public boolean isSwitchLanguagePromptsState() {
        return switchLanguagePromptsState;
    }

    public void setSwitchLanguagePromptsState(boolean switchLanguagePromptsState) {
        this.switchLanguagePromptsState = switchLanguagePromptsState;
    }

    /**
     * Builds a one-line summary with strings in single quotes and booleans bare, for example
     * RadarFormData{radarCode='R1', distanceFromThePromptArea='3', ...,
     * carControlSwitchState=true, ...}. A null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "RadarFormData{" +
                "radarCode='" + radarCode + '\'' +
                ", distanceFromThePromptArea='" + distanceFromThePromptArea + '\'' +
                ", warningDistance='" + warningDistance + '\'' +
                ", brakingDistance='" + brakingDistance + '\'' +
                ", carControlSwitchState=" + carControlSwitchState +
                ", switchLanguagePromptsState=" + switchLanguagePromptsState +
                '}';
    }
}
