/*
 * Holds three immutable strings, language, name and code, and is Serializable.
 */
package com.lt.englishstories.model

import java.io.Serializable

data class Language(
    val language: String,
    val name: String,
    val code: String
): Serializable
