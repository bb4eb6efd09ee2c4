/*
 * Lists the stories with status 0 from StoryDao under a banner, opens a story's detail screen when
 * it is tapped, and drops a story from the list when its favourite button is tapped. It also
 * implements CategoryAdapter.CategoryListener, opening the story list of a type.
 */
package com.lt.englishstories.function.englishstory

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseFragment
import com.lt.englishstories.model.Story
import app.constants.BundleKeys
import app.database.StoryDao
import app.ui.util.AppUtils
import app.view.EssayView

class FavouriteFragment : BaseFragment(), CategoryAdapter.CategoryListener, EssayView,
    FavouriteAdapter.StoryActionListener
{
    // Reuses the category layout, whose list is rcv_category.
    override fun getLayoutId() = R.layout.fragment_category

    private fun setupAdView() {
        // The !! throws if the fragment is not attached to an activity.
        val activity = activity!!
        val adView = requireView().findViewById<AdView>(R.id.adView)
        AppUtils.loadBanner(activity, adView)
    }

    override fun onCategoryClick(id: Int, name: String) {
        // The list screen gets the type id and its name as extras.
        startActivity(
            Intent(activity, ListEnStoryActivity::class.java)
                .putExtra(BundleKeys.typeKey, id)
                .putExtra(BundleKeys.titleKey, name)
        )
    }

    // Assigned in initViews before the adapter exists, so every adapter callback finds it set.
    lateinit var arrStory: ArrayList<Story>

    override fun initViews(savedInstanceState: Bundle?) {
        setupAdView()
        // The query runs on the main thread when the view is created.
        val dao = StoryDao(activity!!)
        arrStory = dao.loadPendingStories()
        // The adapter shares arrStory, so a removal from arrStory changes what the adapter shows
        // once it is notified.
        val adapter = FavouriteAdapter(arrStory,this)
        requireView().findViewById<RecyclerView>(R.id.rcv_category).layoutManager = LinearLayoutManager(activity)
        // The list's own size does not depend on its rows, so item changes skip a full layout of
        // the RecyclerView.
        requireView().findViewById<RecyclerView>(R.id.rcv_category).setHasFixedSize(true)
        requireView().findViewById<RecyclerView>(R.id.rcv_category).itemAnimator = DefaultItemAnimator()
        requireView().findViewById<RecyclerView>(R.id.rcv_category).adapter = adapter
    }

    override fun onStoryClick(pos: Int) {
        val intent = Intent(activity, DetailEnStoryActivity::class.java)
        // The tapped story itself is sent under storyKey.
        startActivity(intent.putExtra(BundleKeys.storyKey,arrStory[pos]))
    }

    override fun onStoryFavoriteToggle(pos: Int) {
        val dao = StoryDao(activity!!)
        // The id is read before removeAt, because removeAt shifts every later story down one
        // index.
        dao.updateStatus(arrStory[pos].id,1)
        arrStory.removeAt(pos)
        // notifyDataSetChanged rebinds every row, so the row numbers and the positions passed to
        // the listeners match the shortened list.
        requireView().findViewById<RecyclerView>(R.id.rcv_category).adapter?.notifyDataSetChanged()
    }

    // Only calls super; nothing extra is released here.
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
