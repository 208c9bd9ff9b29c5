/*
 * Holds a single array field, faceidarray, with no initializer, so it starts null on a new
 * instance.
 */
package com.arcsoft.app.wccalib.http.model.bean.face;

public class FaceManageFaceArray {

    public FaceManageFaceInfo[] faceidarray;

}
