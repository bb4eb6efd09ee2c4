/*
 * Holds a video's title, description, publish time text, optional thumbnails and resource id.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class Snippet(
    val title: String,
    val description: String,
    val publishedAt: String,
    val thumbnails: Thumbnails?,
    val resourceId: ResourceId
): Serializable
