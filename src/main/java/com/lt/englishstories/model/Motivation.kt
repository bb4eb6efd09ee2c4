/*
 * Gson fills these by field name, so the JSON keys must match; an Entry's category_id equals its
 * Category's id.
 */
package com.lt.englishstories.model

/**
 * The bundled motivation data: its categories, and the texts (HTML) that belong to them.
 */
data class Motivation(
    val category: List<Category>,
    val collection: List<Entry>
) {
    data class Category(
        val id: String,
        val title: String
    )

    data class Entry(
        val category_id: String,
        val descr: String
    )
}
