/*
 * Reloads the motivation screen's banner, which stays hidden when offline or premium.
 */
package com.lt.englishstories.function.motivation

import app.ui.util.AppUtils
import com.lt.englishstories.R

class RefreshRunnable(private val activity: DetailMotivationActivity) : Runnable {
    override fun run() {
        AppUtils.loadBanner(activity, activity.findViewById(R.id.adView))
    }
}
