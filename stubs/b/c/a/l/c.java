/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewCommands.
 * The project's view states hold beforeApply and afterApply inlined, as
 * a(command).a(a_6, command) and a(command).b(a_6, command): a(command) stands for the command's
 * strategy and a_6 for ViewCommands' own (private) list of commands, so the strategy that a(command)
 * gives hands each call on to beforeApply or afterApply, which apply the real strategy to that list.
 */
package b.c.a.l;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.List;

public class c<V extends MvpView> extends ViewCommands<V> {

    public final List<ViewCommand<V>> a_6 = null;

    public Strategy a(ViewCommand<V> command) {
        return new Strategy();
    }

    public final class Strategy {

        public void a(List<ViewCommand<V>> state, ViewCommand<V> command) {
            beforeApply(command);
        }

        public void b(List<ViewCommand<V>> state, ViewCommand<V> command) {
            afterApply(command);
        }
    }
}
