/*
 * Opens the main screen and finishes the splash, so back does not return to it.
 */
package com.lt.englishstories.function.splash

import android.content.Intent
import com.lt.englishstories.function.main.MainActivity

class SplashRunnable(private val activity: SplashActivity) : Runnable {
    override fun run() {
        activity.startActivity(Intent(activity, MainActivity::class.java))
        activity.finish()
    }
}
