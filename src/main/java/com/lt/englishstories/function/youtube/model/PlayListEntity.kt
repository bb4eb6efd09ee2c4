/*
 * Serializable playlist record: id, Snippet details and the ContentDetails item count.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class PlayListEntity(
    val id: String,
    val snippet: Snippet,
    val contentDetails: ContentDetails
):Serializable
