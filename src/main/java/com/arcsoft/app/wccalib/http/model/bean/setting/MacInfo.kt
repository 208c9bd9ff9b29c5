/*
 * Wraps a single Mac, which defaults to a new all-default instance.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class MacInfo(
    var Mac: Mac = Mac()
)
