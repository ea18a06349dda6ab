package com.torravel.tallinnbusstrolltramm.app.ui.main

import app.account.AccountFragment
import app.account.HomeFragment
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.torravel.tallinnbusstrolltramm.R
import com.torravel.tallinnbusstrolltramm.databinding.ActivityMainBinding
import com.google.android.material.navigation.NavigationBarView
import app.util.removeRestoredFragments
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel
import purchases.ui.PurchasesWithSyncFragment
import share.ShareFragment
import account.TabViewModel
import account.TabViewModel.Tab

class MainActivity : AppCompatActivity(), AccountFragment.Listener {
    private val viewModel: TabViewModel by viewModel()
    private val tabSelectListener = NavigationBarView.OnItemSelectedListener { tab ->
        onTabSelected(tab)
    }
    private lateinit var binding: ActivityMainBinding

    private fun createTabFragment(tab: Tab): Fragment {
        return when (tab) {
            Tab.HomeTab -> HomeFragment.newInstance()
            Tab.AdminTab -> AccountFragment.newInstance()
            Tab.PremiumTab -> PurchasesWithSyncFragment.newInstance(true)
            Tab.ShareTab -> ShareFragment.newInstance()
        }
    }

    /**
     * Hides every visible fragment whose tag differs from the target, then shows the target
     * fragment if the manager already holds one with that tag, or creates and adds it otherwise,
     * so each tab's fragment is built once and reused afterwards. For example, going from Home to
     * Share the first time hides Home and adds a new Share fragment, and going back to Home only
     * shows the existing Home fragment again.
     */
    private fun commitTab(tab: Tab) {
        supportFragmentManager.commit {
            setCustomAnimations(
                android.R.animator.fade_in,
                android.R.animator.fade_out
            )

            supportFragmentManager.fragments.filter {
                it.isVisible && it.tag != tab.tag
            }.forEach {
                hide(it)
            }

            supportFragmentManager.findFragmentByTag(tab.tag).apply {
                if (this == null) {
                    add(R.id.container, createTabFragment(tab), tab.tag)
                } else {
                    show(this)
                }
            }
        }
    }

    /**
     * Brings the bottom bar in line with a tab that came from the view model.
     */
    private fun selectNavItem(tab: Tab) {
        val tabId = when(tab) {
            Tab.PremiumTab -> R.id.tab_premium
            Tab.AdminTab -> R.id.tab_admin
            Tab.ShareTab -> R.id.tab_share
            Tab.HomeTab -> R.id.tab_home
        }
        if (binding.bottomNavigation.selectedItemId != tabId) {
            // The listener is removed before the selection is set in code, so the change does not
            // run onTabSelected and send the same tab back to the view model.
            binding.bottomNavigation.setOnItemSelectedListener(null)
            binding.bottomNavigation.selectedItemId = tabId
        }
        // This runs on every call, even when the selection is unchanged, so the first collected
        // tab is what attaches the listener at all.
        binding.bottomNavigation.setOnItemSelectedListener(tabSelectListener)
    }

    /**
     * Turns a tapped menu item into a tab on the view model. Returning true lets the bar mark the
     * item as selected, and a menu id outside the four tabs throws.
     */
    private fun onTabSelected(item: MenuItem): Boolean {
        viewModel.setSelectedTab(
            when (item.itemId) {
                R.id.tab_admin -> Tab.AdminTab
                R.id.tab_home -> Tab.HomeTab
                R.id.tab_premium -> Tab.PremiumTab
                R.id.tab_share -> Tab.ShareTab
                else -> throw IllegalArgumentException("Unexpected tab id")
            }
        )
        return true
    }

    private fun onReselect(item: MenuItem) {
        // Reselecting a tab does nothing.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        removeRestoredFragments(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        Logger.log("Main Activity onCreate")
        binding.bottomNavigation.run {
            // The selection is set while no item-selected listener is attached, so this starting
            // selection reaches neither onTabSelected nor the view model.
            selectedItemId = R.id.tab_home
            setOnItemSelectedListener(null)
            setOnItemReselectedListener { onReselect(it) }
        }
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED and begins again on each
            // start. Each emitted tab first updates the bar and then commits the matching
            // fragment.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.tabs.collect {
                        selectNavItem(it)
                        commitTab(it)
                    }
                }
            }
        }
    }

    // The account drawer's "share app" opens the Share tab.
    override fun onLogout() = viewModel.setSelectedTab(Tab.ShareTab)

    /**
     * Back moves the whole task to the background instead of finishing this activity, so it does
     * not leave the tab screen.
     */
    override fun onBackPressed() {
        moveTaskToBack(true)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
