/*
 * Robolectric test that follows the motivation section from the main menu to a detail screen. It
 * checks the list's rows, the intent a tapped row sends, the HTML loaded into the detail's web
 * view, and the banner hiding once the user is premium.
 */
package com.lt.englishstories

import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.constants.BundleKeys
import app.ui.util.AppPreferences
import com.google.android.material.navigation.NavigationView
import com.lt.englishstories.function.main.MainActivity
import com.lt.englishstories.function.motivation.DetailMotivationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MotivationTest {
    @Test
    fun listsTheBundledCategoriesAndShowsTheTappedOnesText() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onNavigationItemSelected(main.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.nav_motivation))
        // Runs the work that the menu selection posted, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Motivation Stories", main.title)
        val list = main.findViewById<RecyclerView>(R.id.rcv_category)
        assertEquals(4, list.adapter!!.itemCount)
        // Position 2 is the third row, so its number label reads 3.
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("3", row.findViewById<TextView>(R.id.tv_alpha).text)
        assertEquals("Kindness", row.findViewById<TextView>(R.id.tv_word).text)
        row.performClick()

        val intent = shadowOf(main).nextStartedActivity
        // The category is passed as the row's number in string form.
        assertEquals("3", intent.getStringExtra(BundleKeys.categoryKey))
        val detail = Robolectric.buildActivity(DetailMotivationActivity::class.java, intent).setup().get()
        assertEquals("Kindness", detail.title)
        // Robolectric keeps the data of the last loadData call, so the page can be read without
        // rendering it.
        val html = shadowOf(detail.findViewById<WebView>(R.id.webview_detal)).lastLoadData.data
        assertTrue(html.startsWith("<h3>Kindness</h3>"))
        assertFalse(html.contains("Courage"))

        // After 50 s the banner is loaded again, now for a premium user: it hides.
        AppPreferences(detail).setPremium(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(50))
        assertEquals(View.GONE, detail.findViewById<View>(R.id.adView).visibility)
    }
}
