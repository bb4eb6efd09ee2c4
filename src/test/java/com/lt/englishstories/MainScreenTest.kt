/*
 * Robolectric tests that drive the main screen through its own entry points: the splash hand-off,
 * the back-press rules, the navigation menu's store and share intents, and the premium purchase
 * flow. Each test builds MainActivity with setup(), which runs it to the resumed state. It then
 * calls onNavigationItemSelected or onBackPressed directly and reads what Robolectric recorded:
 * started activities and services, the latest toast and the finishing flag. Work posted to the
 * main looper runs only when a test advances the looper with idle or idleFor, so tests that depend
 * on delayed work do that before asserting.
 */
package com.lt.englishstories

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.AppPreferences
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.google.android.material.navigation.NavigationView
import com.lt.englishstories.function.main.AcknowledgePurchaseListener
import com.lt.englishstories.function.main.MainActivity
import com.lt.englishstories.function.main.PremiumCheckListener
import com.lt.englishstories.function.main.PurchaseQueryListener
import com.lt.englishstories.function.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /**
     * The application under test; the billing test reads its package manager and its record of
     * started services.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun startMain() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Takes the item straight from the navigation view's menu and hands it to the activity's
     * listener, so no drawer has to be opened or clicked.
     */
    private fun MainActivity.select(id: Int) =
        onNavigationItemSelected(findViewById<NavigationView>(R.id.nav_view).menu.findItem(id))

    @Test
    fun splashOpensMainWithTheBundledCategories() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Advances the looper clock by one second so that work the splash posted has run before
        // its started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)

        // Passing the splash's intent starts MainActivity the way the system would have.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        assertEquals("English Stories Collection", main.title)
        val list = main.findViewById<RecyclerView>(R.id.rcv_category)
        assertEquals(2, (list.layoutManager as GridLayoutManager).spanCount)
        assertEquals(4, list.adapter!!.itemCount)
        // A fresh install starts unpaid.
        assertFalse(AppPreferences(main).isPremium())
    }

    @Test
    fun backClosesTheDrawerElseNeedsASecondPressWithinTwoSeconds() {
        val main = startMain()
        val drawer = main.findViewById<DrawerLayout>(R.id.drawer_layout)
        // Opened without animation, so the drawer is fully open before back is pressed.
        drawer.openDrawer(GravityCompat.START, false)
        // Back with the drawer open closes the drawer rather than the activity.
        main.onBackPressed()
        // The drawer slides shut as frames are drawn.
        val frame = Canvas(Bitmap.createBitmap(drawer.width, drawer.height, Bitmap.Config.ARGB_8888))
        // Fifty steps of 20 ms give the slide one second of looper time in total.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            main.window.decorView.draw(frame)
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(main.isFinishing)

        // With the drawer shut, the first press only warns and starts the two-second window.
        main.onBackPressed()
        assertEquals(main.getString(R.string.msg_double_click_close_app), ShadowToast.getTextOfLatestToast())
        // Three seconds is past the window, so the next press counts as a first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        main.onBackPressed()
        assertFalse(main.isFinishing)
        // This press comes at once after the previous one, inside the window, so the activity
        // finishes.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun rateShareAndMoreAppsStartTheStoreAndShareIntents() {
        val main = startMain()
        main.select(R.id.nav_rate)
        assertTrue(shadowOf(main).nextStartedActivity.dataString!!.endsWith("details?id=com.lt.englishstories"))
        main.select(R.id.nav_share)
        // Share goes through a chooser, so the send intent carrying the store link sits in
        // EXTRA_INTENT.
        val share = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("details?id=com.lt.englishstories"))
        main.select(R.id.nav_more)
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun removeAdsConnectsBillingOnlyForUnpaidUsers() {
        val main = startMain()
        // The intent action that the billing library binds to.
        val bind = "com.android.vending.billing.InAppBillingService.BIND"
        // The Play Store's billing service, which the library looks for before it connects.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(bind).setPackage("com.android.vending"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.android.vending"; name = "Billing" } })
        // For an unpaid user the connection attempt is recorded as the next started service, with
        // that action.
        main.select(R.id.nav_remove_ads)
        assertEquals(bind, shadowOf(app).nextStartedService.action)

        AppPreferences(main).setPremium(true)
        main.select(R.id.nav_remove_ads)
        assertEquals("You are Premium! Congratulations!!!", ShadowToast.getTextOfLatestToast())
        // Null shows that the earlier entry was consumed above and that a premium user triggers no
        // new connection.
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun onlyAnOkPurchaseOfThePremiumSkuMakesTheUserPremium() {
        val main = startMain()
        val ok = BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        val error = BillingResult.newBuilder().setResponseCode(BillingResponseCode.ERROR).build()
        // Builds a purchase from its JSON form with the given product id; the signature is left
        // empty.
        fun purchase(sku: String) = Purchase("{\"productId\":\"$sku\",\"purchaseToken\":\"token\",\"purchaseState\":1}", "")
        val query = PurchaseQueryListener(PremiumCheckListener(main))

        // Each of these four calls fails one condition: either the result is an error or the
        // product is not buy_stories_pro.
        query.onQueryPurchasesResponse(error, mutableListOf(purchase("buy_stories_pro")))
        query.onQueryPurchasesResponse(ok, mutableListOf(purchase("another_sku")))
        AcknowledgePurchaseListener(purchase("buy_stories_pro"), main, mutableListOf()).onAcknowledgePurchaseResponse(error)
        AcknowledgePurchaseListener(purchase("another_sku"), main, mutableListOf()).onAcknowledgePurchaseResponse(ok)
        assertFalse(main.preferences.isPremium())

        query.onQueryPurchasesResponse(ok, mutableListOf(purchase("buy_stories_pro")))
        assertTrue(main.preferences.isPremium())
        // Reset, so that the acknowledge path is shown to set the flag on its own.
        main.preferences.setPremium(false)
        AcknowledgePurchaseListener(purchase("buy_stories_pro"), main, mutableListOf()).onAcknowledgePurchaseResponse(ok)
        assertTrue(main.preferences.isPremium())
    }
}
