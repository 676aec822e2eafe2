package com.alnerel.fqab

/**
 * A shared callback that does nothing when invoked.
 */
private object PrivacyConsentDismiss : () -> Unit {
    override fun invoke() {}
}
