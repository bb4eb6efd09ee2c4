/*
 * Serializable wrapper around the Image that holds a channel's mobile banner URL.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class BrandingSettings(
    val image: Image
) : Serializable
