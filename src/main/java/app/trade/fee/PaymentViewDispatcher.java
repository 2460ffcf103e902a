package app.trade.fee;

import app.wallet.model.WithdrawTransactionInfo;

import java.util.Set;

import kotlin.Unit;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.jvm.functions.Function0;

/**
 * Wraps each PaymentView call in a command object handed to y, then forwards the call to every
 * attached view in z.
 */
public class PaymentViewDispatcher extends MvpViewState<PaymentView> implements PaymentView {

    /**
     * Each command's name matches the view method it calls. The second super argument is b_2 for
     * the loading, confirmation and showError commands and c for the other error commands.
     */
    public class HideLoadingCommand extends ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).hideLoading();
        }
    }

    /**
     * Keeps the transaction info, so a(...) can deliver the same value to any target it is given
     * later.
     */
    public class ShowConfirmationViewCommand extends ViewCommand {
        public final WithdrawTransactionInfo confirmation;

        public ShowConfirmationViewCommand(WithdrawTransactionInfo withdrawTransactionInfo) {
            super("showConfirmationView", AddToEndStrategy.class);
            this.confirmation = withdrawTransactionInfo;
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showConfirmationView(this.confirmation);
        }
    }

    public class ShowErrorAlreadyPaidCommand extends ViewCommand {
        public ShowErrorAlreadyPaidCommand() {
            super("showErrorAlreadyPaid", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showErrorAlreadyPaid();
        }
    }

    /**
     * Keeps the callback itself, so every target receives the same instance.
     */
    public class ShowErrorCommand extends ViewCommand {
        public final Function0<Unit> callback;

        public ShowErrorCommand(Function0<Unit> callback) {
            super("showError", AddToEndStrategy.class);
            this.callback = callback;
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showError(this.callback);
        }
    }

    public class ShowErrorUnsupportedWalletCommand extends ViewCommand {
        public ShowErrorUnsupportedWalletCommand() {
            super("showErrorUnsupportedWallet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showErrorUnsupportedWallet();
        }
    }

    public class ShowErrorWalletNotAddedCommand extends ViewCommand {
        public ShowErrorWalletNotAddedCommand() {
            super("showErrorWalletNotAdded", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showErrorWalletNotAdded();
        }
    }

    public class ShowLoadingCommand extends ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showLoading();
        }
    }

    public class ShowUnknownErrorCommand extends ViewCommand {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView feeEventTarget) {
            ((PaymentView) feeEventTarget).showUnknownError();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // y receives the command before any view runs it.
        this.mViewCommands.beforeApply(hideLoadingCommand);
        Set<PaymentView> set = this.mViews;
        // When z is null or empty, no view is called and the second step through b is skipped.
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.hideLoading();
            }
            // This runs only after every attached view has handled the call.
            this.mViewCommands.afterApply(hideLoadingCommand);
        }
    }

    /**
     * Follows the same order as hideLoading: hand the command to y first, deliver it to the views,
     * then call b only if a view was attached.
     */
    @Override
    public void showConfirmationView(WithdrawTransactionInfo withdrawTransactionInfo) {
        ShowConfirmationViewCommand showConfirmationViewCommand = new ShowConfirmationViewCommand(withdrawTransactionInfo);
        this.mViewCommands.beforeApply(showConfirmationViewCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showConfirmationView(withdrawTransactionInfo);
            }
            this.mViewCommands.afterApply(showConfirmationViewCommand);
        }
    }

    /**
     * The callback is not run here. It is only passed to each view.
     */
    @Override
    public void showError(Function0<Unit> callback) {
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(callback);
        this.mViewCommands.beforeApply(showErrorCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showError(callback);
            }
            this.mViewCommands.afterApply(showErrorCommand);
        }
    }

    @Override
    public void showErrorAlreadyPaid() {
        ShowErrorAlreadyPaidCommand showErrorAlreadyPaidCommand = new ShowErrorAlreadyPaidCommand();
        this.mViewCommands.beforeApply(showErrorAlreadyPaidCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showErrorAlreadyPaid();
            }
            this.mViewCommands.afterApply(showErrorAlreadyPaidCommand);
        }
    }

    @Override
    public void showErrorUnsupportedWallet() {
        ShowErrorUnsupportedWalletCommand showErrorUnsupportedWalletCommand = new ShowErrorUnsupportedWalletCommand();
        this.mViewCommands.beforeApply(showErrorUnsupportedWalletCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showErrorUnsupportedWallet();
            }
            this.mViewCommands.afterApply(showErrorUnsupportedWalletCommand);
        }
    }

    @Override
    public void showErrorWalletNotAdded() {
        ShowErrorWalletNotAddedCommand showErrorWalletNotAddedCommand = new ShowErrorWalletNotAddedCommand();
        this.mViewCommands.beforeApply(showErrorWalletNotAddedCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showErrorWalletNotAdded();
            }
            this.mViewCommands.afterApply(showErrorWalletNotAddedCommand);
        }
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(showLoadingCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showLoading();
            }
            this.mViewCommands.afterApply(showLoadingCommand);
        }
    }

    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.mViewCommands.beforeApply(showUnknownErrorCommand);
        Set<PaymentView> set = this.mViews;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.mViews) {
                paymentView.showUnknownError();
            }
            this.mViewCommands.afterApply(showUnknownErrorCommand);
        }
    }
}
