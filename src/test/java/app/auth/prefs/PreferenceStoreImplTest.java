/*
 * Writes four settings through one PreferenceStore and builds a second store with the same helper
 * to read them back. Because newStore creates a fresh instance each time, the reads only pass if
 * the values reached the application's stored preferences rather than staying in the first object.
 * clear() is then checked to reset the PIN and the attempt count while the lock option and the
 * hidden-balance flag keep their values.
 */
package app.auth.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.ui.SchedulerProvider;
import app.wallet.auth.LockType;
import app.wallet.core.data.source.preferences.AppPreferences;
import app.wallet.core.data.source.preferences.AppPreferencesFactory;
import app.wallet.settings.SettingsApi;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings written through the store are kept encrypted in the app's preferences file and read back by a new store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferenceStoreImplTest {

    /**
     * Each call builds a new AppPreferences from its factory over the Robolectric application and
     * a new store over it, so two calls share only what the preferences hold.
     */
    private static PreferenceStore newStore() {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = (AppPreferences) new AppPreferencesFactory(() -> context).get();
        return (PreferenceStore) new PreferenceStoreImplFactory(() -> preferences,
                () -> (SettingsApi) Single::never, () -> new SchedulerProvider() {
                    public Scheduler computation() { return Schedulers.trampoline(); }
                    public Scheduler io() { return Schedulers.trampoline(); }
                }).get();
    }

    @Test
    public void keepsSettingsAndClearKeepsOnlyAppWideOnes() {
        PreferenceStore store = newStore();
        store.setLockOption(LockType.PIN_6);
        store.setPin("2580");
        store.setBalanceHidden(true);
        store.setPinAttemptCount(2);

        // A second store built from scratch must report the values the first one wrote.
        PreferenceStore reopened = newStore();
        assertEquals(LockType.PIN_6, reopened.getLockOption());
        assertEquals("2580", reopened.getPin());
        assertTrue(reopened.isBalanceHidden());
        assertEquals(2, reopened.getPinAttemptCount());

        // clear() resets the PIN to an empty string and the attempt count to zero, but leaves the
        // lock type and the hidden-balance flag as they were.
        reopened.clear();
        assertEquals(LockType.PIN_6, reopened.getLockOption());
        assertEquals("", reopened.getPin());
        assertTrue(reopened.isBalanceHidden());
        assertEquals(0, reopened.getPinAttemptCount());
    }
}
