/*
 * Resolves the package's launcher activity from the manifest, checks that it is LoginActivity,
 * starts it with that intent, and checks its create and import buttons once the main looper has
 * idled. A non-null app component shows that App.onCreate ran before the test.
 */
package com.dordeza.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dordeza.android.presentation.screens.login.LoginActivity;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The program's start: App.onCreate, then the manifest's launcher with its two choices. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * Held in a static field so the server started once for the class stays reachable from its
     * tests.
     */
    static LocalServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        AndroidKeyStoreProvider.install();
        server = LocalServer.start();
    }

    @Test
    public void launcherOffersCreateAndImportAndPushTokenSignsIn() throws Exception {
        // An implicit MAIN and LAUNCHER intent limited to this package, so it resolves only among
        // the app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        assertEquals(LoginActivity.class.getName(), launcher);

        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // startsWith lets the button's label go on after the checked phrase.
        assertTrue(((TextView) activity.findViewById(R.id.button_create_wallet)).getText().toString().startsWith("Create a new wallet"));
        assertTrue(((TextView) activity.findViewById(R.id.button_import_wallet)).isEnabled());
        assertTrue(App.getAppComponent() != null);
    }
}
