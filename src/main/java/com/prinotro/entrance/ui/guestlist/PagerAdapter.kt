/*
 * Supplies the given GuestListFragment instances to a ViewPager by position and uses each
 * fragment's own title as the page title.
 */
package com.prinotro.entrance.ui.guestlist

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(fm: FragmentManager, var fragments: MutableList<GuestListFragment>): FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = fragments[position].getTitle()
}
