/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommand, as the
 * buy screen's view state names it (its commands override apply(view)).
 */
package app.di2.events;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class FeeEvent<V extends MvpView> extends ViewCommand<V> {
    protected FeeEvent(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
