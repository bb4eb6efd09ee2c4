/*
 * Hosts the main screen, where a navigation drawer swaps story fragments into one container, opens
 * the video channel screen, runs helper actions or starts the remove-ads purchase. That purchase
 * runs as a chain: BillingSetupListener queries product details, SkuDetailsLaunchListener launches
 * the flow, and the result comes back to onPurchasesUpdated. onPurchasesUpdated acknowledges new
 * purchases through AcknowledgePurchaseListener. At startup, a user who is not premium also gets a
 * connection with PremiumCheckListener, whose query results reach handlePurchase.
 */
package com.lt.englishstories.function.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.fragment.app.Fragment
import app.database.AssetDatabaseOpener
import app.ui.util.AppUtils
import app.ui.category.CategoryFragment
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.google.android.material.navigation.NavigationView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseActivity
import com.lt.englishstories.function.englishstory.FavouriteFragment
import com.lt.englishstories.function.youtube.ChannelVideoActivity
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, PurchasesUpdatedListener {
    // Built once in initBillingClient, and the billing listeners reach it through the activity, so
    // it must be assigned before any of them runs.
    internal lateinit var billingClient: BillingClient
    // The in-app product id that is compared with purchase SKU lists and with queried SKU details
    // to decide premium status.
    internal val premiumSkuId = "buy_stories_pro"
    private var exitPending = false

    // Exposes the base class's log tag to the billing listeners.
    internal val purchaseLogTag: String
        get() = logTag

    // Back first closes an open drawer; otherwise it takes two presses within 2000 ms to leave.
    // For example, presses at 0 ms and 1500 ms call finishAffinity, while a second press at 2500
    // ms finds exitPending already reset and shows the toast again.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(Gravity.START)) {
            drawer_layout.closeDrawer(Gravity.START)
        } else if (exitPending) {
            finishAffinity()
        } else {
            exitPending = true
            Toast.makeText(this, getStringById(R.string.msg_double_click_close_app), Toast.LENGTH_SHORT).show()
            Handler().postDelayed({
                exitPending = false
            }, 2000)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AssetDatabaseOpener(this).openDatabase()

        setSupportActionBar(toolbar)

        val toggle = ActionBarDrawerToggle(
            this, drawer_layout, toolbar, R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer_layout.addDrawerListener(toggle)
        toggle.syncState()
        nav_view.setNavigationItemSelectedListener(this)
        // A null tint list lets the menu icons keep their own colors instead of one uniform tint.
        nav_view.itemIconTintList = null
        nav_view.menu.getItem(1).isChecked = true
        loadFragment(CategoryFragment.newInstance(2))
        title = "English Stories Collection"

        initBillingClient()

    }

    override fun getLayoutId() = R.layout.activity_main

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        when (item.itemId) {
            R.id.nav_motivation -> {
                loadFragment(CategoryFragment.newInstance(3))
                title = getStringById(R.string.motivation_stories)
            }
            R.id.nav_english -> {
                loadFragment(CategoryFragment.newInstance(2))
                title = "English Stories Collection"
            }
            R.id.nav_story_channel -> {
                startActivity(Intent(this, ChannelVideoActivity::class.java))
            }
            R.id.nav_favourite -> {
                loadFragment(FavouriteFragment())
                title = "Favourite Stories"
            }
            R.id.nav_rate -> AppUtils.helper.rateApp(this)
            R.id.nav_more -> AppUtils.helper.openMoreApps(this)
            R.id.nav_share -> AppUtils.helper.shareApp(this)
            // A purchase is attempted only when the network is available and the user is not
            // premium yet, and each tap opens a new connection handled by BillingSetupListener.
            R.id.nav_remove_ads -> {
                if (AppUtils.helper.isNetworkAvailable(this) && !preferences.isPremium()) {
                    billingClient.startConnection(BillingSetupListener(this))
                } else {
                    preferences.isPremium()
                    Toast.makeText(this, "You are Premium! Congratulations!!!", Toast.LENGTH_LONG).show()
                }
            }
        }

        drawer_layout.closeDrawer(Gravity.START)
        return true
    }

    // The billing client calls this with purchase results because the activity was set as its
    // listener. Each purchase that is not acknowledged yet is acknowledged, and premium is granted
    // only in that acknowledgement's callback. Purchases that are already acknowledged are passed
    // over here.
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult == null) {
        } else if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (!purchase.isAcknowledged) {
                    val parameter = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    billingClient.acknowledgePurchase(parameter.build(), AcknowledgePurchaseListener(purchase, this, purchases))
                }
            }
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            Log.i(logTag, "onPurchasesUpdated() - user cancelled the purchase flow - skipping")
        } else {
            Log.w(logTag, "onPurchasesUpdated() got unknown resultCode: " + billingResult.responseCode)
        }
    }

    // Used for purchases found by the startup query. Only the SKU list is checked, and the flag is
    // stored without any acknowledgement call.
    internal fun handlePurchase(purchase: Purchase) {
        if (premiumSkuId in purchase.skus) {
            Log.d(logTag, "You are Premium! Congratulations!\n Please reopen app to remove ads!")
            preferences.setPremium(true)
        }
    }

    // replace drops whatever fragment the container held, and no back-stack entry is added, so
    // Back falls through to onBackPressed instead of returning to the previous list.
    fun loadFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }

    private fun initBillingClient() {
        billingClient = BillingClient.newBuilder(this).setListener(this).enablePendingPurchases().build()
        if (!preferences.isPremium()) {
            billingClient.startConnection(PremiumCheckListener(this))
        }
    }


}
