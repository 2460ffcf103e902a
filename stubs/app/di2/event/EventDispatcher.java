/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommands, as the
 * project's view states hold beforeApply and afterApply inlined: each names the step that picks the
 * command's strategy (forEvent, prepare, strategyFor, getStrategy, getStateStrategy, dispatch) and
 * the call before the views (begin, notifyStart, add, beforeApply, fire) and after them (end,
 * notifyEnd, remove, afterApply, complete); tag, target, callback and strategy stand for
 * ViewCommands' own list of commands, which the real calls use.
 */
package app.di2.event;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

@SuppressWarnings({"rawtypes", "unchecked"})
public class EventDispatcher<V extends MvpView> extends ViewCommands<V> {
    public final Object tag = null;
    public final Object target = null;
    public final Object callback = null;
    public final Object strategy = null;
    public final Object commands = null;

    public DispatcherToCall forEvent(ViewCommand command) {
        return new DispatcherToCall();
    }

    public DispatcherToCall prepare(ViewCommand command) {
        return new DispatcherToCall();
    }

    public DispatcherToCall strategyFor(ViewCommand command) {
        return new DispatcherToCall();
    }

    public DispatcherToCall getStrategy(ViewCommand command) {
        return new DispatcherToCall();
    }

    public DispatcherToCall getStateStrategy(ViewCommand command) {
        return new DispatcherToCall();
    }

    public DispatcherToCall dispatch(ViewCommand command) {
        return new DispatcherToCall();
    }

    /** The command's strategy, applied to ViewCommands' list before or after the views get the call. */
    public final class DispatcherToCall {
        public void begin(Object state, ViewCommand command) {
            EventDispatcher.this.beforeApply(command);
        }

        public void notifyStart(Object state, ViewCommand command) {
            EventDispatcher.this.beforeApply(command);
        }

        public void add(Object state, ViewCommand command) {
            EventDispatcher.this.beforeApply(command);
        }

        public void beforeApply(Object state, ViewCommand command) {
            EventDispatcher.this.beforeApply(command);
        }

        public void fire(Object state, ViewCommand command) {
            EventDispatcher.this.beforeApply(command);
        }

        public void end(Object state, ViewCommand command) {
            EventDispatcher.this.afterApply(command);
        }

        public void notifyEnd(Object state, ViewCommand command) {
            EventDispatcher.this.afterApply(command);
        }

        public void remove(Object state, ViewCommand command) {
            EventDispatcher.this.afterApply(command);
        }

        public void afterApply(Object state, ViewCommand command) {
            EventDispatcher.this.afterApply(command);
        }

        public void complete(Object state, ViewCommand command) {
            EventDispatcher.this.afterApply(command);
        }
    }
}
