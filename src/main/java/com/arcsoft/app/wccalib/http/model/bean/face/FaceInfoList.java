/*
 * A page of face records holding a page total, a face count and the list of entries; the list has
 * no initializer, so it starts null.
 */
package com.arcsoft.app.wccalib.http.model.bean.face;

import java.util.List;

public class FaceInfoList {
    public int pageSum;
    public int facenum;
    public List<FaceManageFaceInfo> facedata;
}
