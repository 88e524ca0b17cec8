package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Fragments and titles are parallel lists, so index i in getItem and getPageTitle refers to the
 * same page. getCount returns the page count.
 */
class TabPagerAdapter(fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(i: Int): Fragment {
        return fragments.get(i)
    }

    override fun getPageTitle(i: Int): CharSequence {
        return titles.get(i)
    }

    /**
     * Both lists are appended together so each index stays paired. Call order sets the index.
     */
    fun addFragment(fragment: Fragment, str: String) {
        fragments.add(fragment)
        titles.add(str)
    }
}
