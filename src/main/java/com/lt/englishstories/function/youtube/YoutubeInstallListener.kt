/*
 * The dialog's OK button opens the YouTube app's Play Store page through STORE_URL plus its
 * package name.
 */
package com.lt.englishstories.function.youtube

import android.content.DialogInterface
import app.ui.util.AppUtils

class YoutubeInstallListener(private val fragment: ChannelBottomSheetFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.openUrl(fragment.requireContext(), AppUtils.STORE_URL + "com.google.android.youtube")
    }
}
