/*
 * Queued by DetailEnStoryActivity, this scrolls the story text back to its top and then lets the
 * background container take focus only when none of its child views take it.
 */
package com.lt.englishstories.function.englishstory

import android.view.ViewGroup
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class DetailScrollRunnable(private val activity: DetailEnStoryActivity): Runnable {
    override fun run() {
        activity.tv_story.scrollTo(0,0)
        activity.background.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
    }
}
