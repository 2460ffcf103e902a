/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommands, as the
 * buy screen's view state (app.buy.paycard.ExchangePresenter) holds beforeApply and afterApply
 * inlined: begin(cmd) picks the command's strategy, execute(view, cmd) is beforeApply and
 * end(view, cmd) afterApply; view stands for ViewCommands' own list of commands.
 */
package app.di2.events;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;

@SuppressWarnings({"rawtypes", "unchecked"})
public class EventDispatcher<V extends MvpView> extends b.c.a.l.c<V> {
    public final Object view = null;

    public Strategy begin(ViewCommand command) {
        return new Strategy();
    }

    /** The command's strategy, applied to ViewCommands' list before or after the views get the call. */
    public final class Strategy {
        public void execute(Object state, ViewCommand command) {
            EventDispatcher.this.beforeApply(command);
        }

        public void end(Object state, ViewCommand command) {
            EventDispatcher.this.afterApply(command);
        }
    }
}
