package com.alnerel.fqab

/**
 * rawName and uri are optional; title and author alone build an item.
 */
data class VideoItem(
    val title: String,
    val author: String,
    val rawName: String? = null,
    val uri: String? = null
)
