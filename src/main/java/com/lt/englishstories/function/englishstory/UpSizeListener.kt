/*
 * Toggles the story text between 20sp and its default size, and saves the choice.
 */
package com.lt.englishstories.function.englishstory

import android.util.TypedValue
import android.view.View
import com.lt.englishstories.R
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class UpSizeListener(private val activity: DetailEnStoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.enlargeText = !activity.enlargeText
        activity.preferences.setFontEnabled(activity.enlargeText)
        if (activity.enlargeText) {
            activity.tv_story.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        } else {
            // getDimension already returns pixels, so PX avoids scaling the size a second time.
            activity.tv_story.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.text_story))
        }
    }
}
