/*
 * Starts the local server once for the class, then boots the app the way Android does under
 * Robolectric: it finds the package's launcher screen, builds and shows it, and prints the text of
 * every visible non-empty text view in its window.
 */
package com.dordeza.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): the local server, then the program as Android starts it under
 * Robolectric, its host here: the manifest's application (App.onCreate), then the manifest's
 * launcher screen. Prints what the screen shows. Not a test: run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @BeforeClass
    public static void startServer() throws Exception {
        // The key store provider goes in before anything else runs.
        AndroidKeyStoreProvider.install();
        // `start()` returns the running server, and its URL is printed so the run shows where the
        // app's requests go.
        System.out.println("local server: " + LocalServer.start().url());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The package filter limits the MAIN/LAUNCHER match to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // If no activity matches, `launcher` is null and the next line throws a
        // NullPointerException.
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // `setup()` drives the activity through create, start and resume, so the view tree exists.
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        // Running the main looper's queued tasks lets work the screen posted during start-up fill
        // its views before they are printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * This is a depth-first walk that prints one line per text view. `indent` is passed on
     * unchanged, so every line gets the same indent whatever its depth.
     */
    static void print(View view, String indent) {
        // An invisible or gone view is skipped with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // A view with an id is printed as "entryName: text", for example "title: Wallet". A
            // view without an id is printed as its text alone.
            String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
            System.out.println(indent + id + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }

    public static void main(String[] args) {
        // Running through JUnitCore keeps the Robolectric runner, and so the Android environment,
        // when this is started as a plain program.
        JUnitCore.main(Start.class.getName());
    }
}
