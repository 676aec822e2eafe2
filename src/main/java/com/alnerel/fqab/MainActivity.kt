package com.alnerel.fqab

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The whole UI is the MainScreen composable; savedInstanceState is not read here.
        setContent { MainScreen() }
    }
}
