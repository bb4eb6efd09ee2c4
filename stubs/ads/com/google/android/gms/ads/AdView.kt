// Stand-in for the Google Mobile Ads SDK: loads no ads.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var adListener: AdListener? = null

    /**
     * Does nothing, so adListener is never called; the SDK's loadAd fetches an ad and reports the
     * result to the listener.
     */
    fun loadAd(request: AdRequest) {
    }
}
