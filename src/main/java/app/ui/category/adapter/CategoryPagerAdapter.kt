/*
 * Serves a fixed list of fragments to a pager, one page per list entry, in list order. The first
 * two positions have fixed tab titles.
 */
package app.ui.category.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class CategoryPagerAdapter(fm: FragmentManager?, listFragment: List<Fragment>) :
    FragmentStatePagerAdapter(fm!!) {

    private val fragments = listFragment
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes it possible to reload the PagerAdapter
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {
        when (position) {
            0 -> return "Category"

            1 -> return "Stories"
        }
        // Positions past 1 get an empty title, e.g. a third fragment's tab is left unlabelled.
        return ""
    }
}
