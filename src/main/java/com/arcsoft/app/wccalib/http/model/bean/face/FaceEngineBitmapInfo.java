/*
 * Pairs an Android Bitmap with the face record it belongs to; both fields start null.
 */
package com.arcsoft.app.wccalib.http.model.bean.face;

import android.graphics.Bitmap;

public class FaceEngineBitmapInfo {
    public Bitmap faceBmp;
    public FaceManageFaceInfo faceManageFaceInfo;
}
