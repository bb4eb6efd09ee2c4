/*
 * Holds an id, a count, a name and a description, all of them mutable.
 */
package com.lt.englishstories.model

import java.io.Serializable

data class CategoryDaily(
    var id: Int,
    var count: Int,
    var name: String,
    var description: String
): Serializable
