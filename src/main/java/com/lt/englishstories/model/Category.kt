/*
 * Holds one mutable category name and, unlike CategoryDaily, is not Serializable.
 */
package com.lt.englishstories.model

data class Category(
    var category: String
)
