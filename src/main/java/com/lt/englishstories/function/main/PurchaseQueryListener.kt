package com.lt.englishstories.function.main

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.n
import com.android.billingclient.api.o

internal class PurchaseQueryListener(private val owner: PremiumCheckListener) : o {
    override fun c(billingResult: BillingResult, purchases: MutableList<n>?) {
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                owner.activity.handlePurchase(purchase)
            }
        }
    }
}
