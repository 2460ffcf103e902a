/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpDelegate, with
 * its members under the names that the project's files call.
 */
package b.c.a;

import android.os.Bundle;

import com.arellomobile.mvp.MvpDelegate;

public class b_2<T> extends MvpDelegate<T> {
    /** The parent delegate (set by h) and the bundle this delegate was created or saved with. */
    public b_2<?> e_3;
    public Bundle h;

    public b_2(T delegated) {
        super(delegated);
    }

    public void a() {
        onAttach();
    }

    public void b() {
        onCreate();
    }

    public void c(Bundle bundle) {
        h = bundle;
        onCreate(bundle);
    }

    public void d() {
        onDestroy();
    }

    public void e() {
        onDestroyView();
    }

    public void f() {
        onDetach();
    }

    public void g(Bundle outState) {
        h = outState;
        onSaveInstanceState(outState);
    }

    public void h(MvpDelegate parent, String childId) {
        e_3 = parent instanceof b_2 ? (b_2<?>) parent : null;
        setParentDelegate(parent, childId);
    }
}
