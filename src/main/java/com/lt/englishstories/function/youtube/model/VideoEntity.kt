/*
 * Wraps a Snippet; Java serialization needs each nested model to be Serializable too.
 */
package com.lt.englishstories.function.youtube.model

import java.io.Serializable

data class VideoEntity(
    val snippet: Snippet
): Serializable
