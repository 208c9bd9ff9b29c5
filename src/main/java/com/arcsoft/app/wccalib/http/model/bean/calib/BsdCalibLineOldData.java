/*
 * Mutable holder of calibration geometry in float coordinates: four standalone points, three line
 * segments each given by two endpoints, and a rectangular region, plus three int settings and a
 * color. The field defaults describe a complete starting layout, so a new instance already has
 * points and lines before any setter runs. Each value has its own getter and setter with no
 * validation and no link between fields. Callers must therefore keep endpoints and rectangle edges
 * consistent themselves.
 */
package com.arcsoft.app.wccalib.http.model.bean.calib;

import android.graphics.Color;

public class BsdCalibLineOldData {
    /* 校准直线数据 start */
    public int color = Color.BLACK;
    /**
     * The default points run down the left side at (40,40), (80,120), (80,200) and (50,280), with
     * y stepping by 80 from one point to the next.
     */
    private float point1_x = 40f;
    private float point1_y = 40f;
    private float point2_x = 80f;
    private float point2_y = 120f;
    private float point3_x = 80f;
    private float point3_y = 200f;
    private float point4_x = 50f;
    private float point4_y = 280f;
    private float line1_x1 = 150f;
    private float line1_y1 = 40f;
    private float line1_x2 = 160f;
    private float line1_y2 = 285f;
    private float line2_x1 = 240f;
    private float line2_y1 = 40f;
    private float line2_x2 = 240f;
    private float line2_y2 = 285f;
    private float line3_x1 = 320f;
    private float line3_y1 = 40f;
    private float line3_x2 = 320f;
    private float line3_y2 = 285f;
    /* 校准直线数据 end */
    /* 检测区域校正 start */
    private float roi_point_left = 0f;
    /**
     * Together with the left edge above, the top, right and bottom edges default to 0. The default
     * rectangle therefore has zero width and height until setters supply values.
     */
    private float roi_point_top = 0f;
    private float roi_point_right = 0f;
    private float roi_point_bottom = 0f;
    /**
     * checkPoint, limit_x and limit_y default to 1 rather than 0, and their setters accept any
     * int, including 0 or negative values.
     */
    private int checkPoint = 1;
    private int limit_x = 1;
    private int limit_y = 1;
    /* 检测区域校正 end */

    public int getColor() {
        return color;
    }

    /**
     * color is also public, so it can be changed directly as well as through this setter; it
     * starts as Color.BLACK.
     */
    public void setColor(int color) {
        this.color = color;
    }

    /**
     * Each accessor pair below reads or writes one field directly; nothing is clamped, so values
     * outside the drawing area pass through unchanged.
     */
    public float getPoint1_x() {
        return point1_x;
    }

    public void setPoint1_x(float point1_x) {
        this.point1_x = point1_x;
    }

    public float getPoint1_y() {
        return point1_y;
    }

    public void setPoint1_y(float point1_y) {
        this.point1_y = point1_y;
    }

    public float getPoint2_x() {
        return point2_x;
    }

    public void setPoint2_x(float point2_x) {
        this.point2_x = point2_x;
    }

    public float getPoint2_y() {
        return point2_y;
    }

    public void setPoint2_y(float point2_y) {
        this.point2_y = point2_y;
    }

    public float getPoint3_x() {
        return point3_x;
    }

    public void setPoint3_x(float point3_x) {
        this.point3_x = point3_x;
    }

    public float getPoint3_y() {
        return point3_y;
    }

    public void setPoint3_y(float point3_y) {
        this.point3_y = point3_y;
    }

    public float getPoint4_x() {
        return point4_x;
    }

    public void setPoint4_x(float point4_x) {
        this.point4_x = point4_x;
    }

    public float getPoint4_y() {
        return point4_y;
    }

    public void setPoint4_y(float point4_y) {
        this.point4_y = point4_y;
    }

    public float getLine1_x1() {
        return line1_x1;
    }

    public void setLine1_x1(float line1_x1) {
        this.line1_x1 = line1_x1;
    }

    public float getLine1_y1() {
        return line1_y1;
    }

    public void setLine1_y1(float line1_y1) {
        this.line1_y1 = line1_y1;
    }

    public float getLine1_x2() {
        return line1_x2;
    }

    public void setLine1_x2(float line1_x2) {
        this.line1_x2 = line1_x2;
    }

    public float getLine1_y2() {
        return line1_y2;
    }

    public void setLine1_y2(float line1_y2) {
        this.line1_y2 = line1_y2;
    }

    public float getLine2_x1() {
        return line2_x1;
    }

    public void setLine2_x1(float line2_x1) {
        this.line2_x1 = line2_x1;
    }

    public float getLine2_y1() {
        return line2_y1;
    }

    public void setLine2_y1(float line2_y1) {
        this.line2_y1 = line2_y1;
    }

    public float getLine2_x2() {
        return line2_x2;
    }

    public void setLine2_x2(float line2_x2) {
        this.line2_x2 = line2_x2;
    }

    public float getLine2_y2() {
        return line2_y2;
    }

    public void setLine2_y2(float line2_y2) {
        this.line2_y2 = line2_y2;
    }

    public float getLine3_x1() {
        return line3_x1;
    }

    public void setLine3_x1(float line3_x1) {
        this.line3_x1 = line3_x1;
    }

    public float getLine3_y1() {
        return line3_y1;
    }

    public void setLine3_y1(float line3_y1) {
        this.line3_y1 = line3_y1;
    }

    public float getLine3_x2() {
        return line3_x2;
    }

    public void setLine3_x2(float line3_x2) {
        this.line3_x2 = line3_x2;
    }

    public float getLine3_y2() {
        return line3_y2;
    }

    public void setLine3_y2(float line3_y2) {
        this.line3_y2 = line3_y2;
    }

    /**
     * The rectangle edges are set one side at a time, with no check that left <= right or top <=
     * bottom.
     */
    public float getRoi_point_left() {
        return roi_point_left;
    }

    public void setRoi_point_left(float roi_point_left) {
        this.roi_point_left = roi_point_left;
    }

    public float getRoi_point_top() {
        return roi_point_top;
    }

    public void setRoi_point_top(float roi_point_top) {
        this.roi_point_top = roi_point_top;
    }

    public float getRoi_point_right() {
        return roi_point_right;
    }

    public void setRoi_point_right(float roi_point_right) {
        this.roi_point_right = roi_point_right;
    }

    public float getRoi_point_bottom() {
        return roi_point_bottom;
    }

    public void setRoi_point_bottom(float roi_point_bottom) {
        this.roi_point_bottom = roi_point_bottom;
    }

    public int getCheckPoint() {
        return checkPoint;
    }

    public void setCheckPoint(int checkPoint) {
        this.checkPoint = checkPoint;
    }

    public int getLimit_x() {
        return limit_x;
    }

    public void setLimit_x(int limit_x) {
        this.limit_x = limit_x;
    }

    public int getLimit_y() {
        return limit_y;
    }

    public void setLimit_y(int limit_y) {
        this.limit_y = limit_y;
    }
}
