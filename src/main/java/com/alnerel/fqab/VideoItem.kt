/*
 * A library entry: uri for imported videos, rawName for built-in ones, with a card showing title
 * and author.
 */
package com.alnerel.fqab

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

data class VideoItem(
    val title: String,
    val author: String,
    val rawName: String? = null,
    val uri: String? = null
)

@Composable
fun VideoItem.VideoCardContent() {
    Text(title)
    Text(author)
}
