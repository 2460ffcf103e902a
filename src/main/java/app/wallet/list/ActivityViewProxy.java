/*
 * Implements ActivityView on the presenter side by wrapping each call in a command object. Each
 * method passes its command to beforeApply on the object in field y, calls the same method on
 * every ActivityView in the set held in z, and only then passes the command to afterApply. Each of
 * the four command classes stores the call's arguments with a tag string and
 * OneExecutionStateStrategy, which in Moxy applies a command once and does not keep it after it
 * has been applied. Each command's a method replays the stored call on the view it is given.
 */
package app.wallet.list;

import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import app.wallet.group.Grouping;
import app.wallet.group.ListItem;

import java.util.List;
import java.util.Set;

public class ActivityViewProxy extends b.c.a.l.a<ActivityView> implements ActivityView {
    /**
     * The tag passed to super is "showManageWalletsButton", not the method name, and the same
     * holds for ShowEditModeDoneCommand.
     */
    public class ShowManageWalletsCommand extends b.c.a.l.b_2 {
        public ShowManageWalletsCommand() {
            super("showManageWalletsButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ActivityView) view).showManageWallets();
        }
    }

    public class ShowEditModeDoneCommand extends b.c.a.l.b_2 {
        public ShowEditModeDoneCommand() {
            super("showEditModeDoneButton", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((ActivityView) view).showEditModeDone();
        }
    }

    public class ShowEmptyStateCommand extends b.c.a.l.b_2 {
        /**
         * Captured when the command is built and passed unchanged to setEmptyStateShown on replay.
         */
        public final boolean visible;

        public ShowEmptyStateCommand(boolean visible) {
            super("showEmptyState", OneExecutionStateStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ActivityView) view).setEmptyStateShown(this.visible);
        }
    }

    public class ShowItemsCommand extends b.c.a.l.b_2 {
        public final boolean animate;
        public final Grouping filter;
        /**
         * Holds the caller's list reference exactly as given, so changes made to that list before
         * a replay show up in the replayed call.
         */
        public final List<? extends ListItem> items;

        public ShowItemsCommand(List<? extends ListItem> items, Grouping filter, boolean animate) {
            super("showItems", OneExecutionStateStrategy.class);
            this.items = items;
            this.filter = filter;
            this.animate = animate;
        }

        @Override
        public void a(b.c.a.f view) {
            ((ActivityView) view).showItems(this.items, this.filter, this.animate);
        }
    }

    // Each call records its command before and after applying it to the attached views.
    @Override
    public void setEmptyStateShown(boolean visible) {
        // The command is built and passed to beforeApply even when no view is attached.
        ShowEmptyStateCommand command = new ShowEmptyStateCommand(visible);
        b.c.a.l.c<ActivityView> commands = this.y;
        commands.beforeApply(command);
        Set<ActivityView> views = this.z;
        // afterApply is reached only when the set is non-null and has at least one view; with a
        // null or empty set the command has gone only through beforeApply.
        if (views != null && !views.isEmpty()) {
            for (ActivityView view : this.z) {
                view.setEmptyStateShown(visible);
            }
            b.c.a.l.c<ActivityView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    @Override
    public void showEditModeDone() {
        // Carries no arguments, so a replay only repeats the call.
        ShowEditModeDoneCommand command = new ShowEditModeDoneCommand();
        b.c.a.l.c<ActivityView> commands = this.y;
        commands.beforeApply(command);
        Set<ActivityView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ActivityView view : this.z) {
                view.showEditModeDone();
            }
            b.c.a.l.c<ActivityView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    @Override
    public void showItems(List<? extends ListItem> items, Grouping filter, boolean animate) {
        // The same items, filter and animate values go into the command and directly to each
        // attached view, so both paths share one list reference.
        ShowItemsCommand command = new ShowItemsCommand(items, filter, animate);
        b.c.a.l.c<ActivityView> commands = this.y;
        commands.beforeApply(command);
        Set<ActivityView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ActivityView view : this.z) {
                view.showItems(items, filter, animate);
            }
            b.c.a.l.c<ActivityView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }

    @Override
    public void showManageWallets() {
        // Same before, apply and after order as the other methods, for a call that takes no
        // arguments.
        ShowManageWalletsCommand command = new ShowManageWalletsCommand();
        b.c.a.l.c<ActivityView> commands = this.y;
        commands.beforeApply(command);
        Set<ActivityView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (ActivityView view : this.z) {
                view.showManageWallets();
            }
            b.c.a.l.c<ActivityView> afterCommands = this.y;
            afterCommands.afterApply(command);
        }
    }
}
