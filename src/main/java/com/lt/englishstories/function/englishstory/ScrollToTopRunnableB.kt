package com.lt.englishstories.function.englishstory

import android.view.ViewGroup
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class ScrollToTopRunnableB(private val owner: DetailAdListener) : Runnable {
    override fun run() {
        // Returns the story text to its first line.
        val myTextView = owner.activity.tv_story
        myTextView.scrollTo(0, 0)
        val rl = owner.activity.background
        // Lets children of the layout take focus before the layout itself.
        rl.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }
}
