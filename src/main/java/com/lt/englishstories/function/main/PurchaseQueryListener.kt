/*
 * Receives the owned-purchases list from a query and passes each purchase to the activity reached
 * through the owning PremiumCheckListener. There, handlePurchase sets the premium flag for the
 * premium product, while a result that is not OK changes nothing.
 */
package com.lt.englishstories.function.main

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener

internal class PurchaseQueryListener(private val owner: PremiumCheckListener) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                owner.activity.handlePurchase(purchase)
            }
        }
    }
}
