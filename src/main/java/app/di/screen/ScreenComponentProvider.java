/*
 * Hands out a new PresenterHolder on every getViewState call, so no state is shared between calls.
 * Casting through the raw type fits its BaseView parameterization to the wildcard return type
 * without a checked conversion.
 */
package app.di.screen;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;

public class ScreenComponentProvider extends ViewStateProvider {

    @Override
    @SuppressWarnings("unchecked")
    public b.c.a.l.a<? extends MvpView> getViewState() {
        return (b.c.a.l.a<? extends MvpView>) (b.c.a.l.a) new PresenterHolder();
    }

}
