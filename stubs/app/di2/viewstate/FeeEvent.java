/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommand, as the
 * view states of app.di2.viewstate name it: dispatch(target) is apply(view).
 */
package app.di2.viewstate;

import com.arellomobile.mvp.viewstate.strategy.StateStrategy;

/** The same command as app.di2.event's, under this package's name. */
public abstract class FeeEvent extends app.di2.event.FeeEvent {
    protected FeeEvent(String tag, Class<? extends StateStrategy> stateStrategyType) {
        super(tag, stateStrategyType);
    }
}
