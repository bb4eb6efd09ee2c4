/*
 * Wraps one translated text string in an immutable value object.
 */
package com.lt.englishstories.model

data class Translation(
    val translatedText : String
)
