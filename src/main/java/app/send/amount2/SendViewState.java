/*
 * Implements every abstract SendView method the same way: it wraps the arguments in a matching
 * inner command, hands the command to mViewCommands.beforeApply, calls the same method on each
 * SendView in z, then calls afterApply. Each command class keeps its arguments in public final
 * fields and passes its SendView method name and a Moxy strategy class to the super constructor.
 * Its a(target) method replays the call by casting target to SendView. The live call and the
 * recorded command share one set of argument references, so a replay hands views the same objects
 * the first call did.
 */
package app.send.amount2;

import app.fee.eth2.EthFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import kotlin.Unit;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.jvm.functions.Function0;

/**
 * Records every command sent to {@link SendView} under its strategy and passes it on
 * to the views that are attached at the time.
 */
public class SendViewState extends b.c.a.l.a<SendView> implements SendView {
    /**
     * The four arguments are packed into the command before any view sees them, so the recorded
     * command and the live call carry the same references.
     */
    @Override
    public void showConfirmView(BigDecimal cryptoAmount, EthFee fee, String address, EthWallet totalWallet) {
        ShowConfirmViewCommand command = new ShowConfirmViewCommand(cryptoAmount, fee, address, totalWallet);
        // beforeApply runs first and unconditionally, so the command reaches mViewCommands even
        // when z is null or empty.
        mViewCommands.beforeApply(command);
        // The null test comes first so isEmpty is never called on null; when z is null or empty,
        // both the loop and afterApply are skipped. For example, with two SendViews in z, each
        // gets showConfirmView once in z's iteration order, then afterApply runs once.
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showConfirmView(cryptoAmount, fee, address, totalWallet);
            }

            // Placed inside the if and after the loop, so it runs only once every SendView in z
            // has received the call, and never when z held none.
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Holds the arguments of one showConfirmView call for replay; as a non-static inner class,
     * each instance also keeps a reference to the SendViewState that created it.
     */
    public class ShowConfirmViewCommand extends b.c.a.l.b_2 {
        public final BigDecimal cryptoAmount;
        public final EthFee fee;
        public final String address;
        public final EthWallet totalWallet;

        public ShowConfirmViewCommand(BigDecimal cryptoAmount,
                                      EthFee fee,
                                      String address,
                                      EthWallet totalWallet) {
            // The first argument is the name of the SendView method that a(...) replays. The
            // second differs between commands: OneExecutionStateStrategy here, as for the confirm, balance, value and
            // error commands. Copy both when adding a command.
            super("showConfirmView", OneExecutionStateStrategy.class);
            // References are stored as given, with no null checks, so a null fee or wallet is
            // recorded and replayed as null.
            this.cryptoAmount = cryptoAmount;
            this.fee = fee;
            this.address = address;
            this.totalWallet = totalWallet;
        }

        /**
         * Replays by casting target to SendView, so a target that does not implement SendView
         * throws ClassCastException; the stored fields go back in the original argument order.
         */
        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showConfirmView(cryptoAmount, fee, address, totalWallet);
        }
    }

    @Override
    public void showErrorWrongAddress() {
        // A fresh command object is built on every call even though it carries no arguments, so
        // two calls in a row yield two distinct commands.
        ShowErrorWrongAddressCommand command = new ShowErrorWrongAddressCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showErrorWrongAddress();
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Argument-free, like the other input-error commands: a(...) needs nothing but the target to
     * call showErrorWrongAddress on it.
     */
    public class ShowErrorWrongAddressCommand extends b.c.a.l.b_2 {
        public ShowErrorWrongAddressCommand() {
            super("showErrorWrongAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showErrorWrongAddress();
        }
    }

    @Override
    public void showErrorEnterAddress() {
        ShowErrorEnterAddressCommand command = new ShowErrorEnterAddressCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showErrorEnterAddress();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEnterAddressCommand extends b.c.a.l.b_2 {
        public ShowErrorEnterAddressCommand() {
            super("showErrorEnterAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showErrorEnterAddress();
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand command = new ShowErrorNotEnoughMoneyCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showErrorNotEnoughMoney();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends b.c.a.l.b_2 {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showErrorNotEnoughMoney();
        }
    }

    @Override
    public void showErrorEmptyValue() {
        ShowErrorEmptyValueCommand command = new ShowErrorEmptyValueCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showErrorEmptyValue();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEmptyValueCommand extends b.c.a.l.b_2 {
        public ShowErrorEmptyValueCommand() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showErrorEmptyValue();
        }
    }

    @Override
    public void showAddressHint(String hint) {
        // The hint string is recorded unchanged, null included; nothing here trims or validates
        // it.
        ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showAddressHint(hint);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowAddressHintCommand extends b.c.a.l.b_2 {
        public final String hint;

        public ShowAddressHintCommand(String hint) {
            // Uses AddToEndStrategy, like the address, clipboard, fee-loading and clear-button commands, and
            // unlike the error and confirm commands, which use OneExecutionStateStrategy.
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showAddressHint(hint);
        }
    }

    @Override
    public void showAddress(String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showAddress(address);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Shares AddToEndStrategy with the hint command; in Moxy, that strategy appends each command
     * to the stored queue in call order.
     */
    public class ShowAddressCommand extends b.c.a.l.b_2 {
        public final String address;

        public ShowAddressCommand(String address) {
            super("showAddress", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showAddress(address);
        }
    }

    @Override
    public void hideClipboardMessage() {
        // hideClipboardMessage and showClipboardMessage both use AddToEndStrategy, so under Moxy
        // their calls are queued in the order they were made.
        HideClipboardMessageCommand command = new HideClipboardMessageCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.hideClipboardMessage();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class HideClipboardMessageCommand extends b.c.a.l.b_2 {
        public HideClipboardMessageCommand() {
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).hideClipboardMessage();
        }
    }

    @Override
    public void showTotalBalance(EthWallet totalBalance) {
        // The argument is named totalBalance here but kept in the command's balance field; a(...)
        // passes it back unchanged.
        ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(totalBalance);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showTotalBalance(totalBalance);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowTotalBalanceCommand extends b.c.a.l.b_2 {
        public final EthWallet balance;

        public ShowTotalBalanceCommand(EthWallet balance) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showTotalBalance(balance);
        }
    }

    @Override
    public void showFiatValue(BigDecimal fiatValue, boolean showFiatValue, FieldValueInfo fiatUnit) {
        // All three arguments, including the showFiatValue flag, are captured in one command, so a
        // replay never pairs a value from one call with a flag from another.
        ShowFiatValueCommand command = new ShowFiatValueCommand(fiatValue, showFiatValue, fiatUnit);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showFiatValue(fiatValue, showFiatValue, fiatUnit);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowFiatValueCommand extends b.c.a.l.b_2 {
        public final BigDecimal fiatValue;
        /**
         * Stored separately from fiatValue, not derived from it, so a non-null value can be
         * recorded together with a false flag.
         */
        public final boolean showFiatValue;
        public final FieldValueInfo fiatUnit;

        public ShowFiatValueCommand(BigDecimal fiatValue, boolean showFiatValue, FieldValueInfo fiatUnit) {
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.fiatValue = fiatValue;
            this.showFiatValue = showFiatValue;
            this.fiatUnit = fiatUnit;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showFiatValue(fiatValue, showFiatValue, fiatUnit);
        }
    }

    @Override
    public void showClipboardMessage() {
        ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showClipboardMessage();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowClipboardMessageCommand extends b.c.a.l.b_2 {
        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showClipboardMessage();
        }
    }

    @Override
    public void initFee(EthFee fee) {
        // The fee is stored by reference, so if the object is changed after this call, a later
        // replay through a(...) passes the changed object.
        InitFeeCommand command = new InitFeeCommand(fee);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.initFee(fee);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class InitFeeCommand extends b.c.a.l.b_2 {
        public final EthFee fee;

        public InitFeeCommand(EthFee fee) {
            super("initFee", AddToEndStrategy.class);
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).initFee(fee);
        }
    }

    @Override
    public void pasteAddressFromClipboard() {
        // The command holds no clipboard text; it records only that pasteAddressFromClipboard was
        // called, and whatever reading happens is in each SendView's own implementation.
        PasteAddressFromClipboardCommand command = new PasteAddressFromClipboardCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.pasteAddressFromClipboard();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class PasteAddressFromClipboardCommand extends b.c.a.l.b_2 {
        public PasteAddressFromClipboardCommand() {
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).pasteAddressFromClipboard();
        }
    }

    @Override
    public void showNetworkError(Function0<Unit> retryAction) {
        // The retry callback is stored as is, so each SendView in z and any replay receive the
        // same Function0 instance and run the same action.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(retryAction);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showNetworkError(retryAction);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {
        public final Function0<Unit> retryAction;

        public ShowNetworkErrorCommand(Function0<Unit> retryAction) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.retryAction = retryAction;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showNetworkError(retryAction);
        }
    }

    @Override
    public void showCurrencyNames(String currencyName, String worthInFiat) {
        // The second parameter is worthInFiat here, but the command stores it in currencySymbol;
        // only its position matters, since a(...) passes it back as the second argument.
        ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(currencyName, worthInFiat);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showCurrencyNames(currencyName, worthInFiat);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowCurrencyNamesCommand extends b.c.a.l.b_2 {
        public final String currencyName;
        /**
         * Holds the value passed to showCurrencyNames as worthInFiat.
         */
        public final String currencySymbol;

        public ShowCurrencyNamesCommand(String currencyName, String currencySymbol) {
            super("showCurrencyNames", AddToEndStrategy.class);
            this.currencyName = currencyName;
            this.currencySymbol = currencySymbol;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showCurrencyNames(currencyName, currencySymbol);
        }
    }

    @Override
    public void showLoadingFee() {
        // Argument-free, so under AddToEndStrategy repeated calls queue identical commands one
        // after another.
        ShowLoadingFeeCommand command = new ShowLoadingFeeCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showLoadingFee();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowLoadingFeeCommand extends b.c.a.l.b_2 {
        public ShowLoadingFeeCommand() {
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showLoadingFee();
        }
    }

    @Override
    public void showErrorFee() {
        ShowErrorFeeCommand command = new ShowErrorFeeCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showErrorFee();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorFeeCommand extends b.c.a.l.b_2 {
        public ShowErrorFeeCommand() {
            // Unlike the other commands whose names start with showError, which pass
            // OneExecutionStateStrategy, this one passes AddToEndStrategy.
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showErrorFee();
        }
    }

    @Override
    public void showClearAddressButton(boolean visible) {
        // The visibility flag is recorded per call; calling with true and then false builds two
        // commands, each passed to beforeApply and to the SendViews in z in turn.
        ShowClearAddressButtonCommand command = new ShowClearAddressButtonCommand(visible);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showClearAddressButton(visible);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowClearAddressButtonCommand extends b.c.a.l.b_2 {
        /**
         * Holds the visible argument of showClearAddressButton under a longer name; a(...) passes
         * it back unchanged.
         */
        public final boolean clearAddressButtonVisible;

        public ShowClearAddressButtonCommand(boolean clearAddressButtonVisible) {
            super("showClearAddressButton", AddToEndStrategy.class);
            this.clearAddressButtonVisible = clearAddressButtonVisible;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showClearAddressButton(clearAddressButtonVisible);
        }
    }

    @Override
    public void showErrorWalletSyncInProgress() {
        // Uses OneExecutionStateStrategy, like the other error commands.
        ShowErrorWalletSyncInProgressCommand command = new ShowErrorWalletSyncInProgressCommand();
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showErrorWalletSyncInProgress();
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorWalletSyncInProgressCommand extends b.c.a.l.b_2 {

        public ShowErrorWalletSyncInProgressCommand() {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showErrorWalletSyncInProgress();
        }
    }

    @Override
    public void showCryptoValue(BigDecimal cryptoValue, FieldValueInfo cryptoUnit) {
        // cryptoUnit is kept in the command's field named unit and replayed as the second
        // argument.
        ShowCryptoValueCommand command = new ShowCryptoValueCommand(cryptoValue, cryptoUnit);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showCryptoValue(cryptoValue, cryptoUnit);
            }

            mViewCommands.afterApply(command);
        }
    }

    public class ShowCryptoValueCommand extends b.c.a.l.b_2 {
        public final BigDecimal cryptoValue;
        public final FieldValueInfo unit;

        public ShowCryptoValueCommand(BigDecimal cryptoValue, FieldValueInfo unit) {
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.cryptoValue = cryptoValue;
            this.unit = unit;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showCryptoValue(cryptoValue, unit);
        }
    }


    @Override
    public void showError(String error, Function0<Unit> retry) {
        // The message and the retry callback go into one command, so a replay pairs each message
        // with the callback it was first shown with.
        ShowErrorCommand command = new ShowErrorCommand(error, retry);
        mViewCommands.beforeApply(command);
        if (z != null && !z.isEmpty()) {
            for (SendView listener : z) {
                listener.showError(error, retry);
            }

            mViewCommands.afterApply(command);
        }
    }

    /**
     * Adding a SendView method means adding an override with the same beforeApply, loop and
     * afterApply order plus a command class like this one, whose super call names the method and
     * whose a(...) casts to SendView and calls it.
     */
    public class ShowErrorCommand extends b.c.a.l.b_2 {
        public final String message;
        public final Function0<Unit> action;

        public ShowErrorCommand(String message, Function0<Unit> action) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendView) target).showError(message, action);
        }
    }

}
