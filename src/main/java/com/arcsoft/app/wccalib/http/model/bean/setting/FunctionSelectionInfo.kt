/*
 * Wraps a single FunctionSelection, which defaults to a new all-default instance.
 */
package com.arcsoft.app.wccalib.http.model.bean.setting

data class FunctionSelectionInfo(
    var FunctionSelection: FunctionSelection = FunctionSelection()
)
