/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpViewState (under its short
 * name b.c.a.l.a), as the buy screen's view state names it: dispatcher is mViewCommands, views is mViews.
 */
package app.di2.events;

import com.arellomobile.mvp.MvpView;

import java.util.Set;

public abstract class EventSupportBase<V extends MvpView> extends b.c.a.l.a<V> {
    public EventDispatcher<V> dispatcher;
    public Set<V> views;

    public EventSupportBase() {
        dispatcher = new EventDispatcher<>();
        mViewCommands = dispatcher;
        y = dispatcher;
        views = mViews;
    }
}
