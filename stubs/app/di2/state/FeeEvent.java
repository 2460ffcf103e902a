/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommand, as the
 * view states of app.di2.state name it: dispatch(view) is apply(view).
 */
package app.di2.state;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class FeeEvent<V extends MvpView> extends ViewCommand<V> {
    protected FeeEvent(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }

    public abstract void dispatch(V view);

    @Override
    public void apply(V view) {
        dispatch(view);
    }
}
