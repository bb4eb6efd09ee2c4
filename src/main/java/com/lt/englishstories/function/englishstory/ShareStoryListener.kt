/*
 * Closes the floating menu, then shares the story title followed by the text currently shown in
 * tv_story. That text already has the title trimming and padding applied by DetailEnStoryActivity.
 */
package com.lt.englishstories.function.englishstory

import android.view.View
import app.ui.util.AppUtils
import com.lt.englishstories.model.Story
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class ShareStoryListener(private val activity: DetailEnStoryActivity, private val story: Story) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.menu_green.close(true)
        AppUtils.helper.shareText(activity, story.name + "\n" + activity.tv_story.text.toString())
    }
}
