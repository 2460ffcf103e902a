/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpViewState, as the
 * view states of app.di2.state name it: dispatcher is mViewCommands, views and listeners are mViews.
 */
package app.di2.state;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

import java.util.Set;

public abstract class EventSupportBase<V extends MvpView> extends MvpViewState<V> {
    public app.di2.state.EventDispatcher<V> dispatcher;
    public Set<V> views;
    public Set<V> listeners;

    public EventSupportBase() {
        dispatcher = new app.di2.state.EventDispatcher<>();
        mViewCommands = dispatcher;
        views = mViews;
        listeners = mViews;
    }
}
