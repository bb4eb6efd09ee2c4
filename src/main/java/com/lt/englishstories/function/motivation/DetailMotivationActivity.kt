/*
 * Shows the HTML description of one motivation entry in a WebView, chosen by the category id
 * passed in the launching intent. onCreate reads the category and title extras, asks
 * EssayPresenter to load the motivation data with this activity as its view, loads a banner ad and
 * posts RefreshRunnable. The category field has to be set before showMotivation runs, because
 * entries are matched against it. onStop and onDestroy remove the pending runnable from the
 * handler.
 */
package com.lt.englishstories.function.motivation

import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.webkit.WebView
import com.google.android.gms.ads.AdView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseActivity
import com.lt.englishstories.model.Motivation
import app.constants.BundleKeys
import app.ui.util.AppUtils
import app.presenter.EssayPresenter
import app.view.EssayView

class DetailMotivationActivity : BaseActivity(), EssayView {
    override fun getLayoutId(): Int = R.layout.activity_view_detail
    lateinit var handler: Handler
    var refreshRunnable: Runnable = RefreshRunnable(this)
    var category: String = ""
    private fun scheduleRefresh() {
        handler = Handler()
        // The delay of 50000 ms is 50 seconds, counted from the moment scheduleRefresh runs.
        handler.postDelayed(refreshRunnable, 50000)
    }

    private fun loadAd() {
        val adView = findViewById<AdView>(R.id.adView)
        AppUtils.loadBanner(this, adView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = intent.getStringExtra(BundleKeys.categoryKey)
        title = intent.getStringExtra(BundleKeys.titleKey)
        EssayPresenter(this, this).loadMotivation(this)
        loadAd()
        scheduleRefresh()
    }

    override fun onDestroy() {
        handler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    override fun onStop() {
        handler.removeCallbacks(refreshRunnable)
        super.onStop()
    }

    override fun showMotivation(motivation: Motivation) {
        // Shows the description of the entry that belongs to the selected category
        for (itemMotivation in motivation.collection) {
            // Only the first entry whose category_id equals the extra is shown; if no entry
            // matches, the WebView stays unchanged.
            if (itemMotivation.category_id == category) {
                val webView = findViewById<WebView>(R.id.webview_detal)
                webView.loadData(itemMotivation.descr, "text/html; charset=UTF-8", null)
                break
            }
        }
    }
}
