/*
 * A composable function object that draws the settings top app bar, with a fixed title and a text
 * back button whose click calls the supplied onBack.
 */
package com.alnerel.fqab

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

internal class SettingsTopBarContent(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        TopAppBar(
            title = { Text("设置") },
            navigationIcon = {
                TextButton(onClick = onBack) { Text("返回") }
            }
        )
    }
}
