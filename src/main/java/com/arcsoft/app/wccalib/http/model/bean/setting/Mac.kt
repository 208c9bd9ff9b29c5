/*
 * Holds four string fields, each with a default, so a no-argument instance exists.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class Mac(
    var beltmac:String="0-0-0-0-0-0",
    var speedmac:String="0-0-0-0-0-0",
    var voltage1:String="51",
    var voltage2:String="52"
)
