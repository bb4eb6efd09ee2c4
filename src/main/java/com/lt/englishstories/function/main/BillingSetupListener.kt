/*
 * Reacts to the billing connection that opens when the user picks the remove-ads item. When setup
 * returns OK, it queries details of the single premium in-app product and hands them to
 * SkuDetailsLaunchListener. A disconnect only shows a toast and does not reconnect.
 */
package com.lt.englishstories.function.main

import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetailsParams
import java.util.ArrayList

/**
 * activity is internal so that SkuDetailsLaunchListener can reach the billing client and the
 * premium id through it.
 */
class BillingSetupListener(internal val activity: MainActivity) : BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Toast.makeText(activity, "Billing service disconnected! Please try again!", Toast.LENGTH_LONG).show()
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult != null && billingResult.responseCode == BillingResponseCode.OK) {
            val skuList = ArrayList<String>()
            skuList.add(activity.premiumSkuId)
            val params = SkuDetailsParams.newBuilder()
            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
            activity.billingClient.querySkuDetailsAsync(params.build(), SkuDetailsLaunchListener(this))
        }
    }
}
