/*
 * Wraps one CollisionPreventionManagement structure, defaulting to a freshly constructed instance.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class CollisionPreventionManagementInfo(
    // 防碰管理信息（结构体）
    var CollisionPreventionManagement:CollisionPreventionManagement = CollisionPreventionManagement()
)
