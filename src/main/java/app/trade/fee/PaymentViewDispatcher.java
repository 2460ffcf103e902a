/*
 * Fans out PaymentView calls. Each public method wraps its call and arguments in a command object,
 * passes that command to y, and calls the same method on every view in the set z. It then makes a
 * second call on y with the command, but only when z held at least one view. The nested command
 * classes repeat one call later through a(...), using the arguments captured when the command was
 * built. Every method follows this same order, so a new view method needs a command class and a
 * method shaped the same way.
 */
package app.trade.fee;

import app.wallet.model.WithdrawTransactionInfo;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.util.Set;

import kotlin.Unit;

public class PaymentViewDispatcher extends b.c.a.l.a<PaymentView> implements PaymentView {

    /**
     * Each command's name matches the view method it calls. The second super argument is AddToEndStrategy for
     * the loading, confirmation and showError commands and OneExecutionStateStrategy for the other error commands.
     */
    public class HideLoadingCommand extends b.c.a.l.b_2 {
        public HideLoadingCommand() {
            super("hideLoading", AddToEndStrategy.class);
        }

        /**
         * The target is cast to PaymentView, so passing any other object throws
         * ClassCastException; each command class below relies on the same cast.
         */
        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).hideLoading();
        }
    }

    /**
     * Holds the WithdrawTransactionInfo reference from the original call, not a copy, so a replay
     * shows that object's state at replay time.
     */
    public class ShowConfirmationViewCommand extends b.c.a.l.b_2 {
        public final WithdrawTransactionInfo confirmation;

        public ShowConfirmationViewCommand(WithdrawTransactionInfo withdrawTransactionInfo) {
            super("showConfirmationView", AddToEndStrategy.class);
            this.confirmation = withdrawTransactionInfo;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showConfirmationView(this.confirmation);
        }
    }

    public class ShowErrorAlreadyPaidCommand extends b.c.a.l.b_2 {
        public ShowErrorAlreadyPaidCommand() {
            super("showErrorAlreadyPaid", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showErrorAlreadyPaid();
        }
    }

    /**
     * Keeps the same Function0 instance the caller gave, so a replayed showError hands views the
     * identical callback.
     */
    public class ShowErrorCommand extends b.c.a.l.b_2 {
        public final kotlin.jvm.functions.Function0<Unit> callback;

        public ShowErrorCommand(kotlin.jvm.functions.Function0<Unit> callback) {
            super("showError", AddToEndStrategy.class);
            this.callback = callback;
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showError(this.callback);
        }
    }

    public class ShowErrorUnsupportedWalletCommand extends b.c.a.l.b_2 {
        public ShowErrorUnsupportedWalletCommand() {
            super("showErrorUnsupportedWallet", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showErrorUnsupportedWallet();
        }
    }

    public class ShowErrorWalletNotAddedCommand extends b.c.a.l.b_2 {
        public ShowErrorWalletNotAddedCommand() {
            super("showErrorWalletNotAdded", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showErrorWalletNotAdded();
        }
    }

    public class ShowLoadingCommand extends b.c.a.l.b_2 {
        public ShowLoadingCommand() {
            super("showLoading", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showLoading();
        }
    }

    public class ShowUnknownErrorCommand extends b.c.a.l.b_2 {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f feeEventTarget) {
            ((PaymentView) feeEventTarget).showUnknownError();
        }
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        // The first y call happens before any view is reached and runs even when z is null or
        // empty, so the command is handed to y whether or not anything is shown now.
        this.y.a(hideLoadingCommand).a(this.y.a_6, hideLoadingCommand);
        Set<PaymentView> set = this.z;
        // Example: hideLoading with z empty makes only the first y call; with two views, both get
        // hideLoading and the second y call then runs once, not once per view.
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.hideLoading();
            }
            // Placed after the loop, so it runs once every view in z has been called.
            this.y.a(hideLoadingCommand).b(this.y.a_6, hideLoadingCommand);
        }
    }

    @Override
    public void showConfirmationView(WithdrawTransactionInfo withdrawTransactionInfo) {
        ShowConfirmationViewCommand showConfirmationViewCommand = new ShowConfirmationViewCommand(withdrawTransactionInfo);
        // The command is built from the same argument the views get, so the stored and delivered
        // values match.
        this.y.a(showConfirmationViewCommand).a(this.y.a_6, showConfirmationViewCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showConfirmationView(withdrawTransactionInfo);
            }
            this.y.a(showConfirmationViewCommand).b(this.y.a_6, showConfirmationViewCommand);
        }
    }

    @Override
    public void showError(kotlin.jvm.functions.Function0<Unit> callback) {
        // The callback is not run here; it is only passed on, to each view directly and inside the
        // command.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(callback);
        this.y.a(showErrorCommand).a(this.y.a_6, showErrorCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showError(callback);
            }
            this.y.a(showErrorCommand).b(this.y.a_6, showErrorCommand);
        }
    }

    @Override
    public void showErrorAlreadyPaid() {
        // Same sequence as hideLoading; the command carries no arguments, so every
        // ShowErrorAlreadyPaidCommand replays identically.
        ShowErrorAlreadyPaidCommand showErrorAlreadyPaidCommand = new ShowErrorAlreadyPaidCommand();
        this.y.a(showErrorAlreadyPaidCommand).a(this.y.a_6, showErrorAlreadyPaidCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showErrorAlreadyPaid();
            }
            this.y.a(showErrorAlreadyPaidCommand).b(this.y.a_6, showErrorAlreadyPaidCommand);
        }
    }

    @Override
    public void showErrorUnsupportedWallet() {
        // No arguments are captured, so separate calls produce commands that differ only by object
        // identity.
        ShowErrorUnsupportedWalletCommand showErrorUnsupportedWalletCommand = new ShowErrorUnsupportedWalletCommand();
        this.y.a(showErrorUnsupportedWalletCommand).a(this.y.a_6, showErrorUnsupportedWalletCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showErrorUnsupportedWallet();
            }
            this.y.a(showErrorUnsupportedWalletCommand).b(this.y.a_6, showErrorUnsupportedWalletCommand);
        }
    }

    @Override
    public void showErrorWalletNotAdded() {
        // Delivery order across views follows the iteration order of the z set, which this class
        // does not control.
        ShowErrorWalletNotAddedCommand showErrorWalletNotAddedCommand = new ShowErrorWalletNotAddedCommand();
        this.y.a(showErrorWalletNotAddedCommand).a(this.y.a_6, showErrorWalletNotAddedCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showErrorWalletNotAdded();
            }
            this.y.a(showErrorWalletNotAddedCommand).b(this.y.a_6, showErrorWalletNotAddedCommand);
        }
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are independent commands; nothing here pairs one with the
        // other or cancels one against the other.
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        this.y.a(showLoadingCommand).a(this.y.a_6, showLoadingCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showLoading();
            }
            this.y.a(showLoadingCommand).b(this.y.a_6, showLoadingCommand);
        }
    }

    @Override
    public void showUnknownError() {
        // A view method that throws stops the loop, leaving later views in z without the call and
        // skipping the second y call.
        ShowUnknownErrorCommand showUnknownErrorCommand = new ShowUnknownErrorCommand();
        this.y.a(showUnknownErrorCommand).a(this.y.a_6, showUnknownErrorCommand);
        Set<PaymentView> set = this.z;
        if (set != null && !set.isEmpty()) {
            for (PaymentView paymentView : this.z) {
                paymentView.showUnknownError();
            }
            this.y.a(showUnknownErrorCommand).b(this.y.a_6, showUnknownErrorCommand);
        }
    }
}
