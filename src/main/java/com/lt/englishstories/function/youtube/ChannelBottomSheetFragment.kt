/*
 * Shows a bottom sheet listing a channel's playlists and opens the one the user taps. When the
 * activity is created, the fragment reads the ChannelEntity from its arguments, builds the
 * playlists request URL and shows a progress dialog. It then enqueues the request with a
 * ChannelInfoCallback, which passes the parsed playlists back through addPlayLists. That method
 * drops empty playlists and installs a PlayListAdapter, whose taps come back to onVideoClick. If
 * the YouTube app package is installed, onVideoClick starts ListVideoActivity; otherwise it asks
 * the user to install it.
 */
package com.lt.englishstories.function.youtube

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.constants.ApiUrls
import app.ui.util.AppUtils
import app.ui.util.Logger
import app.ui.util.ProgressDialogUtil
import app.network.ApiClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.ItemClickListener
import com.lt.englishstories.function.youtube.adapter.PlayListAdapter
import com.lt.englishstories.function.youtube.model.ChannelEntity
import com.lt.englishstories.function.youtube.model.PlayListEntity
import io.reactivex.disposables.CompositeDisposable
import java.text.MessageFormat

class ChannelBottomSheetFragment : BottomSheetDialogFragment(), ItemClickListener {
    private lateinit var channelEntity: ChannelEntity
    /**
     * Holds the subscription that ApiClient.enqueue registers, so that onDestroy can dispose it
     * along with anything else added here.
     */
    private val disposables = CompositeDisposable()
    /**
     * The same list instance is handed to PlayListAdapter, so adapter positions index straight
     * into it; onVideoClick relies on that.
     */
    val playListItems = ArrayList<PlayListEntity>()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_play_list, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // channelEntity comes from the arguments that newInstance sets, so it survives recreation; a
        // fragment created any other way shows an error instead of requesting.
        (arguments?.getSerializable("CHANNEL") as ChannelEntity?)?.let { channelEntity = it }
        if (this::channelEntity.isInitialized) {
            val context = activity
            // MessageFormat puts its arguments into the pattern's {0} and {1} slots in order: the
            // channel id first, then the key string.
            val url = MessageFormat.format(
                    ApiUrls.playlistsUrl,
                    channelEntity.id,
                    "YOUR_YOUTUBE_API_KEY"
            )
            Logger.instance.logTaggedContent("URL_CHANNEL_INFO", url)
            // The layout manager is set up front; the adapter is only attached later, when
            // addPlayLists receives the response.
            requireView().findViewById<RecyclerView>(R.id.rcv_list_play_list).layoutManager = LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rcv_list_play_list).setHasFixedSize(true)
            // The dialog opened here is closed by ChannelInfoCallback on both success and failure.
            ProgressDialogUtil.setProgressDialog(context!!)
            val observable = ApiClient.servicesApi.getBodyFromUrl(url)
            ApiClient.enqueue(
                    observable,
                    disposables,
                    ChannelInfoCallback(this)
            )
        } else {
            Toast.makeText(activity!!, getString(R.string.message_error_resource), Toast.LENGTH_SHORT)
                    .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here also ends the playlists request if it is still pending when the fragment
        // goes away.
        disposables.dispose()
    }

    /**
     * Sets the field for immediate use and also stores the entity in the argument bundle, which is
     * what onActivityCreated actually reads.
     */
    fun newInstance(entity: ChannelEntity): ChannelBottomSheetFragment {
        val fragment = ChannelBottomSheetFragment()
        fragment.channelEntity = entity
        fragment.arguments = Bundle().apply { putSerializable("CHANNEL", entity) }
        return fragment
    }

    /**
     * play list item click
     *
     * @param position
     */
    override fun onVideoClick(position: Int) {
        var activity: FragmentActivity? = requireActivity()
        // The list screen depends on the YouTube app, so its package is checked before anything is
        // launched.
        if (AppUtils.helper.isPackageInstalled(activity, "com.google.android.youtube")) {
            // position comes from PlayListAdapter, which is backed by this same list, so it is
            // always in range for a displayed row.
            val playlist = playListItems[position]
            val intent = Intent(activity, ListVideoActivity::class.java)
                    .putExtra("PLAY_LIST", playlist.id)
                    .putExtra("TITLE", playlist.snippet.title)
            activity?.startActivity(intent)

        } else {
            // The user's answer is handled by YoutubeInstallListener, which receives this
            // fragment.
            AppUtils.helper.showConfirmDialog(activity,
                    "This feature base in youtube, please install Youtube in Playstore! ",
                    YoutubeInstallListener(this))
        }
    }

    /**
     * Keeps only playlists whose itemCount is above zero; counts of 5, 0 and 2 add two entries.
     * The list is appended to, never cleared, and every call attaches a fresh adapter over the
     * whole list.
     */
    internal fun addPlayLists(lists: List<PlayListEntity>) {
        for (item in lists) {
            if (item.contentDetails.itemCount > 0) {
                this.playListItems.add(item)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rcv_list_play_list).adapter = PlayListAdapter(
                playListItems, this@ChannelBottomSheetFragment
        )
    }
}
