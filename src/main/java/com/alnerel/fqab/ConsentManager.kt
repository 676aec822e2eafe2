/*
 * Stores the privacy consent flag in the shared app_prefs file; nothing here clears it, so
 * agreeing is one-way.
 */
package com.alnerel.fqab

import android.content.Context

object ConsentManager {
    private const val PREFS = "app_prefs"
    private const val KEY = "privacy_agreed"

    fun isAgreed(context: Context): Boolean {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        // A missing key means not agreed.
        return prefs.getBoolean(KEY, false)
    }

    fun setAgreed(context: Context) {
        val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        prefs.edit().putBoolean(KEY, true).apply()
    }
}
