package app.wallet.home;

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

/**
 * Acts as a WalletHomeView itself: each method wraps the call in a command object, hands it to y,
 * calls every view in z, then hands it to y again. Every method here keeps that same order.
 */
public class WalletHomePresenter extends MvpViewState<WalletHomeView>
        implements WalletHomeView {

    @Override
    public void showBackupMessage() {
        // Built once and used for both y calls below, so both see the same instance.
        showBackupMessageCommand showBackupMessageCommand = new showBackupMessageCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        // Reached before the empty check, so viewCommands gets the command even when z is null or
        // empty.
        viewCommands.beforeApply(showBackupMessageCommand);

        // With no views the method returns here and the closing b call is skipped.
        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        // Views are called synchronously, in the iteration order of z.
        for (WalletHomeView view : this.mViews) {
            view.showBackupMessage();
        }

        // Reached only after every view has been called; an exception thrown by a view skips it.
        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showBackupMessageCommand);
    }

    @Override
    public void hideTotalBalanceField(boolean hide) {
        // The flag goes through unchanged; nothing here relates it to showTotalBalanceField.
        hideTotalBalanceFieldCommand hideTotalBalanceFieldCommand = new hideTotalBalanceFieldCommand(hide);
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideTotalBalanceFieldCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.hideTotalBalanceField(hide);
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(hideTotalBalanceFieldCommand);
    }

    @Override
    public void hideErrorMessage() {
        hideErrorMessageCommand hideErrorMessageCommand = new hideErrorMessageCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideErrorMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.hideErrorMessage();
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(hideErrorMessageCommand);
    }

    @Override
    public void showTotalBalance(java.math.BigDecimal balance, java.lang.String currency) {
        // Balance and currency are neither checked nor converted; the command and every view get
        // the same references.
        showTotalBalanceCommand showTotalBalanceCommand = new showTotalBalanceCommand(balance, currency);
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showTotalBalanceCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showTotalBalance(balance, currency);
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showTotalBalanceCommand);
    }

    @Override
    public void showErrorSyncWallet(app.wallet.model3.Coin code) {
        // Code reaches the views exactly as passed, including null.
        showErrorSyncWalletCommand showErrorSyncWalletCommand = new showErrorSyncWalletCommand(code);
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showErrorSyncWalletCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showErrorSyncWallet(code);
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showErrorSyncWalletCommand);
    }
    @Override
    public void showSyncErrorWithRetry(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
        // The same retry instance is stored in the command and passed to every view, so all of
        // them hold one callback.
        showSyncErrorWithRetryCommand showSyncErrorWithRetryCommand = new showSyncErrorWithRetryCommand(retry);
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showSyncErrorWithRetryCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showSyncErrorWithRetry(retry);
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showSyncErrorWithRetryCommand);
    }

    @Override
    public void hideSyncProgress() {
        hideSyncProgressCommand hideSyncProgressCommand = new hideSyncProgressCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideSyncProgressCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.hideSyncProgress();
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(hideSyncProgressCommand);
    }

    @Override
    public void hideBackupMessage() {
        hideBackupMessageCommand hideBackupMessageCommand = new hideBackupMessageCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(hideBackupMessageCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.hideBackupMessage();
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(hideBackupMessageCommand);
    }

    @Override
    public void showUnknownError() {
        showUnknownErrorCommand showUnknownErrorCommand = new showUnknownErrorCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showUnknownErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showUnknownError();
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showUnknownErrorCommand);
    }
    @Override
    public void showNetworkError(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
        // As with showSyncErrorWithRetry, one retry instance is shared by the command and all
        // views.
        showNetworkErrorCommand showNetworkErrorCommand = new showNetworkErrorCommand(retry);
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showNetworkErrorCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showNetworkError(retry);
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showNetworkErrorCommand);
    }

    @Override
    public void showBackupView() {
        showBackupViewCommand showBackupViewCommand = new showBackupViewCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showBackupViewCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showBackupView();
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showBackupViewCommand);
    }

    @Override
    public void showTotalBalanceField(boolean show) {
        // Carries its own flag; showTotalBalanceField(false) and hideTotalBalanceField(true) are
        // separate calls with separate commands.
        showTotalBalanceFieldCommand showTotalBalanceFieldCommand = new showTotalBalanceFieldCommand(show);
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showTotalBalanceFieldCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showTotalBalanceField(show);
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showTotalBalanceFieldCommand);
    }

    @Override
    public void showBackupTutorial() {
        showBackupTutorialCommand showBackupTutorialCommand = new showBackupTutorialCommand();
        ViewCommands<WalletHomeView> viewCommands = this.mViewCommands;
        viewCommands.beforeApply(showBackupTutorialCommand);

        if (this.mViews == null || this.mViews.isEmpty()) {
            return;
        }

        for (WalletHomeView view : this.mViews) {
            view.showBackupTutorial();
        }

        ViewCommands<WalletHomeView> viewCommands1 = this.mViewCommands;
        viewCommands1.afterApply(showBackupTutorialCommand);
    }

    /**
     * Each command stores the arguments of one view call and repeats that call in a(). The first
     * super argument matches the view method name; the second is chosen per command.
     */
    public class showBackupViewCommand extends ViewCommand {
        public showBackupViewCommand() {
            // Backup view, backup message and total-balance-field commands pass b_2 here, while
            // tutorial, error, sync and balance commands pass c.
            super("showBackupView", AddToEndStrategy.class);
        }

        /**
         * The cast requires a WalletHomeView; any other MvpView passed in throws
         * ClassCastException.
         */
        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showBackupView();
        }
    }

    public class hideBackupMessageCommand extends ViewCommand {
        public hideBackupMessageCommand() {
            super("hideBackupMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).hideBackupMessage();
        }
    }

    public class showBackupMessageCommand extends ViewCommand {
        public showBackupMessageCommand() {
            super("showBackupMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showBackupMessage();
        }
    }

    public class showBackupTutorialCommand extends ViewCommand {
        public showBackupTutorialCommand() {
            super("showBackupTutorial", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showBackupTutorial();
        }
    }

    public class hideTotalBalanceFieldCommand extends ViewCommand {
        /**
         * Final fields fix the arguments at construction, so repeating the command always uses the
         * original values.
         */
        public final boolean hide;
        public hideTotalBalanceFieldCommand(boolean hide) {
            super("hideTotalBalanceField", AddToEndStrategy.class);
            this.hide = hide;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).hideTotalBalanceField(hide);
        }
    }

    public class showTotalBalanceFieldCommand extends ViewCommand {
        public final boolean show;
        public showTotalBalanceFieldCommand(boolean show) {
            super("showTotalBalanceField", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showTotalBalanceField(show);
        }
    }

    public class showErrorSyncWalletCommand extends ViewCommand {
        public final app.wallet.model3.Coin code;
        public showErrorSyncWalletCommand(app.wallet.model3.Coin code) {
            super("showErrorSyncWallet", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showErrorSyncWallet(code);
        }
    }

    public class hideErrorMessageCommand extends ViewCommand {
        public hideErrorMessageCommand() {
            super("hideErrorMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).hideErrorMessage();
        }
    }

    public class showNetworkErrorCommand extends ViewCommand {
        /**
         * Holds the retry callback itself, so the callback stays reachable as long as the command
         * does.
         */
        public final kotlin.jvm.functions.Function0<kotlin.Unit> retry;
        public showNetworkErrorCommand(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.retry = retry;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showNetworkError(retry);
        }
    }

    public class showSyncErrorWithRetryCommand extends ViewCommand {
        public final kotlin.jvm.functions.Function0<kotlin.Unit> retry;
        public showSyncErrorWithRetryCommand(kotlin.jvm.functions.Function0<kotlin.Unit> retry) {
            super("showSyncErrorWithRetry", OneExecutionStateStrategy.class);
            this.retry = retry;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showSyncErrorWithRetry(retry);
        }
    }

    public class showUnknownErrorCommand extends ViewCommand {
        public showUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showUnknownError();
        }
    }

    public class hideSyncProgressCommand extends ViewCommand {
        public hideSyncProgressCommand() {
            super("hideSyncProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).hideSyncProgress();
        }
    }

    public class showTotalBalanceCommand extends ViewCommand {
        /**
         * BigDecimal is immutable, but these fields hold whatever references the caller passed,
         * including null.
         */
        public final java.math.BigDecimal balance;
        public final java.lang.String currency;
        public showTotalBalanceCommand(java.math.BigDecimal balance, java.lang.String currency) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
            this.currency = currency;
        }

        @Override
        public void apply(MvpView view) {
            ((WalletHomeView) view).showTotalBalance(balance, currency);
        }
    }
}
