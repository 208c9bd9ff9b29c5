/*
 * Draws a round directional control with four ring sectors (right, bottom, left, top) around a
 * center disc, and reports presses to a listener. onSizeChanged builds the shape paths and
 * hit-test regions in a coordinate system centered on the view. After a size change, the first
 * onDraw stores the inverse of the translated canvas matrix in mMapMatrix. onTouchEvent uses that
 * matrix to map raw touch points into the centered space before testing regions. A press selects
 * an area, notifies the listener and redraws the highlight. A release or cancel clears the
 * selection and notifies again. centerColor sets the color of the disc.
 */
package com.arcsoft.app.wccalib.ui.bizview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

public class RemoteControlMenu extends View {

    private int mWidth;
    private int mHeight;

    private int bigRadius;
    private int smallRadius;

    private RectF bigRectF;
    private RectF smallRectF;

    /** 内圆与扇形之间的间距 **/
    private int padding = 20;

    /** 每个扇形的弧度 **/
    private int sweepAngel = 80;

    /** 相邻扇形之间的间隙角度 **/
    private int offsetAngel;

    /**
     * Status code for the center disc, mapped to a color in onDraw; setCenterColor repaints at
     * once.
     */
    private int centerColor = 1;

    private Path selectedPath;
    private Paint mPaint;
    /**
     * Area picked on the last press, reset to INVALID on release.
     */
    private int mTouchArea = TouchArea.INVALID;
    private int unselectedColor = 0xff4C5165;
    private int selectedColor = 0xffDD9181;
    private int centerColorGreen = 0xff00FF00;
    private int centerColorYellow = 0xffFFFF00;
    private int centerColorRed = 0xffFF0000;
    private int centerColorBlack = 0xff000000;
    /**
     * True from a press until release or cancel; onDraw highlights a sector only while it is true.
     */
    private boolean isSelected = false;

    public int getCenterColor() {
        return centerColor;
    }

    public void setCenterColor(int centerColor){
        this.centerColor = centerColor;
        invalidate();
    }

    private MenuListener mListener;

    @IntDef({TouchArea.INVALID, TouchArea.LEFT, TouchArea.TOP, TouchArea.RIGHT, TouchArea.BOTTOM, TouchArea.CENTER})
    @Retention(RetentionPolicy.SOURCE)
    private  @interface TouchArea {
        // 无效区域
        int INVALID = 0;
        // 左边
        int LEFT = 1;
        // 上面
        int TOP = 2;
        // 右边
        int RIGHT = 3;
        // 底部
        int BOTTOM = 4;
        // 中心
        int CENTER = 5;
    }

    public RemoteControlMenu(Context context) {
        this(context, null);
    }

    public RemoteControlMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RemoteControlMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(unselectedColor);

        // (360 - 80 * 4) / 4 = 10 degrees of gap between neighbouring sectors.
        offsetAngel = (360 - sweepAngel * 4) / 4;

        bigRectF = new RectF();
        smallRectF = new RectF();

        topRegion = new Region();
        bottomRegion = new Region();
        leftRegion = new Region();
        rightRegion = new Region();
        centerRegion = new Region();
        globalRegion = new Region();

        topPath = new Path();
        bottomPath = new Path();
        leftPath = new Path();
        rightPath = new Path();
        centerPath = new Path();

        mMapMatrix = new Matrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float[]  position = {event.getX(), event.getY()};
        Log.d("zhen", "原始触摸位置：" + Arrays.toString(position)  + " mMapMatrix: " + mMapMatrix);
        // Example: in a 400x400 view the inverse matrix maps a touch at (200, 200) to (0, 0),
        // inside centerRegion. Until the first draw after a size change, the matrix is identity
        // and the raw coordinates are tested unshifted.
        mMapMatrix.mapPoints(position);
        int x = (int) position[0];
        int y = (int) position[1];
        Log.w("zhen", "转换后的触摸位置：" + Arrays.toString(position) + " mMapMatrix: " + mMapMatrix);

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 后判断的区域优先
                int touchArea = TouchArea.INVALID;
                if (leftRegion.contains(x, y)) {
                    touchArea = TouchArea.LEFT;
                }
                if (topRegion.contains(x, y)) {
                    touchArea = TouchArea.TOP;
                }
                if (rightRegion.contains(x, y)) {
                    touchArea = TouchArea.RIGHT;
                }
                if (bottomRegion.contains(x, y)) {
                    touchArea = TouchArea.BOTTOM;
                }
                if (centerRegion.contains(x, y)) {
                    touchArea = TouchArea.CENTER;
                }
               // Set even when no region matched, so a press outside every shape reports (INVALID,
               // true) and highlights nothing.
               isSelected = true;
                mTouchArea = touchArea;
                Log.w("zhen","按钮状态 mTouchArea " + mTouchArea + " isSelected: " + isSelected);
                if (mListener != null) {
                    mListener.onMenuClicked(mTouchArea,isSelected);
                }
               invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                if (leftRegion.contains(x, y)) {
                } else if (topRegion.contains(x, y)) {
                } else if (rightRegion.contains(x, y)) {
                } else if (bottomRegion.contains(x, y)) {
                } else if (centerRegion.contains(x, y)) {
                }
                // UP, or CANCEL when a parent takes the gesture, always clears to INVALID (0).
                isSelected = false;
                mTouchArea = TouchArea.INVALID;
                Log.w("zhen","按钮状态 mTouchArea " + mTouchArea + " isSelected: " + isSelected);
                if (mListener != null) {
                    // The listener gets (INVALID, false) on every release, whatever area was
                    // pressed.
                    mListener.onMenuClicked(mTouchArea,isSelected);
                }
                invalidate();
                break;
            default:
                break;
        }
        // Returning true claims the whole gesture, so later MOVE and UP events arrive here; MOVE
        // falls to the default case and is ignored.
        return true ;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        mHeight = h;
        // Example for 400x300: bigRadius = (300 - 100) / 2 = 100, smallRadius = (100 - 20) / 2 =
        // 40. The disc radius is 40, and each sector runs from radius 60 (smallRadius + padding)
        // out to 100.
        bigRadius = (Math.min(w, h) - 50 * 2) / 2;
        bigRectF.set(-bigRadius, -bigRadius, bigRadius, bigRadius);
        smallRadius = (bigRadius - padding) / 2;
        smallRectF.set(-smallRadius - padding, -smallRadius - padding, smallRadius + padding, smallRadius + padding);

        // Back to identity so the next onDraw computes the inverse for the new size.
        mMapMatrix.reset();

        // Clip bounds for setPath, centered on the origin like the paths, so each region matches
        // its shape.
        globalRegion.set(-mWidth / 2, -mHeight / 2, mWidth / 2, mHeight / 2);

        centerPath.reset();
        centerPath.addCircle(0, 0, smallRadius, Path.Direction.CW);
        centerRegion.setPath(centerPath, globalRegion);


        // Canvas angles start at 3 o'clock and grow clockwise. The sectors span right -40..40,
        // bottom 50..130, left 140..220 and top 230..310, each starting 80 + 10 degrees after the
        // last.
        float startPosition = -sweepAngel / 2.0f;
        rightPath.reset();
        // The outer arc sweeps 84 degrees, then arcTo runs the inner arc back 80 degrees from its
        // own start, joined by a line. close() seals the ring sector.
        rightPath.addArc(bigRectF, startPosition, sweepAngel + 4);
        startPosition = startPosition + sweepAngel;
        rightPath.arcTo(smallRectF, startPosition, -sweepAngel);
        rightPath.close();
        rightRegion.setPath(rightPath, globalRegion);


        startPosition = startPosition + offsetAngel;
        bottomPath.reset();
        bottomPath.addArc(bigRectF, startPosition, sweepAngel + 4);
        startPosition = startPosition + sweepAngel;
        bottomPath.arcTo(smallRectF, startPosition, -sweepAngel);
        bottomPath.close();
        bottomRegion.setPath(bottomPath, globalRegion);

        startPosition = startPosition + offsetAngel;
        leftPath.reset();
        leftPath.addArc(bigRectF, startPosition, sweepAngel + 4);
        startPosition = startPosition + sweepAngel;
        leftPath.arcTo(smallRectF, startPosition, -sweepAngel);
        leftPath.close();
        leftRegion.setPath(leftPath, globalRegion);

        startPosition = startPosition + offsetAngel;
        topPath.reset();
        topPath.addArc(bigRectF, startPosition, sweepAngel + 4);
        startPosition = startPosition + sweepAngel;
        topPath.arcTo(smallRectF, startPosition, -sweepAngel);
        topPath.close();
        topRegion.setPath(topPath, globalRegion);

        Log.d("zhen", "globalRegion: " + globalRegion);
        Log.d("zhen", "globalRegion: " + globalRegion);
        Log.d("zhen", "leftRegion: " + leftRegion);
        Log.d("zhen", "topRegion: " + topRegion);
        Log.d("zhen", "rightRegion: " + rightRegion);
        Log.d("zhen", "bottomRegion: " + bottomRegion);
        Log.d("zhen", "centerRegion: " + centerRegion);
    }

    private Region topRegion;
    private Region bottomRegion;
    private Region leftRegion;
    private Region rightRegion;
    private Region centerRegion;
    private Region globalRegion;

    private Path topPath;
    private Path bottomPath;
    private Path leftPath;
    private Path rightPath;
    private Path centerPath;

    Matrix mMapMatrix;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the view center, where the paths were built around (0, 0).
        canvas.translate(mWidth / 2, mHeight / 2);
        if (mMapMatrix.isIdentity()) {
            // 转换坐标系，之后的事件触摸都将在变换矩阵后坐标系上进行事件分发
            canvas.getMatrix().invert(mMapMatrix);
        }

        // Every shape is first drawn in the base color, then the disc is painted over in its
        // status color.
        mPaint.setColor(unselectedColor);

        canvas.drawPath(centerPath, mPaint);
        canvas.drawPath(rightPath, mPaint);
        canvas.drawPath(bottomPath, mPaint);
        canvas.drawPath(leftPath, mPaint);
        canvas.drawPath(topPath, mPaint);
        // Codes 0-1 give green, 2-3 yellow, 4-5 red and 6-9 black; any other code leaves the disc
        // in the base color.
        switch (centerColor) {
            case 0:
            case 1:
                mPaint.setColor(centerColorGreen);
                canvas.drawPath(centerPath, mPaint);
                break;
            case 2:
            case 3:
                mPaint.setColor(centerColorYellow);
                canvas.drawPath(centerPath, mPaint);
                break;
            case 4:
            case 5:
                mPaint.setColor(centerColorRed);
                canvas.drawPath(centerPath, mPaint);
                break;
            case 6:
            case 7:
            case 8:
            case 9:
                mPaint.setColor(centerColorBlack);
                canvas.drawPath(centerPath, mPaint);
                break;
            default:
                break;
        }

        if (!isSelected) {
            // 未按下时直接返回
            return;
        }
        // 处理被选的色块
        mPaint.setColor(selectedColor);
        // Only the four sectors get the selected color; pressing the center notifies the listener
        // but changes nothing on screen.
        switch (mTouchArea) {
            case TouchArea.LEFT:
                canvas.drawPath(leftPath, mPaint);
                break;
            case TouchArea.TOP:
                canvas.drawPath(topPath, mPaint);
                break;
            case TouchArea.RIGHT:
                canvas.drawPath(rightPath, mPaint);
                break;
            case TouchArea.BOTTOM:
                canvas.drawPath(bottomPath, mPaint);
                break;
            case TouchArea.CENTER:
            case TouchArea.INVALID:
            default:
                break;
        }
        Log.e("zhen"," touchArea: "+ mTouchArea);
    }

    /**
     * Holds one listener, and a new one replaces it; null stops the callbacks.
     */
    public void setListener(MenuListener listener) {
        this.mListener = listener;
    }

    public interface MenuListener {
        /**
         * Called on each press with the picked area and true, and on each release or cancel with
         * INVALID and false.
         */
        void onMenuClicked(@TouchArea int touchArea, boolean isSelected);
    }
}
