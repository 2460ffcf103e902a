/*
 * Dims a TabLayout tab to 0.4 alpha when it loses selection and restores full alpha when it is
 * selected or reselected.
 */
package com.dordeza.android.presentation.screens.stake

import com.google.android.material.tabs.TabLayout

class TabAlphaListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab) {
        tab.view.alpha = 1f
    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        tab.view.alpha = 1f
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        tab.view.alpha = .4f
    }
}
