/*
 * Main screen holding an events list and a profile view behind a bottom navigation bar, switching
 * between them by hiding and showing fragments rather than replacing them. On creation it clears
 * any fragments the manager already holds and adds a fresh events fragment. If fragments were
 * present, for example after the activity is recreated, it goes on to open the profile. The events
 * fragment is added up front, while the profile fragment is added the first time it is shown.
 */
package com.prinotro.backstage

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.databinding.ActivityHostBinding
import com.prinotro.event.eventList.view.EventListFragment
import com.prinotro.profile.profile.view.ProfileFlutterFragment

class HostActivity: BaseActivity() {
    private val binding by lazy { ActivityHostBinding.inflate(layoutInflater) }

    private val profileFragment by lazy { ProfileFlutterFragment() }
    private val eventsFragment by lazy { EventListFragment() }

    /**
     * Reading eventsFragment here creates it as the activity is constructed; openFragment hides
     * this fragment on each switch.
     */
    private var currentSelectedFragment: Fragment = eventsFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupBottomNavigation()
        initFragments()
    }

    private fun initFragments() {
        // Checked before removal because the list is empty afterwards.
        val hasFragments = supportFragmentManager.fragments.isNotEmpty()
        val transactionRemove = supportFragmentManager.beginTransaction()
        supportFragmentManager.fragments.forEach {
            // Null entries are skipped, not passed to remove.
            transactionRemove.remove(it ?: return@forEach)
        }
        transactionRemove.commitNow()
        // Clears any back stack entry left from the previous instance.
        supportFragmentManager.popBackStack()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(binding.navigationContainer.id, eventsFragment)
        // commitNow makes the events fragment attached before openFragment may hide it.
        transaction.commitNow()

        if (hasFragments) {
            openFragment(profileFragment)
        }
    }

    private fun setupBottomNavigation() {
        // Returning true marks the item as selected; unknown ids return false and leave the
        // selection unchanged.
        binding.bottomNav.setOnNavigationItemSelectedListener {
            when (it.itemId) {
                R.id.nav_profile -> {
                    openFragment(profileFragment)
                    true
                }
                R.id.nav_event -> {
                    openFragment(eventsFragment)
                    true
                }
                else -> {
                    false
                }
            }
        }
    }

    private fun openFragment(fragment: Fragment) {
        val transaction = supportFragmentManager.beginTransaction()

        // Checks by type in the manager, so the profile is added at most once even if the activity
        // holds a new instance.
        val isProfileFragmentDisplayed =
            supportFragmentManager.fragments.any { it is ProfileFlutterFragment }

        if (fragment == profileFragment && !isProfileFragmentDisplayed) {
            transaction.add(binding.navigationContainer.id, profileFragment)
        }

        // Selecting the already shown tab hides and then shows the same fragment in one
        // transaction.
        transaction.hide(currentSelectedFragment)
        transaction.show(fragment)

        currentSelectedFragment = fragment
        transaction.commit()
    }
}
