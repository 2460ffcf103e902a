/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpPresenter, with
 * its members under the names that the project's files call: d() onFirstViewAttach, c()
 * onDestroy, a(view) attachView, field C the view state.
 */
package b.c.a;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.MvpView;

public abstract class d<V extends MvpView> extends MvpPresenter<V> {

    /** The view state, which Moxy binds in MvpPresenter's constructor. */
    public V C;

    public d() {
        C = getViewState();
    }

    @Override
    protected void onFirstViewAttach() {
        d();
    }

    public void d() {
    }

    @Override
    public void onDestroy() {
        c();
    }

    public void c() {
    }

    @Override
    public void attachView(V view) {
        a(view);
    }

    public void a(V view) {
        super.attachView(view);
    }
}
