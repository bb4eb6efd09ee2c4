/*
 * Serializable thumbnail entry; VideoAdapter loads the url only when it is non-null.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class Medium(
    val url: String?,
    val width: Int,
    val height: Int
): Serializable
