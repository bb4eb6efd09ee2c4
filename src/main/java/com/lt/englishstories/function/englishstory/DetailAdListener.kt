/*
 * Hands both banner outcomes to a runnable posted on the story view, so the reset runs after the
 * ad callback returns.
 */
package com.lt.englishstories.function.englishstory

import com.google.android.gms.ads.AdListener
import kotlinx.android.synthetic.main.activity_detail_enstory.*

class DetailAdListener(val activity: DetailEnStoryActivity) : AdListener() {
    override fun onAdLoaded() {
        activity.tv_story.post(AdLoadedScrollRunnable(this))
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        activity.tv_story.post(AdFailedScrollRunnable(this))
    }
}
