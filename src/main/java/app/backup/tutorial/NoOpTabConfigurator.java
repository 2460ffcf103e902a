/*
 * A tab configuration strategy that leaves every tab as created. It keeps no state, so one shared
 * INSTANCE serves all callers.
 */
package app.backup.tutorial;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.material.tabs.TabLayout;

public final class NoOpTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public static final NoOpTabConfigurator INSTANCE;
    
    @Override
    public void onConfigureTab(final TabLayout.Tab tab, final int i) {
    }
    
    static {
        INSTANCE = new NoOpTabConfigurator();
    }
}
