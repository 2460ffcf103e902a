/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpViewState:
 * y is mViewCommands, z mViews.
 */
package b.c.a.l;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

import java.util.Set;

public abstract class a<V extends MvpView> extends MvpViewState<V> {

    public c<V> y;
    public Set<V> z;

    public a() {
        y = new c<>();
        mViewCommands = y;
        z = mViews;
    }
}
