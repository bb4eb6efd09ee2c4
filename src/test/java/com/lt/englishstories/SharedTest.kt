/*
 * Robolectric tests of two shared helpers: the custom text view taking its bold font from
 * TypefaceCache, and AppUtils.loadBanner choosing the banner's visibility from the premium flag
 * and the network state.
 */
package com.lt.englishstories

import android.content.Context
import android.net.ConnectivityManager
import android.view.LayoutInflater
import android.view.View
import app.ui.util.AppPreferences
import app.ui.util.AppUtils
import com.google.android.gms.ads.AdView
import com.lt.englishstories.common.customview.CustomTextView
import com.lt.englishstories.common.customview.TypefaceCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SharedTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun boldTextGetsTheBundledBoldFont() {
        val row = LayoutInflater.from(app).inflate(R.layout.item_chanel_view, null)
        val bold = row.findViewById<CustomTextView>(R.id.tv_chanel_name).typeface
        assertNotNull(TypefaceCache[app, 1])
        // assertSame shows that the view holds the cache's own instance rather than a newly loaded
        // font.
        assertSame(TypefaceCache[app, 1], bold)
        assertNotSame(TypefaceCache[app, 0], bold)
    }

    @Test
    fun bannerShowsOnlyForOnlineUnpaidUsers() {
        val banner = AdView(app)
        // Starts hidden, so the first call has to show the banner for an online, unpaid user.
        banner.visibility = View.GONE
        AppUtils.loadBanner(app, banner)
        assertEquals(View.VISIBLE, banner.visibility)

        AppPreferences(app).setPremium(true)
        AppUtils.loadBanner(app, banner)
        assertEquals(View.GONE, banner.visibility)

        AppPreferences(app).setPremium(false)
        banner.visibility = View.VISIBLE
        // With no active network the device is offline, which hides the banner even for an unpaid
        // user.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        AppUtils.loadBanner(app, banner)
        assertEquals(View.GONE, banner.visibility)
    }
}
