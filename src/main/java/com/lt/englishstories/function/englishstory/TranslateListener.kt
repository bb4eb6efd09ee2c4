/*
 * Closes the floating menu and opens Google Translate in a browser for the selected text or for
 * the whole story.
 */
package com.lt.englishstories.function.englishstory

import android.net.Uri
import android.view.View
import app.ui.util.AppUtils
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class TranslateListener(private val activity: DetailEnStoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.menu_green.close(true)
        val storyView = activity.tv_story
        // The selected words, or the whole text when nothing is selected.
        val text = if (storyView.hasSelection()) {
            // A backwards selection has its start after its end; for example, start 12 and end 5
            // take characters 5 to 11.
            storyView.text.subSequence(minOf(storyView.selectionStart, storyView.selectionEnd), maxOf(storyView.selectionStart, storyView.selectionEnd))
        } else {
            storyView.text
        }
        // The text is trimmed, then percent encoded for the query.
        AppUtils.openUrl(activity, "https://translate.google.com/?sl=en&op=translate&text=" + Uri.encode(text.toString().trim()))
    }
}
