/*
 * Shows a list of categories whose source depends on an int type argument set by newInstance,
 * after first loading a banner ad. For type 2, initViews reads story types from StoryDao right
 * away and shows them in a two-column grid. For type 3, it hands loading to EssayPresenter, and
 * showMotivation, the EssayView callback, fills a one-column list. Taps come back through two
 * onCategoryClick overloads, one for each adapter's listener interface. Each overload opens a
 * different activity, passing the clicked id and name as extras.
 */
package app.ui.category

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import com.lt.englishstories.R
import com.lt.englishstories.common.baseclass.BaseFragment
import com.lt.englishstories.function.englishstory.CategoryAdapter as EnglishstoryCategoryAdapter
import com.lt.englishstories.function.englishstory.ListEnStoryActivity
import com.lt.englishstories.function.motivation.DetailMotivationActivity
import com.lt.englishstories.function.motivation.CategoryAdapter as MotivationCategoryAdapter
import com.lt.englishstories.model.Motivation
import app.constants.BundleKeys
import app.database.StoryDao
import app.presenter.EssayPresenter
import app.ui.util.AppUtils
import app.view.EssayView

class CategoryFragment() : BaseFragment(),
    EssayView,
    MotivationCategoryAdapter.OnCategoryClickListener,
    EnglishstoryCategoryAdapter.CategoryListener {

    /**
     * The inflated layout must contain rcv_category and adView, because initViews and
     * showMotivation look both up through requireView.
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        /**
         * initViews reads the type back with a default of 0, so a fragment built without
         * newInstance gets only the ad and no list.
         */
        fun newInstance(type: Int) = CategoryFragment().apply {
            val bundle = Bundle()
            bundle.putInt(BundleKeys.typeKey, type)
            arguments = bundle
        }
    }


    private fun showAd() {
        // Needs the fragment attached and its view created; activity!! and requireView throw
        // otherwise.
        AppUtils.helper.loadBanner(activity!!, requireView().findViewById<AdView>(R.id.adView))
    }

    override fun initViews(bundle: Bundle?) {
        showAd()
        // Only 2 and 3 fill the list; any other value leaves the RecyclerView without an adapter.
        when (arguments!!.getInt(BundleKeys.typeKey, 0)) {
            2 -> {
                // The adapter also receives the RecyclerView that it is being attached to.
                val categoryAdapter = EnglishstoryCategoryAdapter(
                    StoryDao(activity!!).loadTypes(), activity!!, this,
                    requireView().findViewById(R.id.rcv_category)
                )
                // Two columns, so for example five story types fill three rows, with the last one
                // half empty.
                requireView().findViewById<RecyclerView>(R.id.rcv_category).layoutManager =
                    GridLayoutManager(
                        activity,
                        2
                    )
                requireView().findViewById<RecyclerView>(R.id.rcv_category).setHasFixedSize(true)
                requireView().findViewById<RecyclerView>(R.id.rcv_category).itemAnimator =
                    DefaultItemAnimator()
                requireView().findViewById<RecyclerView>(R.id.rcv_category).adapter =
                    categoryAdapter
            }
            3 -> {
                // No list is set up here; it is built only once the motivation data reaches
                // showMotivation.
                EssayPresenter(this, activity!!).loadMotivation(activity!!)
            }
        }
    }

    override fun showMotivation(motivation: Motivation) {
        // With an empty category list, the RecyclerView gets no layout manager or adapter and
        // stays blank.
        if (!motivation.category.isEmpty()) {
            val categoryAdapter = MotivationCategoryAdapter(
                motivation.category,
                activity!!,
                this,
                requireView().findViewById(R.id.rcv_category)
            )
            requireView().findViewById<RecyclerView>(R.id.rcv_category).layoutManager =
                LinearLayoutManager(activity)
            requireView().findViewById<RecyclerView>(R.id.rcv_category).setHasFixedSize(true)
            requireView().findViewById<RecyclerView>(R.id.rcv_category).itemAnimator =
                DefaultItemAnimator()
            requireView().findViewById<RecyclerView>(R.id.rcv_category).adapter =
                categoryAdapter
        }
    }

    /**
     * Overload taking a String id, used by the motivation adapter; the id travels under
     * categoryKey.
     */
    override fun onCategoryClick(id: String,name: String) {
        startActivity(
            Intent(activity, DetailMotivationActivity::class.java)
                .putExtra(BundleKeys.categoryKey, id)
                .putExtra(BundleKeys.titleKey, name)
        )
    }

    /**
     * Overload taking an Int id, used by the story adapter; the id travels under typeKey, the same
     * key this fragment uses for its own type.
     */
    override fun onCategoryClick(id: Int,name:String) {
        startActivity(
            Intent(activity, ListEnStoryActivity::class.java)
                .putExtra(BundleKeys.typeKey, id)
                .putExtra(BundleKeys.titleKey, name)
        )
    }


}
