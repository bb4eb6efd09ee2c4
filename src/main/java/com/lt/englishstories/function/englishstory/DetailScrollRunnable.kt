package com.lt.englishstories.function.englishstory

import android.view.ViewGroup
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class DetailScrollRunnable(private val active: DetailEnStoryActivity): Runnable {
    override fun run() {
        // Returns the story text to its first line.
        active.tv_story.scrollTo(0,0)
        val relativeLayout = active.background
        // Lets children of the layout take focus before the layout itself.
        relativeLayout.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }
}
