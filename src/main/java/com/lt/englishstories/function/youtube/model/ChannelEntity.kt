/*
 * Serializable channel record combining its id, snippet, statistics and branding settings.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class ChannelEntity(
    val id: String,
    val snippet: Snippet,
    val statistics: Statistics,
    val brandingSettings: BrandingSettings
):Serializable
