/*
 * Forwards a click to the adapter's listener with the position fixed when this listener was built.
 */
package com.lt.englishstories.function.englishstory

import android.view.View

class ItemClickListener(private val adapter: StoryAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.listener.onItemClick(position)
    }
}
