/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.alnerel.fqab

internal object PrivacyConsentDismiss : () -> Unit {
    override fun invoke() {}
}
