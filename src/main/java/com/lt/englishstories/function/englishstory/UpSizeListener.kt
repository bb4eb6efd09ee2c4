package com.lt.englishstories.function.englishstory

import android.util.TypedValue
import android.view.View
import com.lt.englishstories.R
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class UpSizeListener(private val active: DetailEnStoryActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        active.enlargeText = !active.enlargeText
        active.preferences.setFontEnabled(active.enlargeText)
        if (active.enlargeText) {
            active.tv_story.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
        } else {
            active.tv_story.setTextSize(TypedValue.COMPLEX_UNIT_PX, active.resources.getDimension(R.dimen.text_story))
        }
    }
}
