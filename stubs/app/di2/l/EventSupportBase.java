/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpViewState, as the
 * view states of app.di2.l name it: dispatcher is mViewCommands, views and listeners are mViews.
 */
package app.di2.l;

import com.arellomobile.mvp.MvpView;

/** The same view state as app.di2.event's, under this package's name. */
public abstract class EventSupportBase<V extends MvpView> extends app.di2.event.EventSupportBase<V> {
}
