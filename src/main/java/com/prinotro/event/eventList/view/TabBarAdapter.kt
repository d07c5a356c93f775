/*
 * Backs a ViewPager with fragments and titles registered through addFragment, in the order they
 * were added. The resume-only-current behaviour means only the visible page's fragment reaches
 * RESUMED, and the others stop at STARTED.
 */
package com.prinotro.event.eventList.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages in the order they are added; each title names its tab.
 */
class TabBarAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * fragments and titles share their indexes, so position n pairs the nth fragment with the nth
     * title.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
