/*
 * Keeps one category and, on click, passes its id and title to whichever listener the adapter
 * holds at that moment.
 */
package com.lt.englishstories.function.motivation

import android.view.View
import com.lt.englishstories.model.Motivation

class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val category: Motivation.Category
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onCategoryClick(category.id, category.title)
    }
}
