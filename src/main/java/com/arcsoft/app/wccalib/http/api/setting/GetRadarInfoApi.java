/*
 * Reads /GetParameterinfo with the library's default body type, unlike the JSON-bodied requests on
 * that path.
 */
package com.arcsoft.app.wccalib.http.api.setting;

import com.hjq.http.config.IRequestApi;

public class GetRadarInfoApi implements IRequestApi {
    @Override
    public String getApi() {
        return "/GetParameterinfo";
    }

}
