/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewStateProvider;
 * a() is getViewState.
 */
package b.c.a;

import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public abstract class j extends ViewStateProvider {

    public abstract b.c.a.l.a<? extends f> a();

    @Override
    public MvpViewState getViewState() {
        return a();
    }
}
