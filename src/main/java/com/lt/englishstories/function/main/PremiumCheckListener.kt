/*
 * Connects Play Billing's setup result to a purchase query for one-time products, and hands the
 * answer to PurchaseQueryListener.
 */
package com.lt.englishstories.function.main

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult

/**
 * At start, asks Play Billing whether the premium version was bought before.
 */
class PremiumCheckListener(internal val activity: MainActivity) : BillingClientStateListener {
    /**
     * A lost connection is ignored; nothing reconnects here.
     */
    override fun onBillingServiceDisconnected() {}

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Any other setup result skips the query.
        if (billingResult.responseCode == BillingResponseCode.OK) {
            activity.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, PurchaseQueryListener(this))
        }
    }
}
