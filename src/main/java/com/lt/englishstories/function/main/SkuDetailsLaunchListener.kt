/*
 * Receives product details for the premium query and starts the Play purchase screen for the first
 * entry whose SKU equals the activity's premium id. The return right after the launch means the
 * flow starts at most once. A null or empty list, or one without that id, ends with no purchase
 * flow.
 */
package com.lt.englishstories.function.main

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener

internal class SkuDetailsLaunchListener(private val outer: BillingSetupListener) : SkuDetailsResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetailsList: List<SkuDetails>?) {
        if (skuDetailsList.isNullOrEmpty())
            return
        skuDetailsList.forEach {
            if (it.sku == outer.activity.premiumSkuId) {
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(it)
                    .build()
                outer.activity.billingClient.launchBillingFlow(outer.activity, billingFlowParams)
                return
            }
        }
    }
}
