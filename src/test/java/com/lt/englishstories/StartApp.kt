/*
 * Runs the splash screen and follows its started intent to the next screen. It prints that
 * screen's title and the category rows that are laid out, then saves a drawing of the whole window
 * as a PNG.
 */
package com.lt.englishstories

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.common.customview.CustomTextView
import com.lt.englishstories.function.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android would, for the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The splash has started the next screen: run it as the system would.
        val next = shadowOf(splash).nextStartedActivity
        // The target class is loaded by name from the intent, so the run follows whichever screen
        // the splash chose.
        val activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
        println("Screen: " + activity.title)
        val list = activity.findViewById<RecyclerView>(R.id.rcv_category)
        // childCount covers only the rows the RecyclerView has laid out, not every adapter item.
        for (i in 0 until list.childCount) {
            println("  " + list.getChildAt(i).findViewById<CustomTextView>(R.id.tv_category).text)
        }
        val view = activity.window.decorView
        // NATIVE graphics mode makes this draw produce real pixels.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/main-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/main-screen.png")
    }
}
