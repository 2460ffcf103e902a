package app.backup.tutorial;

import b.i.a.e.a0.e;

import com.google.android.material.tabs.TabLayout;

/**
 * Shared tab configurator that leaves every tab exactly as created.
 */
public final class NoOpTabConfigurator implements e.b_2 {
    public static final NoOpTabConfigurator INSTANCE;
    
    @Override
    public void a(final TabLayout.Tab tab, final int i) {
    }
    
    static {
        INSTANCE = new NoOpTabConfigurator();
    }
}
