/*
 * Turns a switch's Boolean callback into a stored action, so the UI state and the push setting
 * receive the same value on each toggle.
 */
package com.alnerel.fqab

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 推送开关：先更新界面状态，再交给 [PushManager.setEnabled] 处理。
 */
internal class PushToggleAction(
    private val context: Context,
    private val pushOnState: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        pushOnState.value = enabled
        PushManager.setEnabled(context, enabled)
    }
}
