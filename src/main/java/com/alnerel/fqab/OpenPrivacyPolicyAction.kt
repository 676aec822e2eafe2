package com.alnerel.fqab

import android.content.Context

/**
 * Keeps the context so the policy can be opened later, outside composition.
 */
private class OpenPrivacyPolicyAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openPrivacyPolicy()
    }
}
