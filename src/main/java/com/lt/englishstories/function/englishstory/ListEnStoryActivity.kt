/*
 * Lists the stories of one type, loaded from StoryDao using the type extra of the launching
 * Intent, in a RecyclerView titled from the title extra, with the count shown in the action bar
 * subtitle. A tap reaches onItemClick through StoryAdapter, which opens DetailEnStoryActivity with
 * the Story at that position.
 */
package com.lt.englishstories.function.englishstory

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.constants.BundleKeys
import app.database.StoryDao
import app.ui.util.AppUtils
import app.view.EssayView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseActivity
import com.lt.englishstories.model.Story
import kotlinx.android.synthetic.main.activity_list_category.*

class ListEnStoryActivity: BaseActivity(), EssayView, StoryAdapter.OnItemClickListener {
    lateinit var category: String
    lateinit var arrStory: ArrayList<Story>

    override fun getLayoutId(): Int {
        return R.layout.activity_list_category
    }

    private fun setupAds() {
        AppUtils.helper.loadBanner(this, adView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the theme gives this activity no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        title = intent.getStringExtra(BundleKeys.titleKey)

        // Type 0 is used when the extra is absent.
        val type = intent.getIntExtra(BundleKeys.typeKey, 0)
        arrStory = StoryDao(this).loadStoriesByType(type)
        supportActionBar!!.subtitle = "Number: " + arrStory.size.toString()

        val adapter = StoryAdapter(arrStory, this)

        rcv_category.layoutManager = LinearLayoutManager(this)
        // Nothing here changes the list after it is handed to the adapter.
        rcv_category.setHasFixedSize(true)
        rcv_category.itemAnimator = DefaultItemAnimator()
        rcv_category.adapter = adapter

        setupAds()
    }

    // The adapter holds this same arrStory object, so the position it reports indexes the tapped
    // story directly.
    override fun onItemClick(pos: Int) {
        val intent = Intent(this, DetailEnStoryActivity::class.java)
        startActivity(intent.putExtra(BundleKeys.storyKey, arrStory[pos]))
    }


}
