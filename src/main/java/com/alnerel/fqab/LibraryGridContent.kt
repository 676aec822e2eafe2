/*
 * Acts as a builder passed wherever a LazyGridScope lambda is expected, emitting one full-width
 * card, 148dp tall, for each playlist entry, with each card drawing that entry's own content.
 */
package com.alnerel.fqab

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.Card
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * 列表页的网格内容：每个视频一张卡片，点击时回传其下标。
 */
internal class LibraryGridContent(
    private val playlist: List<VideoItem>,
    private val onPick: (Int) -> Unit
) : (LazyGridScope) -> Unit {
    /**
     * The card count is read from the playlist size each time the grid is built, so an empty
     * playlist emits no cards and onPick never fires.
     */
    override fun invoke(scope: LazyGridScope) {
        // No item keys, so a tap reports the card's current position.
        scope.items(playlist.size) { i ->
            Card(onClick = { onPick(i) }, modifier = Modifier.fillMaxWidth().height(148.dp)) { playlist[i].VideoCardContent() }
        }
    }
}
