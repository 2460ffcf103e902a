/*
 * Feeds a ViewPager2 six what's-new pages: positions 0 to 5 map to WhatIsNewPage ONE to SIX, each
 * built fresh through WhatIsNewPageFragment.newInstance.
 */
package app.whatsnew;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.fragment.app.FragmentActivity;

import r0.s.c.j;

public final class WhatIsNewPagerAdapter extends FragmentStateAdapter {
    public WhatIsNewPagerAdapter(FragmentActivity activity) {
        // Uses the activity's own fragment manager and lifecycle to host and save the pages.
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        j.e(activity, "activity");
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public Fragment createFragment(int i) {
        if (i == 0) {
            return WhatIsNewPageFragment.newInstance(WhatIsNewPageFragment.WhatIsNewPage.ONE);
        }
        if (i == 1) {
            return WhatIsNewPageFragment.newInstance(WhatIsNewPageFragment.WhatIsNewPage.TWO);
        }
        if (i == 2) {
            return WhatIsNewPageFragment.newInstance(WhatIsNewPageFragment.WhatIsNewPage.THREE);
        }
        if (i == 3) {
            return WhatIsNewPageFragment.newInstance(WhatIsNewPageFragment.WhatIsNewPage.FOUR);
        }
        if (i == 4) {
            return WhatIsNewPageFragment.newInstance(WhatIsNewPageFragment.WhatIsNewPage.FIVE);
        }
        // Positions outside 0 to 5 get an empty Fragment; getItemCount of 6 keeps requested
        // positions within range.
        if (i != 5) {
            return new Fragment();
        }
        return WhatIsNewPageFragment.newInstance(WhatIsNewPageFragment.WhatIsNewPage.SIX);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // Must match the number of enum pages mapped in createFragment.
        return 6;
    }
}
