/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpViewState, as the
 * view states of app.di2.event name it: dispatcher is mViewCommands, views and listeners are mViews.
 */
package app.di2.event;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;

import java.util.Set;

public abstract class EventSupportBase<V extends MvpView> extends MvpViewState<V> {
    public app.di2.event.EventDispatcher<V> dispatcher;
    /** The same dispatcher, under the name that some view states use. */
    public app.di2.event.EventDispatcher<V> viewCommands;
    public Set<V> views;
    public Set<V> listeners;

    public EventSupportBase() {
        dispatcher = new app.di2.event.EventDispatcher<>();
        mViewCommands = dispatcher;
        viewCommands = dispatcher;
        views = mViews;
        listeners = mViews;
    }
}
