/*
 * Holds a single mutable HTML string and is not Serializable.
 */
package com.lt.englishstories.model

data class Detail(
    var html: String
)
