/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommands under
 * the name that app.di2.state's view states use; see app.di2.event.EventDispatcher.
 */
package app.di2.state;

import com.arellomobile.mvp.MvpView;

public class EventDispatcher<V extends MvpView> extends app.di2.event.EventDispatcher<V> {
}
