/*
 * Draws an adjustable calibration overlay and lets a caller pick and drag any of its handles. The
 * overlay is a four-point polyline, three colored segments with circular end handles, translucent
 * bands filled between them, and a gray tint over the whole view. The constructor scales the dp
 * defaults by screen density, and from then on all coordinates are in pixels. A caller first
 * passes a touch position to checkPoint, which stores the code of the nearest handle within the
 * touch tolerance; later movePoint, movePointByH or movePointByCtrl calls shift that handle by
 * pixel deltas, and in most cases each axis moves only if its new position stays inside the view
 * margins. Nothing here calls invalidate, so redrawing after a move or a setter call is up to the
 * caller.
 */
package com.arcsoft.app.wccalib.ui.bizview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;

/**
 * Handles are drawn as filled circles of mPointRadius but hit-tested as single points, so the
 * touch tolerance, not the drawn circle, decides whether a touch picks a handle.
 */
public class BsdCaliAreaView extends View {
    //保存线段的开始点和结束点坐标
    //点1-2, 直线1;点2-3，直线2, 点3-4，直线3
    //开始点 ---> 结束点
    public int color = Color.BLACK;
    /**
     * Polyline vertices 1 to 4, written here in dp and turned into pixels by the constructor, so
     * the getters and setters work in pixels.
     */
    private float point1_x = 25, point1_y = 719, point2_x = 429, point2_y = 719, point3_x = 776, point3_y = 719, point4_x = 1200, point4_y = 719;
    /**
     * Endpoints of the red line1, the yellow line2 and the green line3; each default pair shares
     * one y, so every segment starts horizontal, with line3 highest on screen and line1 lowest,
     * just above the polyline.
     */
    private float line1_x1 = 25, line1_y1 = 540, line1_x2 = 1200, line1_y2 = 540, line2_x1 = 25, line2_y1 = 370, line2_x2 = 1200, line2_y2 = 370, line3_x1 = 25, line3_y1 = 169, line3_x2 = 1200, line3_y2 = 169;
    /**
     * Two ROI corners, (left, top) and (right, bottom), which start at zero and take part in hit
     * testing and moving through codes 51 and 52.
     */
    private float roi_point_left = 0, roi_point_top = 0, roi_point_right = 0, roi_point_bottom = 0;
    /**
     * Code of the handle picked by the last checkPoint call: 1 to 4 for polyline vertices; 11/12,
     * 21/22 and 31/32 for the left/right ends of line1, line2 and line3; 51/52 for the ROI
     * corners; -1 for none.
     */
    private int checkPoint = -1;

    private static final float POINT_RADIUS_DP = 12.0f; // 圆点半径，dp
    /**
     * Field initializers run after the View super constructor, so getResources works here and
     * mDensity is set before the constructor body scales the coordinates.
     */
    private float mDensity = getResources().getDisplayMetrics().density;
    /**
     * 12 dp in pixels, used for the drawn handle circles and, plus 3 px, for the touch tolerance.
     */
    private float mPointRadius = POINT_RADIUS_DP * mDensity;  // 实际半径
    /**
     * Squared pixel distance, compared directly with the squared distances in checkPoint so no
     * square root is needed; at density 2 the radius is 24 px, so a touch must land within 27 px
     * of a handle, a threshold of 729.
     */
    private float mTouchThreshold = (float) Math.pow(mPointRadius + 3, 2); // 触控容差，可根据需要调整
    /**
     * Squared distances from the last touch to each handle: indices 0-3 hold the polyline
     * vertices, 4-9 the segment ends (left then right for line1, line2, line3), and 10-11 the ROI
     * corners.
     */
    private double[] mDistance = new double[12];
    /**
     * Affects drawing only: when true, onDraw adds a dashed border around the view.
     */
    private boolean bEditMode = false;
    /**
     * Margins in dp that a moved handle must stay strictly inside on each axis.
     */
    private int limit_x = 1;
    private int limit_y = 1;

    public boolean isbEditMode() {
        return bEditMode;
    }

    /**
     * Only stores the flag; the border appears or disappears on the next draw.
     */
    public void setbEditMode(boolean bEditMode) {
        this.bEditMode = bEditMode;
    }

    public BsdCaliAreaView(Context context) {
        this(context, null);
    }

    /**
     * Used for XML inflation; the one-argument constructor delegates here, so the density scaling
     * below happens exactly once on either path.
     */
    public BsdCaliAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        {
            // Convert every dp default to pixels once; at density 2, point1 (25, 719) becomes (50,
            // 1438), while the ROI corners stay at zero.
            point1_x = point1_x * mDensity;
            point1_y = point1_y * mDensity;
            point2_x = point2_x * mDensity;
            point2_y = point2_y * mDensity;
            point3_x = point3_x * mDensity;
            point3_y = point3_y * mDensity;
            point4_x = point4_x * mDensity;
            point4_y = point4_y * mDensity;
            line1_x1 = line1_x1 * mDensity;
            line1_y1 = line1_y1 * mDensity;
            line1_x2 = line1_x2 * mDensity;
            line1_y2 = line1_y2 * mDensity;
            line2_x1 = line2_x1 * mDensity;
            line2_y1 = line2_y1 * mDensity;
            line2_x2 = line2_x2 * mDensity;
            line2_y2 = line2_y2 * mDensity;
            line3_x1 = line3_x1 * mDensity;
            line3_y1 = line3_y1 * mDensity;
            line3_x2 = line3_x2 * mDensity;
            line3_y2 = line3_y2 * mDensity;
            roi_point_left = roi_point_left * mDensity;
            roi_point_top = roi_point_top * mDensity;
            roi_point_right = roi_point_right * mDensity;
            roi_point_bottom = roi_point_bottom * mDensity;
        }
    }

    /**
     * The coordinate accessors below read and write pixel values, not the dp defaults; the setters
     * only assign, with no bounds check and no redraw.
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

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A new Paint is made each frame, and its style, color and path effect carry over from one
        // drawing step to the next, so the order of the steps below matters.
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStrokeWidth(3);
        // Polyline 1-2-3-4 in the caller-set color with a 3 px stroke.
        canvas.drawLine(point1_x, point1_y, point2_x, point2_y, paint);
        canvas.drawLine(point2_x, point2_y, point3_x, point3_y, paint);
        canvas.drawLine(point3_x, point3_y, point4_x, point4_y, paint);
        // Fill style for the four polyline handle circles.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawCircle(point1_x, point1_y, mPointRadius, paint);
        canvas.drawCircle(point2_x, point2_y, mPointRadius, paint);
        canvas.drawCircle(point3_x, point3_y, mPointRadius, paint);
        canvas.drawCircle(point4_x, point4_y, mPointRadius, paint);
        if (bEditMode) {
            // --- 设置样式为描边 ---
            paint.setStyle(Paint.Style.STROKE); // 绘制边框
            // The dash effect stays on the paint afterward, so in edit mode the three colored
            // segments below are also stroked dashed.
            paint.setPathEffect(new DashPathEffect(new float[]{3, 3}, 0));
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }

        //线段
        paint.setStrokeWidth(3);
        // Segment colors are fixed (line1 red, line2 yellow, line3 green) and match the bands each
        // one bounds.
        paint.setColor(Color.RED);
        canvas.drawLine(line1_x1, line1_y1, line1_x2, line1_y2, paint);
        paint.setColor(Color.YELLOW);
        canvas.drawLine(line2_x1, line2_y1, line2_x2, line2_y2, paint);
        paint.setColor(Color.GREEN);
        canvas.drawLine(line3_x1, line3_y1, line3_x2, line3_y2, paint);
        //线段的点
        paint.setStyle(Paint.Style.FILL);
        // Each endpoint handle takes its segment's color and the same radius as the polyline
        // handles.
        paint.setColor(Color.RED);
        canvas.drawCircle(line1_x1, line1_y1, mPointRadius, paint);
        canvas.drawCircle(line1_x2, line1_y2, mPointRadius, paint);
        paint.setColor(Color.YELLOW);
        canvas.drawCircle(line2_x1, line2_y1, mPointRadius, paint);
        canvas.drawCircle(line2_x2, line2_y2, mPointRadius, paint);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(line3_x1, line3_y1, mPointRadius, paint);
        canvas.drawCircle(line3_x2, line3_y2, mPointRadius, paint);
        //缩小矩形区域的凸出部分
        float leftoffset = 0;
        // The bands are inset 2 px from their bounding lines: the upper edge moves down (+) and
        // the lower edge moves up (-), so the fill sits between the strokes; the left and right
        // offsets are 0, so the bands reach the segment ends.
        float rightoffset = 0;
        float topoffset_red = 2;
        float topoffset_yellow = 2;
        float topoffset_green = 2;
        float bottomoffset_yellow = 2;  //收回凸出部分
        float bottomoffset_red = 2;
        float bottomoffset_blue = 2;
        //13区
        paint.setColor(Color.argb(50, 0, 255, 0));
        paint.setStyle(Paint.Style.FILL);
        // Band between the green line3 and the yellow line2, filled translucent green (alpha 50 of
        // 255); its corners follow each segment's own endpoints, so tilting a segment tilts the
        // band.
        Path path13 = new Path();
        path13.moveTo(line3_x1 + leftoffset, line3_y1 + topoffset_green);//绿色
        path13.lineTo(line3_x2 - rightoffset, line3_y2 + topoffset_green);//绿色
        path13.lineTo(line2_x2 - rightoffset, line2_y2 - bottomoffset_yellow);//黄色（终点的点位）
        path13.lineTo(line2_x1 + leftoffset, line2_y1 - bottomoffset_yellow);//黄色
        path13.lineTo(line3_x1 + leftoffset, line3_y1 + topoffset_green);//绿色
        path13.close();
        canvas.drawPath(path13, paint);
        //12区
        paint.setColor(Color.argb(50, 255, 255, 0));
        paint.setStyle(Paint.Style.FILL);
        // Band between the yellow line2 and the red line1, in translucent yellow, built the same
        // way.
        Path path12 = new Path();
        path12.moveTo(line2_x1 + leftoffset, line2_y1 + topoffset_yellow);//黄色
        path12.lineTo(line2_x2 - rightoffset, line2_y2 + topoffset_yellow);//黄色
        path12.lineTo(line1_x2 - rightoffset, line1_y2 - bottomoffset_red);//红色（终点的点位）
        path12.lineTo(line1_x1 + leftoffset, line1_y1 - bottomoffset_red);//红色
        path12.lineTo(line2_x1 + leftoffset, line2_y1 + topoffset_yellow);//黄色
        path12.close();
        canvas.drawPath(path12, paint);
        //11区
        paint.setColor(Color.argb(50, 255, 0, 0));
        paint.setStyle(Paint.Style.FILL);
        // Band between the red line1 and the polyline; after the right end of line1 it walks from
        // point4 back to point1, so its lower edge follows every bend of the polyline.
        Path path11 = new Path();
        path11.moveTo(line1_x1 + leftoffset, line1_y1 + topoffset_red);//红色
        path11.lineTo(line1_x2 - rightoffset, line1_y2 + topoffset_red);//红色
        path11.lineTo(point4_x - rightoffset, point4_y - bottomoffset_blue);//折线（终点的点位）
        path11.lineTo(point3_x - rightoffset, point3_y - bottomoffset_blue);//折线
        path11.lineTo(point2_x - rightoffset, point2_y - bottomoffset_blue);//折线
        path11.lineTo(point1_x - rightoffset, point1_y - bottomoffset_blue);//折线
        path11.lineTo(line1_x1 + leftoffset, line1_y1 + topoffset_red);//红色
        path11.close();
        canvas.drawPath(path11, paint);
        //灰色区
        canvas.drawColor(Color.argb(50, 51, 51, 51));
    }


    /**
     * Handle code from the last checkPoint call; it is -1 before any call or when nothing was hit.
     */
    public int getCheckPoint() {
        return checkPoint;
    }

    /**
     * Hit test in view pixels: stores the squared distance from the touch to each of the twelve
     * handles in mDistance, then takes the smallest, and picks nothing if that exceeds
     * mTouchThreshold. Example at density 2: a touch at (60, 1440) is 104 squared px from point1
     * at (50, 1438), under 729, so checkPoint becomes 1 unless another handle is closer.
     */
    public void checkPoint(int position_x, int position_y) {
        LogUtils.d("11111", "position_x " + position_x + " , position_y " + position_y);
        // 计算触摸点与各圆点的距离，找出最近的一个（或在容差内）
        double disToPoint1 = Math.pow(Math.abs(position_x - point1_x), 2) + Math.pow(Math.abs(position_y - point1_y), 2);
        mDistance[0] = disToPoint1;
        double disToPoint2 = Math.pow(Math.abs(position_x - point2_x), 2) + Math.pow(Math.abs(position_y - point2_y), 2);
        mDistance[1] = disToPoint2;
        double disToPoint3 = Math.pow(Math.abs(position_x - point3_x), 2) + Math.pow(Math.abs(position_y - point3_y), 2);
        mDistance[2] = disToPoint3;
        double disToPoint4 = Math.pow(Math.abs(position_x - point4_x), 2) + Math.pow(Math.abs(position_y - point4_y), 2);
        mDistance[3] = disToPoint4;
        // ==================================================
        double disToLine1Point1 = Math.pow(Math.abs(position_x - line1_x1), 2) + Math.pow(Math.abs(position_y - line1_y1), 2);
        mDistance[4] = disToLine1Point1;
        double disToLine1Point2 = Math.pow(Math.abs(position_x - line1_x2), 2) + Math.pow(Math.abs(position_y - line1_y2), 2);
        mDistance[5] = disToLine1Point2;
        double disToLine2Point1 = Math.pow(Math.abs(position_x - line2_x1), 2) + Math.pow(Math.abs(position_y - line2_y1), 2);
        mDistance[6] = disToLine2Point1;
        double disToLine2Point2 = Math.pow(Math.abs(position_x - line2_x2), 2) + Math.pow(Math.abs(position_y - line2_y2), 2);
        mDistance[7] = disToLine2Point2;
        double disToLine3Point1 = Math.pow(Math.abs(position_x - line3_x1), 2) + Math.pow(Math.abs(position_y - line3_y1), 2);
        mDistance[8] = disToLine3Point1;
        double disToLin3Point2 = Math.pow(Math.abs(position_x - line3_x2), 2) + Math.pow(Math.abs(position_y - line3_y2), 2);
        mDistance[9] = disToLin3Point2;
        // ================================================
        double disToRoiPointLeft = Math.pow(Math.abs(position_x - roi_point_left), 2) + Math.pow(Math.abs(position_y - roi_point_top), 2);
        mDistance[10] = disToRoiPointLeft;
        double disToRoiPointRight = Math.pow(Math.abs(position_x - roi_point_right), 2) + Math.pow(Math.abs(position_y - roi_point_bottom), 2);
        mDistance[11] = disToRoiPointRight;

        // getMinDistance reads the array filled just above, so it must run after these twelve
        // stores.
        double minDistance = getMinDistance();
        if (minDistance > mTouchThreshold) {
            // Too far from every handle: any earlier pick is cleared, so a later move call does
            // nothing.
            checkPoint = -1;
        } else {
            // The minimum is matched back by exact equality in this fixed order, so when two
            // handles are equally close the earlier one in the chain wins.
            if (minDistance == disToPoint1) {
                checkPoint = 1;
            } else if (minDistance == disToPoint2) {
                checkPoint = 2;
            } else if (minDistance == disToPoint3) {
                checkPoint = 3;
            } else if (minDistance == disToPoint4) {
                checkPoint = 4;
            } else if (minDistance == disToLine1Point1) {
                checkPoint = 11;
            } else if (minDistance == disToLine1Point2) {
                checkPoint = 12;
            } else if (minDistance == disToLine2Point1) {
                checkPoint = 21;
            } else if (minDistance == disToLine2Point2) {
                checkPoint = 22;
            } else if (minDistance == disToLine3Point1) {
                checkPoint = 31;
            } else if (minDistance == disToLin3Point2) {
                checkPoint = 32;
            } else if (minDistance == disToRoiPointLeft) {
                checkPoint = 51;
            } else if (minDistance == disToRoiPointRight) {
                checkPoint = 52;
            } else {
                checkPoint = -1;
            }
        }
    }

    /******
     * 通过分别移动线段的两个端点来移动线段
     ***/
    public int movePointByH(int deltaX, int deltaY) {
        // Only the line1 handles (11 and 12) respond; any other code leaves everything unchanged.
        // Each axis is checked on its own, in dp, against the margins. A y change is copied to the
        // other end so line1 stays horizontal, and if the dragged end's y fails the check, neither
        // end moves vertically. Always returns 0.
        if (checkPoint == 11) {  //移动线段的左端点
            if (isInAreaX(line1_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line1_x1 += deltaX;
            }
            if (isInAreaY(line1_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line1_y1 += deltaY;
                line1_y2 = line1_y1;    //水平移动没有高度变化
            }
        } else if (checkPoint == 12) {  //移动线段的右端点
            if (isInAreaX(line1_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line1_x2 += deltaX;
            }
            if (isInAreaY(line1_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line1_y2 += deltaY;
                line1_y1 = line1_y2;    //水平移动没有高度变化
            }
        }

        return 0;
    }

    /*****
     * 通过分别移动识别到的点来移动线段
     ****/
    public int movePoint(int deltaX, int deltaY) {
        // Moves the handle picked by checkPoint by pixel deltas, checking x and y separately, so a
        // drag against one edge still slides along the other. The check is done in dp: at density
        // 2 with a 2400 px wide view, x must be above 1 and below 1199 dp, so a point at 2390 px
        // moved by +10 would land at 1200 dp and keep its x. Code -1 moves nothing, and the method
        // always returns 0.
        if (checkPoint == 1) {
            //移动线段的左端点,当前点相对变化坐标
            if (isInAreaX(point1_x / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                point1_x += deltaX;
            }
            if (isInAreaY(point1_y / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                point1_y += deltaY;
            }
        } else if (checkPoint == 2) {
            //移动线段的左端点,当前点相对变化坐标
            if (isInAreaX(point2_x / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                point2_x += deltaX;
            }
            if (isInAreaY(point2_y / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                point2_y += deltaY;
            }
        } else if (checkPoint == 3) {
            if (isInAreaX(point3_x / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                point3_x += deltaX;
            }
            if (isInAreaY(point3_y / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                point3_y += deltaY;
            }
        } else if (checkPoint == 4) {
            if (isInAreaX(point4_x / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                point4_x += deltaX;
            }
            if (isInAreaY(point4_y / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                point4_y += deltaY;
            }
        } else if (checkPoint == 11) {
            if (isInAreaX(line1_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line1_x1 += deltaX;
            }
            if (isInAreaY(line1_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                // Unlike in movePointByH, the two ends of line1 move independently here, so the
                // segment can tilt.
                line1_y1 += deltaY;
            }
        } else if (checkPoint == 12) {
            if (isInAreaX(line1_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line1_x2 += deltaX;
            }
            if (isInAreaY(line1_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line1_y2 += deltaY;
            }
        } else if (checkPoint == 21) {
            if (isInAreaX(line2_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line2_x1 += deltaX;
            }
            if (isInAreaY(line2_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line2_y1 += deltaY;
            }
        } else if (checkPoint == 22) {
            if (isInAreaX(line2_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line2_x2 += deltaX;
            }
            if (isInAreaY(line2_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line2_y2 += deltaY;
            }
        } else if (checkPoint == 31) {
            if (isInAreaX(line3_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line3_x1 += deltaX;
            }
            if (isInAreaY(line3_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line3_y1 += deltaY;
            }
        } else if (checkPoint == 32) {
            if (isInAreaX(line3_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line3_x2 += deltaX;
            }
            if (isInAreaY(line3_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line3_y2 += deltaY;
            }
        } else if (checkPoint == 51) {
            if (isInAreaX(roi_point_left / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                roi_point_left += deltaX;
            }
            if (isInAreaY(roi_point_top / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                roi_point_top += deltaY;
            }
        } else if (checkPoint == 52) {
            if (isInAreaX(roi_point_right / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                roi_point_right += deltaX;
            }
            if (isInAreaY(roi_point_bottom / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                roi_point_bottom += deltaY;
            }
        }
        return 0;
    }

    /*****
     * 通过分别移动识别到的点来移动线段
     ****/
    public int movePointByCtrl(int deltaX, int deltaY, boolean bCtrl) {
        // Same as movePoint, except that when bCtrl is false the bounds check is skipped for
        // polyline vertices 1 to 4, which can then move past the view margins; segment ends and
        // ROI corners stay bounded whatever bCtrl is. Always returns 0.
        if (checkPoint == 1) {
            //移动线段的左端点,当前点相对变化坐标
            if (isInAreaX(point1_x / mDensity + deltaX / mDensity, getWidth() / mDensity) || !bCtrl) {
                point1_x += deltaX;
            }
            if (isInAreaY(point1_y / mDensity + deltaY / mDensity, getHeight() / mDensity) || !bCtrl) {
                point1_y += deltaY;
            }
        } else if (checkPoint == 2) {
            //移动线段的左端点,当前点相对变化坐标
            if (isInAreaX(point2_x / mDensity + deltaX / mDensity, getWidth() / mDensity) || !bCtrl) {
                point2_x += deltaX;
            }
            if (isInAreaY(point2_y / mDensity + deltaY / mDensity, getHeight() / mDensity) || !bCtrl) {
                point2_y += deltaY;
            }
        } else if (checkPoint == 3) {
            if (isInAreaX(point3_x / mDensity + deltaX / mDensity, getWidth() / mDensity) || !bCtrl) {
                point3_x += deltaX;
            }
            if (isInAreaY(point3_y / mDensity + deltaY / mDensity, getHeight() / mDensity) || !bCtrl) {
                point3_y += deltaY;
            }
        } else if (checkPoint == 4) {
            if (isInAreaX(point4_x / mDensity + deltaX / mDensity, getWidth() / mDensity) || !bCtrl) {
                point4_x += deltaX;
            }
            if (isInAreaY(point4_y / mDensity + deltaY / mDensity, getHeight() / mDensity) || !bCtrl) {
                point4_y += deltaY;
            }
        } else if (checkPoint == 11) {
            if (isInAreaX(line1_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line1_x1 += deltaX;
            }
            if (isInAreaY(line1_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line1_y1 += deltaY;
            }
        } else if (checkPoint == 12) {
            if (isInAreaX(line1_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line1_x2 += deltaX;
            }
            if (isInAreaY(line1_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line1_y2 += deltaY;
            }
        } else if (checkPoint == 21) {
            if (isInAreaX(line2_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line2_x1 += deltaX;
            }
            if (isInAreaY(line2_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line2_y1 += deltaY;
            }
        } else if (checkPoint == 22) {
            if (isInAreaX(line2_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line2_x2 += deltaX;
            }
            if (isInAreaY(line2_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line2_y2 += deltaY;
            }
        } else if (checkPoint == 31) {
            if (isInAreaX(line3_x1 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line3_x1 += deltaX;
            }
            if (isInAreaY(line3_y1 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line3_y1 += deltaY;
            }
        } else if (checkPoint == 32) {
            if (isInAreaX(line3_x2 / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                line3_x2 += deltaX;
            }
            if (isInAreaY(line3_y2 / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                line3_y2 += deltaY;
            }
        } else if (checkPoint == 51) {
            if (isInAreaX(roi_point_left / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                roi_point_left += deltaX;
            }
            if (isInAreaY(roi_point_top / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                roi_point_top += deltaY;
            }
        } else if (checkPoint == 52) {
            if (isInAreaX(roi_point_right / mDensity + deltaX / mDensity, getWidth() / mDensity)) {
                roi_point_right += deltaX;
            }
            if (isInAreaY(roi_point_bottom / mDensity + deltaY / mDensity, getHeight() / mDensity)) {
                roi_point_bottom += deltaY;
            }
        }
        return 0;
    }

    /**
     * Strict inequalities in dp: with a width of 600 dp and limit_x 1, x must be above 1 and below
     * 599, so a position exactly on a margin is rejected.
     */
    private boolean isInAreaX(float point_x, float point_limit) {
        return point_x > limit_x && point_x < point_limit - limit_x;
    }

    /**
     * The same test vertically, using limit_y and the view height in dp.
     */
    private boolean isInAreaY(float point_y, float point_limit) {
        return point_y > limit_y && point_y < point_limit - limit_y;
    }

    /**
     * Linear scan for the smallest squared distance in mDistance; before any checkPoint call every
     * entry is still the default 0, so the result is 0.
     */
    public double getMinDistance() {
        double min = mDistance[0];
        for (int i = 1; i < mDistance.length; i++) {
            min = min < mDistance[i] ? min : mDistance[i];
        }
        return min;
    }

    /**
     * Maps the picked handle to a list position in its own order: the green line3 ends are 0-1,
     * the yellow line2 ends 2-3, the red line1 ends 4-5, and the polyline vertices 6-9. ROI codes
     * 51 and 52 and the code -1 have no position and return -1.
     */
    public int getCheckPointToSpinnerPosition() {
        switch (checkPoint) {
            case 1:
                return 6;
            case 2:
                return 7;
            case 3:
                return 8;
            case 4:
                return 9;
            case 11:
                return 4;
            case 12:
                return 5;
            case 21:
                return 2;
            case 22:
                return 3;
            case 31:
                return 0;
            case 32:
                return 1;
            case -1:
            default:
                return -1;
        }
    }
}
