/*
 * Lists channels in a RecyclerView from a single HTTP request built from the ids in the
 * channel_list string array. onCreate sets up the list, formats ApiUrls.channelsUrl with the
 * joined ids and the key, shows a progress dialog and enqueues the call. ChannelVideoCallback then
 * parses the reply, assigns channelEntities and installs ChannelListAdapter. Tapping a row opens a
 * ChannelBottomSheetFragment for that channel. Pending requests are dropped when the shared
 * CompositeDisposable is disposed in onDestroy.
 */
package com.lt.englishstories.function.youtube

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseActivity
import com.lt.englishstories.common.baseclass.ItemClickListener
import com.lt.englishstories.function.youtube.model.ChannelEntity
import app.constants.ApiUrls
import app.ui.util.AppUtils
import app.ui.util.Logger
import app.ui.util.ProgressDialogUtil
import app.network.ApiClient
import io.reactivex.disposables.CompositeDisposable
import java.text.MessageFormat

class ChannelVideoActivity : BaseActivity(), ItemClickListener {
    override fun getLayoutId(): Int = R.layout.activity_chanel_video
    private val disposables = CompositeDisposable()
    /**
     * Only ChannelVideoCallback assigns this, on success; onItemClick needs it to be set already,
     * which holds because rows exist only after the adapter is installed.
     */
    lateinit var channelEntities: List<ChannelEntity>
    override fun onItemClick(position: Int) {
        val channel = channelEntities[position]
        ChannelBottomSheetFragment().newInstance(channel).show(supportFragmentManager, "playList")

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = "Top Channel Story"
        val adView = findViewById<AdView>(R.id.adView)
        AppUtils.loadBanner(this, adView)

        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_list_channel).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcv_list_channel).setHasFixedSize(true)
        val channelList = resources.getStringArray(R.array.channel_list)
        // Joins the channel ids into a comma separated list
        var channelId = ""
        for (i in channelList.indices) {
            channelId = "$channelId${channelList[i]},"
        }
        val type = ChannelListTypeToken().type
        val apiKey = "YOUR_YOUTUBE_API_KEY_1"
        // The substring drops the trailing comma the loop leaves, so ids a and b become "a,b";
        // with an empty array the end index would be -1 and substring would throw.
        val url = MessageFormat.format(
            ApiUrls.channelsUrl,
            channelId.substring(0, channelId.length - 1),
            apiKey
        )
        // The API key is masked before the URL is logged
        Logger.logTaggedContent("URL_CHANNEL_INFO", url.replace(apiKey, "***"))
        ProgressDialogUtil.setProgressDialog(this)
        ApiClient.enqueue(
            ApiClient.servicesApi.getBodyFromUrl(url),
            disposables,
            ChannelVideoCallback(this, type)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

}
