/*
 * Shows the splash layout and, one second after creation, runs SplashRunnable with this activity
 * through a Handler bound to the creating thread's looper.
 */
package com.lt.englishstories.function.splash

import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity
import com.lt.englishstories.R

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler().postDelayed(SplashRunnable(this), 1000)
    }
}
