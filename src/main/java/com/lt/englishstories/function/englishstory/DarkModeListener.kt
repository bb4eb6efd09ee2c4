/*
 * Toggles the story screen between light and dark, saving the choice first and then recolouring
 * the story text and the background.
 */
package com.lt.englishstories.function.englishstory

import android.view.View
import androidx.core.content.ContextCompat
import com.lt.englishstories.R
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class DarkModeListener(private val activity: DetailEnStoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.darkMode = !activity.darkMode
        activity.preferences.setDarkMode(activity.darkMode)
        // Dark mode gives white text on black, otherwise dark grey text on white.
        val textColor = if (activity.darkMode) R.color.white else R.color.dark_grey
        val backgroundColor = if (activity.darkMode) R.color.black else R.color.white
        activity.tv_story.setTextColor(ContextCompat.getColor(activity, textColor))
        activity.background.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor))
    }
}
