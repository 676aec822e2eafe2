/*
 * Stores the push on or off choice in app_prefs under push_enabled; it reads false until set, and
 * the settings switch starts from it.
 */
package com.alnerel.fqab

import android.content.Context

object PushManager {
    private const val PREFS = "app_prefs"
    private const val KEY = "push_enabled"

    fun isEnabled(context: Context): Boolean {
        val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        return p.getBoolean(KEY, false)
    }

    fun setEnabled(context: Context, enabled: Boolean) {
        val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        p.edit().putBoolean(KEY, enabled).apply()
    }
}
