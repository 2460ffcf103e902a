/*
 * Implements WalletHomeView by turning each view call into a command object that holds a method
 * name, a strategy class and that call's arguments. Every method runs the same steps in order. It
 * builds the command, passes it to beforeApply on y, calls the same method with the same arguments
 * on each WalletHomeView held in z, then passes the command to afterApply on y. Each nested
 * command class can later replay its one call on a single view through a(view), which casts the
 * view and reuses the stored arguments.
 */
package app.wallet.home;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

/**
 * Because the class implements WalletHomeView, every interface method has a matching method here
 * and a matching command class further down, so adding a method to the interface needs both.
 */
public class WalletHomePresenter extends b.c.a.l.a<WalletHomeView>
        implements WalletHomeView {

    @Override
    public void showBackupMessage() {
        // The command is built before any view is touched because beforeApply on y receives it
        // even when no view is attached.
        showBackupMessageCommand showBackupMessageCommand = new showBackupMessageCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showBackupMessageCommand);

        // With z null or empty the method returns here, after beforeApply but before afterApply,
        // so afterApply on y only receives commands that reached at least one view.
        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        // Views in z are called in iteration order with no catch around the calls, so an exception
        // from one view stops the loop and afterApply is not reached.
        for (WalletHomeView view : this.z) {
            view.showBackupMessage();
        }

        // This reads the same field y again, so the object that received beforeApply also receives
        // afterApply.
        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showBackupMessageCommand);
    }

    @Override
    public void hideTotalBalanceField(boolean hide) {
        // The hide flag is stored in the command as well as forwarded, so a view that later gets
        // the command through a(view) sees the same true or false.
        hideTotalBalanceFieldCommand hideTotalBalanceFieldCommand = new hideTotalBalanceFieldCommand(hide);
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(hideTotalBalanceFieldCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.hideTotalBalanceField(hide);
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(hideTotalBalanceFieldCommand);
    }

    @Override
    public void hideErrorMessage() {
        hideErrorMessageCommand hideErrorMessageCommand = new hideErrorMessageCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(hideErrorMessageCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.hideErrorMessage();
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(hideErrorMessageCommand);
    }

    @Override
    public void showTotalBalance(java.math.BigDecimal balance, java.lang.String currency) {
        // A new command is built per call, holding this balance and currency; BigDecimal and
        // String are immutable, so a later replay hands the view exactly the values shown now.
        showTotalBalanceCommand showTotalBalanceCommand = new showTotalBalanceCommand(balance, currency);
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showTotalBalanceCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showTotalBalance(balance, currency);
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showTotalBalanceCommand);
    }

    @Override
    public void showErrorSyncWallet(app.wallet.model3.Coin code) {
        // Only the Coin reference is held, so a replay passes whatever state that object has at
        // replay time.
        showErrorSyncWalletCommand showErrorSyncWalletCommand = new showErrorSyncWalletCommand(code);
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showErrorSyncWalletCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showErrorSyncWallet(code);
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showErrorSyncWalletCommand);
    }
    @Override
    public void showSyncErrorWithRetry(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
        // The retry function is kept inside the command, so a replay through a(view) gives the
        // view the same callback object as the live call.
        showSyncErrorWithRetryCommand showSyncErrorWithRetryCommand = new showSyncErrorWithRetryCommand(retry);
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showSyncErrorWithRetryCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showSyncErrorWithRetry(retry);
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showSyncErrorWithRetryCommand);
    }

    @Override
    public void hideSyncProgress() {
        hideSyncProgressCommand hideSyncProgressCommand = new hideSyncProgressCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(hideSyncProgressCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.hideSyncProgress();
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(hideSyncProgressCommand);
    }

    @Override
    public void hideBackupMessage() {
        hideBackupMessageCommand hideBackupMessageCommand = new hideBackupMessageCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(hideBackupMessageCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.hideBackupMessage();
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(hideBackupMessageCommand);
    }

    @Override
    public void showUnknownError() {
        // Methods without arguments build commands that carry only their name and strategy class.
        showUnknownErrorCommand showUnknownErrorCommand = new showUnknownErrorCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showUnknownErrorCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showUnknownError();
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showUnknownErrorCommand);
    }
    @Override
    public void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
        // showNetworkError and showSyncErrorWithRetry take the same kind of argument but build
        // separate command classes, so each command carries its own name string.
        showNetworkErrorCommand showNetworkErrorCommand = new showNetworkErrorCommand(retry);
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showNetworkError(retry);
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showBackupView() {
        showBackupViewCommand showBackupViewCommand = new showBackupViewCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showBackupViewCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showBackupView();
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showBackupViewCommand);
    }

    @Override
    public void showTotalBalanceField(boolean show) {
        // showTotalBalanceField and hideTotalBalanceField are separate commands, each with its own
        // boolean; neither inverts the other, so show(false) and hide(true) stay different calls
        // to the view.
        showTotalBalanceFieldCommand showTotalBalanceFieldCommand = new showTotalBalanceFieldCommand(show);
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showTotalBalanceFieldCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showTotalBalanceField(show);
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showTotalBalanceFieldCommand);
    }

    @Override
    public void showBackupTutorial() {
        showBackupTutorialCommand showBackupTutorialCommand = new showBackupTutorialCommand();
        b.c.a.l.c<WalletHomeView> viewCommands = this.y;
        viewCommands.beforeApply(showBackupTutorialCommand);

        if (this.z == null || this.z.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.z) {
            view.showBackupTutorial();
        }

        b.c.a.l.c<WalletHomeView> viewCommands1 = this.y;
        viewCommands1.afterApply(showBackupTutorialCommand);
    }

    /**
     * Each command class passes a fixed name string and a strategy class to the b.c.a.l.b_2
     * constructor and overrides a(view) to replay one WalletHomeView call.
     */
    public class showBackupViewCommand extends b.c.a.l.b_2 {
        public showBackupViewCommand() {
            // Backup view, backup message and total-balance-field commands pass AddToEndStrategy here, while
            // tutorial, error, sync and balance commands pass OneExecutionStateStrategy.
            super("showBackupView", AddToEndStrategy.class);
        }

        /**
         * The parameter is typed b.c.a.f, so it is cast to WalletHomeView; a view that does not
         * implement the interface would throw ClassCastException.
         */
        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showBackupView();
        }
    }

    public class hideBackupMessageCommand extends b.c.a.l.b_2 {
        public hideBackupMessageCommand() {
            super("hideBackupMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).hideBackupMessage();
        }
    }

    public class showBackupMessageCommand extends b.c.a.l.b_2 {
        public showBackupMessageCommand() {
            super("showBackupMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showBackupMessage();
        }
    }

    public class showBackupTutorialCommand extends b.c.a.l.b_2 {
        public showBackupTutorialCommand() {
            super("showBackupTutorial", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showBackupTutorial();
        }
    }

    public class hideTotalBalanceFieldCommand extends b.c.a.l.b_2 {
        /**
         * Final, so the flag set in the constructor is the one every replay uses.
         */
        public final boolean hide;
        public hideTotalBalanceFieldCommand(boolean hide) {
            super("hideTotalBalanceField", AddToEndStrategy.class);
            this.hide = hide;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).hideTotalBalanceField(hide);
        }
    }

    public class showTotalBalanceFieldCommand extends b.c.a.l.b_2 {
        public final boolean show;
        public showTotalBalanceFieldCommand(boolean show) {
            super("showTotalBalanceField", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showTotalBalanceField(show);
        }
    }

    public class showErrorSyncWalletCommand extends b.c.a.l.b_2 {
        /**
         * Set once in the constructor and passed on unchecked, so a null Coin reaches the view as
         * null.
         */
        public final app.wallet.model3.Coin code;
        public showErrorSyncWalletCommand(app.wallet.model3.Coin code) {
            super("showErrorSyncWallet", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showErrorSyncWallet(code);
        }
    }

    public class hideErrorMessageCommand extends b.c.a.l.b_2 {
        public hideErrorMessageCommand() {
            super("hideErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).hideErrorMessage();
        }
    }

    public class showNetworkErrorCommand extends b.c.a.l.b_2 {
        /**
         * Holds the callback for every replay of this command; the command keeps it reachable for
         * as long as the command itself is kept.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> retry;
        public showNetworkErrorCommand(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.retry = retry;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showNetworkError(retry);
        }
    }

    public class showSyncErrorWithRetryCommand extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> retry;
        public showSyncErrorWithRetryCommand(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
            super("showSyncErrorWithRetry", OneExecutionStateStrategy.class);
            this.retry = retry;
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showSyncErrorWithRetry(retry);
        }
    }

    public class showUnknownErrorCommand extends b.c.a.l.b_2 {
        public showUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showUnknownError();
        }
    }

    public class hideSyncProgressCommand extends b.c.a.l.b_2 {
        public hideSyncProgressCommand() {
            super("hideSyncProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).hideSyncProgress();
        }
    }

    public class showTotalBalanceCommand extends b.c.a.l.b_2 {
        /**
         * Both fields are final and set once; neither is checked for null before being passed to
         * the view.
         */
        public final java.math.BigDecimal balance;
        public final java.lang.String currency;
        public showTotalBalanceCommand(java.math.BigDecimal balance, java.lang.String currency) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
            this.currency = currency;
        }

        /**
         * Replays with the stored balance and currency, not with any newer values sent by later
         * showTotalBalance calls.
         */
        @Override
        public void a(b.c.a.f view) {
            ((WalletHomeView) view).showTotalBalance(balance, currency);
        }
    }
}
