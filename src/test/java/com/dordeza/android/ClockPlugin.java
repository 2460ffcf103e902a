package com.dordeza.android;

/**
 * Test set-up, found by Robolectric through META-INF/services: each test starts with the clock a second on, as a
 * device's time since boot is, so that a test's first click reaches a one-click-a-second button
 * ({@code app.ui.SafeClickListener} counts its first click from 0) whatever the earlier waits of the test advanced.
 */
public final class ClockPlugin implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(1));
    }
}
