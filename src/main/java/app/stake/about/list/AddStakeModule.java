/*
 * Supplies the add-stake view state by building a new AddStakeViewDelegate on each getViewState
 * call.
 */
package app.stake.about.list;

import com.arellomobile.mvp.ViewStateProvider;

public class AddStakeModule extends ViewStateProvider {
    @Override
    public b.c.a.l.a<? extends b.c.a.f> getViewState() {
        return new AddStakeViewDelegate();
    }
}
