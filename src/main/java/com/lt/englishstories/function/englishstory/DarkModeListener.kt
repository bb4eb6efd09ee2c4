package com.lt.englishstories.function.englishstory

import android.view.View
import androidx.core.content.ContextCompat
import com.lt.englishstories.R
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class DarkModeListener(private val active: DetailEnStoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        active.darkMode = !active.darkMode
        active.preferences.setDarkMode(active.darkMode)
        val textColor = if (active.darkMode) R.color.white else R.color.dark_grey
        val backgroundColor = if (active.darkMode) R.color.black else R.color.white
        active.tv_story.setTextColor(ContextCompat.getColor(active, textColor))
        active.background.setBackgroundColor(ContextCompat.getColor(active, backgroundColor))
    }
}
