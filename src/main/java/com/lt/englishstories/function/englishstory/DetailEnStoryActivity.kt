/*
 * Shows one story taken from the launching Intent: a title above a scrollable, selectable body
 * whose colors and text size follow the saved dark-mode and large-font preferences. After styling,
 * the banner is hidden and a scroll reset is queued, and each of the five floating-menu buttons
 * gets a listener object that receives this activity and, for sharing and favoriting, the story.
 */
package com.lt.englishstories.function.englishstory

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import app.constants.BundleKeys
import app.ui.util.AppPreferences
import app.ui.util.AppUtils
import app.view.EssayView
import com.google.android.gms.ads.AdRequest
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseActivity
import com.lt.englishstories.model.Story
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class DetailEnStoryActivity: BaseActivity(), EssayView {

    // onCreate overwrites both defaults from preferences before any view is styled.
    var darkMode = false
    var enlargeText = true

    override fun getLayoutId(): Int {
        return R.layout.activity_detail_enstory
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        darkMode = preferences.isDarkMode()
        enlargeText = preferences.isFontEnabled()

        // The cast throws if the extra is missing or is not a Story; ListEnStoryActivity stores
        // one under this key.
        val story = intent.getSerializableExtra(BundleKeys.storyKey) as Story
        tv_story.movementMethod = ScrollingMovementMethod()
        tv_story.setTextIsSelectable(true)
        tvTitle.text = story.name
        // The length check accepts the trimmed text only when exactly one copy of the title was
        // removed. For a 10-character title found once in a 500-character body, the result has 490
        // characters and is used; if the title appears twice (480) or not at all (500), the full
        // content is shown after a leading newline.
        val textTrimmed = story.content.replace(story.name, "")
        if (textTrimmed.length == story.content.length - story.name.length) {
            tv_story.text = ("$textTrimmed\n\n\n\n")
        } else {
            tv_story.text = ("\n" + story.content + "\n\n\n\n")
        }

        if (!darkMode) {
            tv_story.setTextColor(ContextCompat.getColor(this, R.color.dark_grey))
            background.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        } else {
            tv_story.setTextColor(ContextCompat.getColor(this, R.color.white))
            background.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        }
        // This only enlarges the text; with the preference off, the size from the layout stays.
        if (enlargeText) tv_story.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)

        // The banner is switched off: the checks still run, but the ad is never loaded
        if (AppUtils.helper.isNetworkAvailable(this) && !AppPreferences(this).getInstance().isPremium() && false) {
            adView.loadAd(AdRequest.Builder().build())
            adView.adListener = DetailAdListener(this)
        } else {
            adView.visibility = View.GONE
            // post runs the scroll reset later on the UI thread, after the text set above has been
            // laid out.
            tv_story.post(DetailScrollRunnable(this))
        }

        btnTranslate.setOnClickListener(TranslateListener(this))
        btnShare.setOnClickListener(ShareStoryListener(this, story))
        btnUpSize.setOnClickListener(UpSizeListener(this))
        btnFavorite.setOnClickListener(FavoriteListener(this, story))
        btnDartMode.setOnClickListener(DarkModeListener(this))
    }



}
