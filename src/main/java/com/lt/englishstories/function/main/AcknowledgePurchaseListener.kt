/*
 * Handles Play Billing's answer to acknowledging a purchase. If acknowledgement succeeds and the
 * purchase lists the premium product id, it shows a toast, logs the change and stores the premium
 * flag in the activity's preferences. Any other result leaves the flag as it was.
 */
package com.lt.englishstories.function.main

import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

internal class AcknowledgePurchaseListener(
    private val purchase: Purchase,
    private val activity: MainActivity,
    private val purchases: MutableList<Purchase>
) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult != null && billingResult.responseCode == BillingResponseCode.OK) {
            if (activity.premiumSkuId in purchase.skus) {
                Toast.makeText(activity, "You are Premium! Congratulations!\nPlease close app and reopen to hide ads.", Toast.LENGTH_LONG).show()
                Log.d(activity.purchaseLogTag, "You are Premium! Congratulations!")
                activity.preferences.setPremium(true)
            }
        }
    }
}
