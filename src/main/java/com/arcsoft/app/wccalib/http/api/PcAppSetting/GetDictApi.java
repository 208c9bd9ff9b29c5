/*
 * Builds a request that fetches dictionary data for one code from the PC host; the code set by the
 * constructor or the setter becomes the last path segment.
 */
package com.arcsoft.app.wccalib.http.api.PcAppSetting;

import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

/**
 * desc   : 获取字典
 */
public class
GetDictApi implements IRequestServer, IRequestApi {
    private String dictCode;

    @Override
    public String getApi() {
        // The path is rebuilt on each call, so a code changed through setDictCode takes effect;
        // for example, code "abc" gives "/system/dict/data/type/abc".
        return "/system/dict/data/type/" + dictCode;
    }

    public GetDictApi(String dictCode) {
        this.dictCode = dictCode;
    }

    /**
     * Returns this so the new code can be set in a chained call.
     */
    public GetDictApi setDictCode(String dictCode) {
        this.dictCode = dictCode;
        return this;
    }

    @Override
    public String getHost() {
        // The host is taken from the wccalib.pc.host system property, with a built-in fallback
        // when it is unset.
        return System.getProperty("wccalib.pc.host", "http://203.0.113.10:6080/stage-api");
    }
}
