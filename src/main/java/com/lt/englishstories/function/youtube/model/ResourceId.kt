/*
 * Serializable reference that identifies a video only by its videoId.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class ResourceId(
    val videoId: String
):Serializable
