/*
 * Walks the first screens by synthetic touches: login, then the lock screen where a PIN is typed
 * twice, then the main screen's backup step and three bottom tabs. After each screen, check draws
 * it to a PNG, prints its view tree, and records each problem found in the static faults list. A
 * control or non-empty text counts as a problem if it has zero size, lies off the screen, is under
 * the action bar, or a touch at its middle reaches another view. The test ends by asserting the
 * list is empty, so every problem from every screen is shown together.
 */
package com.dordeza.android;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidkeystore.AndroidKeyStoreProvider;
import localserver.LocalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The screens near the start on a phone of 360 by 740 dp, reached by touch: each control and text
 *  that a screen shows has a size, lies on the screen and is the view that a touch at its middle reaches.
 *  Each screen is drawn to target/screens and its views printed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenWalkTest {

    /**
     * Filled by visit across all checked screens and read once at the end of the test.
     */
    static final List<String> faults = new ArrayList<>();

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
    }

    @Test
    public void screensNearTheStartShowTheirControls() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = open(launch);
        check(login, "login");

        // a new wallet: the PIN is set by touch on the lock screen
        tap(login.findViewById(R.id.button_create_wallet));
        // The create button's click starts the lock screen; that intent is opened directly so the
        // PIN can be typed on it.
        Intent pin = shadowOf(login).getNextStartedActivity();
        Activity lock = open(pin);
        check(lock, "lock");
        // The four digits twice makes eight taps, for the entry and its confirmation.
        for (char digit : "25802580".toCharArray()) {
            tap(lock.findViewById(lock.getResources().getIdentifier("button_key_" + digit, "id", lock.getPackageName())));
        }
        // The lock screen's result is handed to login as RESULT_OK.
        shadowOf(login).receiveResult(pin, Activity.RESULT_OK, null);
        Intent next = null;
        // Polls up to 200 times with 50 ms real sleeps, about 10 seconds, so work on other threads
        // can finish; idle(0) runs only tasks already due and does not move the clock.
        for (int i = 0; i < 200 && next == null; i++) {
            Thread.sleep(50);
            idle(0);
            next = shadowOf(login).getNextStartedActivity();
        }
        Activity main = open(next);
        check(main, "main-backup");
        tap(main.findViewById(R.id.button_skip));
        check(main, "main-wallet");
        // Each tab's screen is named from its resource entry, such as "main-navigation_market".
        for (int tab : new int[] {R.id.navigation_market, R.id.navigation_trade, R.id.navigation_account}) {
            tap(main.findViewById(tab));
            check(main, "main-" + main.getResources().getResourceEntryName(tab));
        }
        // Comparing the list's text with "[]" puts every recorded problem into the failure
        // message.
        assertEquals("[]", faults.toString());
    }

    static void idle(int seconds) {
        // Runs the main looper's due tasks while moving its clock on by that many seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Activity open(Intent intent) throws Exception {
        // An implicit intent such as the launcher's has no component, so it is resolved through
        // the package manager to find the class to build.
        if (intent.getComponent() == null) {
            intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // visible() attaches the window, so views get laid out with sizes and screen positions
        // that the checks and the touch coordinates depend on.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        // Two seconds of looper time let start-up work and animations finish before the screen is
        // checked.
        idle(2);
        return activity;
    }

    /** Touches the middle of the view's visible part, as a finger does. */
    static void tap(View view) {
        // The visible part is used, so a view partly clipped is touched where it can actually be
        // seen.
        Rect seen = new Rect();
        view.getGlobalVisibleRect(seen);
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        // Events go to the root, not to the view, so normal dispatch decides who gets them, and a
        // view lying on top takes the touch as it would from a finger.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        // Each tap also moves the clock on a second, so a following tap on a once-a-second button
        // is not dropped.
        idle(1);
    }

    static void check(Activity activity, String name) throws Exception {
        check(activity.getWindow().getDecorView(), name);
    }

    static void check(View root, String name) throws Exception {
        idle(1);
        // The root has to be laid out, because createBitmap refuses a width or height of zero.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // A relative path, so it resolves against the test's working directory.
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + name + " " + root.getWidth() + "x" + root.getHeight());
        Rect screen = new Rect();
        root.getGlobalVisibleRect(screen);
        // The walk starts outside any scrolling container, with the root's visible rect as the
        // screen's bounds.
        visit(root, root, screen, name, "  ", false);
    }

    private static void visit(View view, View root, Rect screen, String name, String indent, boolean scrolled) {
        // A view that is not shown, or that has a hidden ancestor, is skipped together with
        // everything inside it.
        if (!view.isShown()) return;
        Rect seen = new Rect();
        boolean visible = view.getGlobalVisibleRect(seen);
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Views with no id print an empty name.
        String id = view.getId() > 0 && view.getResources() != null ? idName(view) : "";
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + " " + id + " " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight() + text);
        boolean control = view.hasOnClickListeners() || view instanceof EditText || view instanceof CompoundButton;
        boolean words = view instanceof TextView && ((TextView) view).getText().length() > 0;
        if (control || words) {
            String what = name + " " + view.getClass().getSimpleName() + " " + id + text;
            // The checks run in order and each view gets at most one entry; for example, a button
            // at x 1000 that is 200 px wide on a 1080 px screen ends at 1200, so it is off the
            // screen. Inside a scrolling container the off-screen check is skipped, because its
            // rows may just be scrolled away.
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(what + " is 0 px");
            else if (!scrolled && (!visible || !screen.contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())))) faults.add(what + " is off the screen");
            else if (under(view, root.findViewById(androidx.appcompat.R.id.action_bar_container))) faults.add(what + " is under the action bar");
            else if (control && visible) {
                // A touch that lands on one of the view's own descendants, such as the text inside
                // a button, still counts as reaching it.
                View reached = target(root, seen.exactCenterX(), seen.exactCenterY());
                if (reached != view && !isAncestor(view, reached)) faults.add(what + " is covered by " + (reached == null ? "nothing" : reached.getClass().getSimpleName() + " " + idName(reached)));
            }
        }
        if (view instanceof ViewGroup) {
            // Once any ancestor scrolls, every descendant is treated as scrolled.
            boolean scrolls = scrolled || view instanceof ScrollView || view instanceof NestedScrollView || view instanceof HorizontalScrollView
                    || view instanceof RecyclerView || view instanceof AbsListView || view instanceof ViewPager;
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Children hidden whole under a later fragment's view are not walked, so a tab's
                // content drawn over the wallet list does not report the list as covered.
                if (!underLaterFragment(group, i)) visit(group.getChildAt(i), root, screen, name, indent + "  ", scrolls);
            }
        }
    }

    /** A fragment's view that another fragment added over it in the same container hides whole (a tab over the wallet list). */
    private static boolean underLaterFragment(ViewGroup group, int index) {
        View child = group.getChildAt(index);
        // The fragment container tag marks a view as a fragment's root; any other child is never
        // treated as hidden.
        if (child.getTag(androidx.fragment.R.id.fragment_container_view_tag) == null) return false;
        for (int i = index + 1; i < group.getChildCount(); i++) {
            View later = group.getChildAt(i);
            // A later sibling is drawn over this one; it hides it only if it is shown, is a
            // fragment's root, has a background and its bounds hold the child's, for example later
            // (0,0,1080,2000) over child (0,200,1080,1800).
            if (later.isShown() && later.getTag(androidx.fragment.R.id.fragment_container_view_tag) != null && later.getBackground() != null
                    && later.getLeft() <= child.getLeft() && later.getTop() <= child.getTop() && later.getRight() >= child.getRight() && later.getBottom() >= child.getBottom()) return true;
        }
        return false;
    }

    private static String idName(View view) {
        try {
            return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException e) {
            // Ids with no resource entry make the lookup throw, and they are printed as hex
            // instead, such as "#7f0a0123".
            return "#" + Integer.toHexString(view.getId());
        }
    }

    private static boolean under(View view, View bar) {
        // No bar on the screen means no problem, and views inside the bar itself are not counted
        // as under it.
        if (bar == null || !bar.isShown() || isAncestor(bar, view)) return false;
        Rect barRect = new Rect();
        Rect viewRect = new Rect();
        // Both views need a visible rect, and any overlap at all counts.
        return bar.getGlobalVisibleRect(barRect) && view.getGlobalVisibleRect(viewRect) && Rect.intersects(barRect, viewRect);
    }

    private static boolean isAncestor(View ancestor, View view) {
        // Climbs parents until one is not a View, which ends the walk at the top of the window.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) return true;
        }
        return false;
    }

    /** The view that a touch at (x, y) on the screen reaches: as ViewGroup dispatches it, the topmost child under it that takes it. */
    private static View target(View view, float x, float y) {
        // A view that is INVISIBLE or GONE takes no touch, and neither does anything inside it.
        if (view.getVisibility() != View.VISIBLE) return null;
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || !seen.contains((int) x, (int) y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            List<View> children = new ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) children.add(group.getChildAt(i));
            // A stable sort by Z keeps child order among equal Z; walking from the end tries the
            // topmost child first, since later children are drawn over earlier ones.
            children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = children.size() - 1; i >= 0; i--) {
                View reached = target(children.get(i), x, y);
                if (reached != null) return reached;
            }
        }
        // A view that handles no clicks returns null, so the touch falls through to the next child
        // below or to the parent.
        return view.isClickable() || view.isLongClickable() || view.hasOnClickListeners() ? view : null;
    }
}
