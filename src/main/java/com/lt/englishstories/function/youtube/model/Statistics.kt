/*
 * Holds view, subscriber and video counts, kept as strings rather than numbers.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class Statistics(
    val viewCount: String,
    val subscriberCount: String,
    val videoCount: String
): Serializable
