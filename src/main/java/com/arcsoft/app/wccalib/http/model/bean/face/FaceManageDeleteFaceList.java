/*
 * Holds an array of face records under faceidarray; the no-argument constructor leaves the array
 * null.
 */
package com.arcsoft.app.wccalib.http.model.bean.face;

public class FaceManageDeleteFaceList {

        public FaceManageFaceInfo[] faceidarray;
        public FaceManageDeleteFaceList(){
        }

}
