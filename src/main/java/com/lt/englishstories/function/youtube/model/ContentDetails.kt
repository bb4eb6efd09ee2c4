/*
 * Serializable holder for a playlist's item count, read through PlayListEntity.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class ContentDetails(
    val itemCount: Int
):Serializable
