/*
 * Integer x/y point; the no-argument constructor leaves both coordinates at 0.
 */
package com.arcsoft.app.wccalib.http.model.bean.calib;

public class ArcPoint {
    public int x;
    public int y;

    public ArcPoint(){}
    public ArcPoint(int x,int y){
        this.x = x;
        this.y = y;
    }


}
