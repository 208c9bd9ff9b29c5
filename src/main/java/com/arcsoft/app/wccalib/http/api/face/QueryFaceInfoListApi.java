/*
 * Names the endpoint that lists stored faces, using the default server and body type.
 */
package com.arcsoft.app.wccalib.http.api.face;

import com.hjq.http.config.IRequestApi;

/**
 * des   :查询人脸信息列表
 */
public class QueryFaceInfoListApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetObtinFace";
    }

}
