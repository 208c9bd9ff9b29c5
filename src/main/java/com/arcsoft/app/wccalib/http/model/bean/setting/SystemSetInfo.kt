/*
 * Holds one SystemSet under the systemSet key, starting from default values.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class SystemSetInfo(
   var systemSet: SystemSet = SystemSet(),
)
