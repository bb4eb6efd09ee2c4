// Stand-in for the Google Mobile Ads SDK: loads no ads.
package com.google.android.gms.ads

class AdRequest private constructor() {

    /**
     * This builder has only build; the SDK's builder also takes keywords and extras.
     */
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
