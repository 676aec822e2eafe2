/*
 * Hosts one Compose screen that picks its view from remembered state: a full-screen VideoView
 * while a video is chosen, otherwise a settings page or a two-column library grid. The library
 * joins four built-in raw videos with URIs chosen in the system document picker; those URIs keep a
 * persisted read grant and are stored through ImportManager. The permission notice and the consent
 * dialog are composed after the chosen view, so they sit on top of whichever view is shown.
 */
package com.alnerel.fqab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.VideoView
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { MainScreen() }
    }
}

/** Library, player and settings, under the consent dialog until it is agreed. */
@Composable
fun MainScreen() {
    val context = LocalContext.current
    // Loaded from storage once; later changes must assign imported.value for the grid to
    // recompose.
    val imported = remember { mutableStateOf(ImportManager.load(context)) }
    val playing = remember { mutableStateOf<VideoItem?>(null) }
    val settings = remember { mutableStateOf(false) }
    val agreed = remember { mutableStateOf(ConsentManager.isAgreed(context)) }
    val showPerm = remember { mutableStateOf(false) }
    // Takes a persistable read grant for each picked URI so it can still be opened after a
    // restart, then reloads the saved, deduplicated list instead of appending uris.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenMultipleDocuments()) { uris ->
        uris.forEach { context.contentResolver.takePersistableUriPermission(it, Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        ImportManager.add(context, uris.map { it.toString() })
        imported.value = ImportManager.load(context)
    }
    // Built-in items come first, so grid indexes 0 to 3 are video1 to video4 and imported items
    // start at 4; an imported title is the URI's last path segment, or the whole URI when it has
    // none.
    val playlist = (1..4).map { VideoItem("视频$it", "内置", rawName = "video$it") } +
        imported.value.map { VideoItem(Uri.parse(it).lastPathSegment ?: it, "本地", uri = it) }
    val video = playing.value
    if (video != null) {
        // Back returns to the library instead of leaving the activity.
        BackHandler { playing.value = null }
        AndroidView(factory = {
            VideoView(it).apply {
                setVideoURI(Uri.parse(video.uri ?: "android.resource://${it.packageName}/raw/${video.rawName}"))
                start()
            }
        })
    } else if (settings.value) {
        BackHandler { settings.value = false }
        // Read from storage each time the settings view is entered.
        val pushOn = remember { mutableStateOf(PushManager.isEnabled(context)) }
        Scaffold(topBar = { SettingsTopBarContent { settings.value = false }() }) { padding ->
            Column(Modifier.padding(padding)) {
                Row {
                    Text("推送")
                    Switch(checked = pushOn.value, onCheckedChange = PushToggleAction(context, pushOn))
                }
                TextButton(onClick = ShowPermissionAction(showPerm)) { Text("权限说明") }
                TextButton(onClick = OpenPrivacyPolicyAction(context)) { Text("隐私政策") }
                // Clears storage and the in-memory list so the grid empties at once.
                TextButton(onClick = { ImportManager.clear(context); imported.value = emptyList() }) { Text("清空导入") }
            }
        }
    } else {
        Scaffold(topBar = {
            TopAppBar(title = { Text(stringResource(R.string.app_name)) }, actions = {
                TextButton(onClick = { picker.launch(arrayOf("video/*")) }) { Text("导入") }
                TextButton(onClick = { settings.value = true }) { Text("设置") }
            })
        }) { padding ->
            LazyVerticalGrid(GridCells.Fixed(2), Modifier.padding(padding), content = LibraryGridContent(playlist) { playing.value = playlist[it] })
        }
    }
    if (showPerm.value) {
        AlertDialog(
            onDismissRequest = { showPerm.value = false },
            confirmButton = { TextButton(onClick = { showPerm.value = false }) { Text("知道了") } },
            text = { Text("只读取你选择导入的视频") }
        )
    }
    // Agreement is saved before the state flips, so the dialog stays gone after restarts.
    if (!agreed.value) {
        AlertDialog(
            onDismissRequest = PrivacyConsentDismiss,
            confirmButton = { TextButton(onClick = { ConsentManager.setAgreed(context); agreed.value = true }) { Text("同意") } },
            dismissButton = { TextButton(onClick = OpenPrivacyPolicyAction(context)) { Text("隐私政策") } },
            text = { Text("请阅读并同意隐私政策") }
        )
    }
}
