/*
 * Drives the channel, playlist and video screens under Robolectric against a local YouTube API
 * stub, checking the normal path, rotation, a missing YouTube app and a failed request.
 */
package com.lt.englishstories

import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.pm.PackageInfo
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lt.englishstories.function.youtube.ChannelBottomSheetFragment
import com.lt.englishstories.function.youtube.ChannelVideoActivity
import com.lt.englishstories.function.youtube.ListVideoActivity
import com.lt.englishstories.function.youtube.PlayVideo
import com.lt.englishstories.stub.YoutubeApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChannelTest {
    private val server = YoutubeApiServer()
    private lateinit var controller: ActivityController<ChannelVideoActivity>

    @Before
    fun startServer() {
        // Set before any screen is built, so ApiUrls sends every request to the stub.
        System.setProperty("youtube.api.url", server.start())
    }

    @After
    fun stopServer() {
        server.shutdown()
        System.clearProperty("youtube.api.url")
    }

    /** Lets the request run on its io thread until its answer has reached the main thread. */
    private fun <T> await(read: () -> T?): T {
        // After ten seconds the test fails with no answer.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            // Requests run on a real io thread, but their answers are queued on the main looper,
            // which Robolectric only runs when it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            check(System.currentTimeMillis() < end) { "no answer" }
            Thread.sleep(20)
        }
    }

    /**
     * Null when the row has not been laid out, so the !! fails the test.
     */
    private fun RecyclerView.row(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView

    private fun openFirstChannelsPlaylists(): Pair<ChannelVideoActivity, RecyclerView> {
        controller = Robolectric.buildActivity(ChannelVideoActivity::class.java).setup()
        val channels = controller.get()
        val list = channels.findViewById<RecyclerView>(R.id.rcv_list_channel)
        // The stub lists three channels; await returns once the adapter is set.
        assertEquals(3, await { list.adapter }.itemCount)
        assertEquals("Bedtime Tales", list.row(1).findViewById<TextView>(R.id.tv_chanel_name).text)
        // Tapping the first channel opens its playlists in a bottom sheet tagged playList.
        list.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = channels.supportFragmentManager.findFragmentByTag("playList") as ChannelBottomSheetFragment
        val playlists = sheet.requireView().findViewById<RecyclerView>(R.id.rcv_list_play_list)
        await { playlists.adapter }
        // Lets the playlist rows lay out so that row can find them.
        shadowOf(Looper.getMainLooper()).idle()
        return channels to playlists
    }

    @Test
    fun channelsPlaylistsWithVideosAndAVideoPlayedInYoutube() {
        // Registers the YouTube package so the app treats it as installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.google.android.youtube" })
        val (channels, playlists) = openFirstChannelsPlaylists()
        // The channel's third playlist has no videos and is left out.
        assertEquals(2, playlists.adapter!!.itemCount)
        assertEquals("2 videos", playlists.row(1).findViewById<TextView>(R.id.tv_number_video).text)
        playlists.row(0).performClick()

        // The playlist tap started ListVideoActivity with the playlist id as PLAY_LIST.
        val videoList = shadowOf(channels).nextStartedActivity
        assertEquals("PLEnglishStories0001", videoList.getStringExtra("PLAY_LIST"))
        // Robolectric does not start the intent by itself, so the test builds the activity from
        // it.
        val videos = Robolectric.buildActivity(ListVideoActivity::class.java, videoList).setup().get()
        val list = videos.findViewById<RecyclerView>(R.id.listView)
        assertEquals(3, await { list.adapter }.itemCount)
        shadowOf(Looper.getMainLooper()).idle()
        // Tapping the second video leads through PlayVideo to the YouTube link of vid00000002.
        list.row(1).performClick()

        val play = Robolectric.buildActivity(PlayVideo::class.java, shadowOf(videos).nextStartedActivity).setup().get()
        assertEquals("vnd.youtube:vid00000002", shadowOf(play).nextStartedActivity.dataString)
        assertTrue(play.isFinishing)
    }

    @Test
    fun theOpenChannelsPlaylistsAreShownAgainAfterRotation() {
        openFirstChannelsPlaylists()
        // recreate destroys and rebuilds the activity as rotation does; the restored sheet is
        // found by its tag.
        val sheet = controller.recreate().get().supportFragmentManager.findFragmentByTag("playList") as ChannelBottomSheetFragment
        val playlists = sheet.requireView().findViewById<RecyclerView>(R.id.rcv_list_play_list)
        assertEquals(2, await { playlists.adapter }.itemCount)
    }

    @Test
    fun withoutTheYoutubeAppAPlaylistOffersToInstallIt() {
        val (channels, playlists) = openFirstChannelsPlaylists()
        playlists.row(0).performClick()
        // Without the YouTube package the tap shows a confirm dialog, and OK goes to
        // YoutubeInstallListener.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(channels).nextStartedActivity.dataString!!.endsWith("id=com.google.android.youtube"))
        // nextStartedActivity removes what it returns, so null proves the store page was the only
        // start.
        assertNull(shadowOf(channels).nextStartedActivity)
    }

    @Test
    fun aFailedRequestHidesTheProgressAndShowsTheError() {
        // Stopping the stub first makes the channel request fail.
        server.shutdown()
        Robolectric.buildActivity(ChannelVideoActivity::class.java).setup()
        // The latest dialog right after setup is the loading dialog shown for the request.
        val progress = ShadowDialog.getLatestDialog() as ProgressDialog
        // Waits for the error toast before checking that the dialog closed.
        await { ShadowToast.getTextOfLatestToast() }
        assertFalse(progress.isShowing)
    }
}
