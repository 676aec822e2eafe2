/*
 * Persists imported document URIs as one newline-joined string in app_prefs; add merges with what
 * is stored and clear saves an empty list.
 */
package com.alnerel.fqab

import android.content.Context

object ImportManager {
    private const val PREFS = "app_prefs"
    private const val KEY = "imported_uris"

    fun load(context: Context): List<String> {
        val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        val s = p.getString(KEY, "") ?: ""
        // Blank stored text gives an empty list, and blank lines are dropped.
        return if (s.isBlank()) emptyList() else s.split("\n").filter { it.isNotBlank() }
    }

    fun save(context: Context, uris: List<String>) {
        val p = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        p.edit().putString(KEY, uris.joinToString("\n")).apply()
    }

    fun add(context: Context, uris: List<String>) {
        val existing = load(context).toMutableList()
        existing.addAll(uris)
        // distinct keeps first occurrences, so stored [a,b] plus [b,c] saves a,b,c.
        save(context, existing.distinct())
    }

    fun clear(context: Context) {
        save(context, emptyList())
    }
}
