/*
 * Calibration update detail. amplify and show start null, resver starts false, calib gets a fresh
 * line-info object, and chnl is taken from CalibRep.getChannelIndex(0) when each instance is
 * constructed.
 */
package com.arcsoft.app.wccalib.http.model.bean.calib;

import com.arcsoft.app.wccalib.rep.calib.CalibRep;

public class SetBsdCalibInfoDetail {
    public Boolean amplify;
    public Boolean show;
    public BsdCalibLineInfo calib = new BsdCalibLineInfo();
    public int chnl = CalibRep.getChannelIndex(0);
    public Boolean resver = false;
}
