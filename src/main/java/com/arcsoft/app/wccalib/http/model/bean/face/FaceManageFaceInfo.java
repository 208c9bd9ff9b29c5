/*
 * One face entry. Its string fields start as empty strings rather than null, so readers can call
 * string methods without a null check, and selected starts false.
 */
package com.arcsoft.app.wccalib.http.model.bean.face;

public class FaceManageFaceInfo {

    public String ID = "";
    public String duties = "";
    public String name = "";
    public String image = "";
    public boolean selected = false;
    public String phone = "";

    /**
     * 证件类型
     */
    public String cardtype = "";
    /**
     * 证件号码
     */
    public String cardnum = "";
    /**
     * 证件有效期
     */
    public String validity = "";
}
