/*
 * Wraps a single nullable Medium, so readers must check it for null.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class Thumbnails(
    val medium: Medium?
): Serializable
