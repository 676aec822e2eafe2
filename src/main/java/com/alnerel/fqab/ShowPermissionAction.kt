/*
 * Wraps a state write as a no-argument callback, and repeated calls leave the flag true.
 */
package com.alnerel.fqab

import androidx.compose.runtime.MutableState

/** 将 showPerm 置为 true，以显示权限弹窗。 */
internal class ShowPermissionAction(private val showPermState: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showPermState.value = true
    }
}
