/*
 * Feeds the tutorial pager exactly two page fragments, each told which page it is through its
 * arguments.
 */
package app.backup.tutorial;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import r0.s.c.j;

public final class BackupTutorialPagerAdapter extends FragmentStateAdapter {
    @Override
    public Fragment createFragment(final int n) {
        Fragment fragment;
        // Position 0 maps to ONE and position 1 to TWO. Any other position yields an empty
        // Fragment, which getItemCount's value of 2 keeps the pager from asking for.
        if (n == 0) {
            final BackupTutorialPageFragment.TutorialPage page = BackupTutorialPageFragment.TutorialPage.ONE;
            fragment = new BackupTutorialPageFragment();
            final Bundle bundle = new Bundle();
            // The key "page" must match the one BackupTutorialPageFragment reads, or every page
            // falls back to ONE.
            bundle.putSerializable("page", page);
            fragment.setArguments(bundle);
        }
        else if (n != 1) {
            fragment = new Fragment();
        }
        else {
            final BackupTutorialPageFragment.TutorialPage page = BackupTutorialPageFragment.TutorialPage.TWO;
            fragment = new BackupTutorialPageFragment();
            final Bundle bundle = new Bundle();
            bundle.putSerializable("page", page);
            fragment.setArguments(bundle);
        }
        return fragment;
    }
    
    @Override
    public int getItemCount() {
        return 2;
    }
    
    public BackupTutorialPagerAdapter(final Fragment fragment) {
        // The host's child fragment manager and lifecycle tie the page fragments' saving and
        // restoring to that host fragment.
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        j.e((Object)fragment, "fragment");
    }
}
