// Stand-in for the Google Mobile Ads SDK: loads no ads.
package com.google.android.gms.ads

abstract class AdListener {

    open fun onAdLoaded() {
    }

    open fun onAdFailedToLoad(errorCode: Int) {
    }
}
