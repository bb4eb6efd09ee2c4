package com.lt.englishstories.function.englishstory

import android.net.Uri
import android.view.View
import app.ui.util.AppUtils
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class TranslateListener(private val active: DetailEnStoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        active.menu_green.close(true)
        val story = active.tv_story
        // The selected words, or the whole text when nothing is selected.
        val text = if (story.hasSelection()) {
            story.text.subSequence(minOf(story.selectionStart, story.selectionEnd), maxOf(story.selectionStart, story.selectionEnd))
        } else {
            story.text
        }
        AppUtils.openUrl(active, "https://translate.google.com/?sl=en&op=translate&text=" + Uri.encode(text.toString().trim()))
    }
}
