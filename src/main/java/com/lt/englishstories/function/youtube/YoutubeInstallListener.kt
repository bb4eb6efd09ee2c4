package com.lt.englishstories.function.youtube

import android.content.DialogInterface
import app.ui.util.AppUtils

class YoutubeInstallListener(private val fragment: ChannelBottomSheetFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        AppUtils.openUrl(fragment.requireContext(), "https://play.google.com/store/apps/details?id=com.google.android.youtube")
    }
}
