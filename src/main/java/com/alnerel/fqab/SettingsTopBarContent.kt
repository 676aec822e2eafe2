package com.alnerel.fqab

import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

private class SettingsTopBarContent(
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The back button forwards taps straight to onBack, and the bar holds no state of its own.
        TopAppBar(
            title = `ComposableSingletons$MainActivityKt`.`lambda-6`,
            navigationIcon = {
                TextButton(onClick = onBack, content = `ComposableSingletons$MainActivityKt`.`lambda-7`)
            }
        )
    }
}
