/*
 * Shows the items of one playlist, named by the PLAY_LIST extra, and opens PlayVideo for the item
 * that is tapped. onCreate starts videos as an empty list, builds url from
 * ApiUrls.playlistItemsUrl with the key and playlist id, and sets the title from the TITLE extra.
 * It then calls loadVideos, which shows a progress dialog and enqueues the request with
 * VideoListCallback. That callback replaces videos and sets the adapter.
 */
package com.lt.englishstories.function.youtube

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseActivity
import com.lt.englishstories.common.baseclass.ItemClickListener
import com.lt.englishstories.function.youtube.model.VideoEntity
import app.constants.ApiUrls
import app.ui.util.AppUtils
import app.ui.util.Logger
import app.ui.util.ProgressDialogUtil
import app.network.ApiClient
import io.reactivex.disposables.CompositeDisposable
import java.text.MessageFormat

class ListVideoActivity : BaseActivity(), ItemClickListener {
    override fun getLayoutId(): Int = R.layout.activity_ielts_video
    private val disposables = CompositeDisposable()
    /**
     * loadVideos reads this, so it has to be assigned first; onCreate does that just before
     * calling loadVideos.
     */
    lateinit var url: String
    lateinit var videos: List<VideoEntity>
    private fun loadVideos() {
        ProgressDialogUtil.setProgressDialog(this)
        ApiClient.enqueue(ApiClient.servicesApi.getBodyFromUrl(url), disposables, VideoListCallback(this))
    }

    override fun onItemClick(position: Int) {
        val intent = Intent(this@ListVideoActivity, PlayVideo::class.java)
        val bundle = Bundle()
        // The tapped entity goes into the bundle as a Serializable under the VIDEO key.
        bundle.putSerializable("VIDEO", videos[position])
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Starting with an empty list means videos is already initialized while the request is
        // still running.
        videos = ArrayList()
        val layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.listView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.listView).setHasFixedSize(true)
        val playList = intent.getStringExtra("PLAY_LIST")
        val titleActivity = intent.getStringExtra("TITLE")
        val apiKey = "YOUR_YOUTUBE_API_KEY_2"
        url = MessageFormat.format(
            ApiUrls.playlistItemsUrl,
            apiKey,
            playList
        )
        // The API key is masked before the URL is logged
        Logger.logContent(url.replace(apiKey, "***"))
        title = titleActivity
        loadVideos()
        val adView = findViewById<AdView>(R.id.adView)
        AppUtils.loadBanner(this, adView)

    }

}
