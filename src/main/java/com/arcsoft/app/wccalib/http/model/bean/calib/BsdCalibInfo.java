/*
 * Calibration record with an image string, a picture type, three flags and nested line data. The
 * constructor sets every field except image, which stays null.
 */
package com.arcsoft.app.wccalib.http.model.bean.calib;

public class BsdCalibInfo {
    public String image;
    public Integer picType;
    public Boolean resver;
    public Boolean show;
    public Boolean amplify;

    public BsdCalibLineInfo calib;

    public BsdCalibInfo(){
        picType = 0;
        resver = false;
        show = false;
        amplify = false;
        calib = new BsdCalibLineInfo();
    }
}
