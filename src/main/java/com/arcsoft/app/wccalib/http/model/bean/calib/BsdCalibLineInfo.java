/*
 * Holds three flags and ten named points for calibration lines: four baseline points plus red,
 * yellow and green pairs. The constructor sets the flags false and gives each point its own
 * ArcPoint at (0,0). Callers can therefore write point.x without a null check, and no two points
 * share an object.
 */
package com.arcsoft.app.wccalib.http.model.bean.calib;

public class BsdCalibLineInfo {
    public Boolean resver;
    public Boolean show;
    public Boolean amplify;
    public ArcPoint baseline0;
    public ArcPoint baseline1;
    public ArcPoint baseline2;
    public ArcPoint baseline3;
    public ArcPoint red0;
    public ArcPoint red1;
    public ArcPoint yellow0;
    public ArcPoint yellow1;
    public ArcPoint green0;
    public ArcPoint green1;

    public BsdCalibLineInfo(){
        resver = false;
        show = false;
        amplify = false;
        baseline0 = new ArcPoint();
        baseline1 = new ArcPoint();
        baseline2 = new ArcPoint();
        baseline3 = new ArcPoint();
        red0 = new ArcPoint();
        red1 = new ArcPoint();
        yellow0 = new ArcPoint();
        yellow1 = new ArcPoint();
        green0 = new ArcPoint();
        green1 = new ArcPoint();
    }
}
