/*
 * Opens the privacy policy address in whichever app handles a VIEW intent, either directly from a
 * Context or through a no-argument action object that holds one.
 */
package com.alnerel.fqab

import android.content.Context
import android.content.Intent
import android.net.Uri

/** The privacy policy's address, a placeholder. */
const val PRIVACY_POLICY_URL = "https://example.com/privacy"

fun Context.openPrivacyPolicy() {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(PRIVACY_POLICY_URL)))
}

internal class OpenPrivacyPolicyAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        context.openPrivacyPolicy()
    }
}
