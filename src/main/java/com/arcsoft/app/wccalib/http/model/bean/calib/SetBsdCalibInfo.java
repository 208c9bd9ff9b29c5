/*
 * Wrapper that places a detail object under the field calibdata; that object is created with each
 * instance, so it is never null on a new one.
 */
package com.arcsoft.app.wccalib.http.model.bean.calib;

public class SetBsdCalibInfo {
    public SetBsdCalibInfoDetail calibdata = new SetBsdCalibInfoDetail();
}
