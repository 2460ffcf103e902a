/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommand, as the
 * view states of app.di2.event name it: dispatch(target) is apply(view).
 */
package app.di2.event;

import app.di2.FeeEventTarget;

import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

public abstract class FeeEvent extends ViewCommand<FeeEventTarget> {
    protected FeeEvent(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }

    /** The call on the target; commands that override apply instead leave this unused. */
    public void dispatch(FeeEventTarget target) {
    }

    @Override
    public void apply(FeeEventTarget view) {
        dispatch(view);
    }
}
