/*
 * Records each SendView call as a ViewCommand and forwards it to every attached view, so that a
 * view attaching later can be brought up to date from the stored list. Every method follows the
 * same order: build the command, pass it to mViewCommands.beforeApply, then, only when at least
 * one view is attached, call the same method on each view and finish with afterApply. The strategy
 * class given to each command decides what the stored list keeps. AddToEndStrategy commands stay
 * queued and are replayed on every attach, while OneExecutionStateStrategy commands are dropped
 * once delivered. The mViews and mViewCommands fields come from MvpViewState and are shared by all
 * methods.
 */
package app.send.amount8;

import app.fee.gas2.GasFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.XdcWallet;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

/**
 * View state of {@link SendView}: every call is stored as a command through the command
 * strategy and, when views are attached, passed on to each of them.
 */
public class SendViewPresenter extends MvpViewState<SendView> implements SendView {
    @Override
    public void showErrorEmptyAddress() {
        ShowErrorEmptyAddress event = new ShowErrorEmptyAddress();
        // Recording comes first because, with no view attached, this is the only step that runs,
        // and the queued command is what a view attaching later receives.
        mViewCommands.beforeApply(event);
        // A null list and an empty list lead to the same result: no view is called and afterApply
        // is skipped, so a one-execution command stays queued until some view attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showErrorEmptyAddress();
            }
            // afterApply runs once per call, after all views have handled it, not once per view;
            // for a one-execution command it removes the entry so the error is not shown again on
            // the next attach.
            mViewCommands.afterApply(event);
        }
    }

    /**
     * The tag string matches the SendView method name. The error commands use OneExecutionStateStrategy, except
     * ShowErrorFee, which uses AddToEndStrategy.
     */
    public class ShowErrorEmptyAddress extends ViewCommand {
        public ShowErrorEmptyAddress() {
            super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
        }

        /**
         * apply is what replays a stored command to a view; the cast relies on every target of
         * MvpViewState<SendView> being a SendView.
         */
        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorEmptyAddress();
        }
    }

    @Override
    public void initFee(GasFee fee) {
        InitFee event = new InitFee(fee);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.initFee(fee);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class InitFee extends ViewCommand {
        /**
         * Holds the GasFee reference passed in, not a copy, so a replay hands the view that same
         * object as it is at replay time.
         */
        public final GasFee fee;

        public InitFee(GasFee fee) {
            // This uses AddToEndStrategy, while ShowConfirmView also carries a fee but uses
            // OneExecutionStateStrategy.
            super("initFee", AddToEndStrategy.class);
            this.fee = fee;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).initFee(fee);
        }
    }

    @Override
    public void showTotalBalance(XdcWallet balance) {
        // One-execution: a balance sent while no view is attached is shown once when one attaches,
        // and a view attaching after that gets no balance from this state until the method is
        // called again.
        ShowTotalBalance event = new ShowTotalBalance(balance);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showTotalBalance(balance);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowTotalBalance extends ViewCommand {
        /**
         * Stored as the reference given; replay passes the same XdcWallet object.
         */
        public final XdcWallet balance;

        public ShowTotalBalance(XdcWallet balance) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showTotalBalance(balance);
        }
    }

    @Override
    public void showConfirmView(BigDecimal amount, GasFee fee, String address, XdcWallet balance, boolean showBalanceError) {
        // All five arguments are captured together in one command, so a replay passes exactly the
        // combination of amount, fee, address, balance and error flag that was sent.
        ShowConfirmView event = new ShowConfirmView(amount, fee, address, balance, showBalanceError);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showConfirmView(amount, fee, address, balance, showBalanceError);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowConfirmView extends ViewCommand {
        public final BigDecimal amount;
        public final GasFee fee;
        public final String address;
        public final XdcWallet balance;
        public final boolean showBalanceError;

        public ShowConfirmView(BigDecimal amount, GasFee fee, String address, XdcWallet balance, boolean showBalanceError) {
            // A confirmation queued while no view is attached is shown once on attach, and one
            // already delivered is not shown again after a reattach.
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fee = fee;
            this.address = address;
            this.balance = balance;
            this.showBalanceError = showBalanceError;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showConfirmView(amount, fee, address, balance, showBalanceError);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoney event = new ShowErrorNotEnoughMoney();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showErrorNotEnoughMoney();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowErrorNotEnoughMoney extends ViewCommand {
        public ShowErrorNotEnoughMoney() {
            // Example: called twice while no view is attached, both commands queue, the attaching
            // view shows this error twice, and both entries are then dropped.
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorNotEnoughMoney();
        }
    }

    @Override
    public void showAddressHint(String address) {
        // The parameter named address carries the hint text declared as hint in SendView and is
        // stored in the command field of the same name.
        ShowAddressHint event = new ShowAddressHint(address);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showAddressHint(address);
            }
            mViewCommands.afterApply(event);
        }
    }

    /**
     * This shares the AddToEndStrategy class with ShowAddress, but its tag string is different.
     */
    public class ShowAddressHint extends ViewCommand {
        public final String address;

        public ShowAddressHint(String address) {
            // Each call adds a new entry; earlier hints are not replaced in the list, so all of
            // them replay in call order and the last one is what remains shown.
            super("showAddressHint", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showAddressHint(address);
        }
    }

    @Override
    public void showAddress(String address) {
        // Example: showAddress("a") then showAddress("b") leaves two commands in the list, so each
        // newly attached view receives "a" then "b" and ends up showing "b".
        ShowAddress event = new ShowAddress(address);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showAddress(address);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowAddress extends ViewCommand {
        public final String address;

        public ShowAddress(String address) {
            super("showAddress", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showAddress(address);
        }
    }

    @Override
    public void hideClipboardMessage() {
        HideClipboardMessage event = new HideClipboardMessage();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.hideClipboardMessage();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class HideClipboardMessage extends ViewCommand {
        public HideClipboardMessage() {
            // Kept in the list together with ShowClipboardMessage, so their relative order
            // survives replay: a show followed by a hide replays as show then hide, leaving the
            // message hidden.
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).hideClipboardMessage();
        }
    }

    @Override
    public void showErrorEmptyValue() {
        // One-execution, like the other input errors: a view recreated after delivery does not
        // show this error again.
        ShowErrorEmptyValue event = new ShowErrorEmptyValue();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showErrorEmptyValue();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowErrorEmptyValue extends ViewCommand {
        public ShowErrorEmptyValue() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorEmptyValue();
        }
    }

    @Override
    public void showFiatValue(BigDecimal value, boolean focused, FieldValueInfo info) {
        // The parameters keep the interface order under other names: value is amount, focused is
        // isForInput and info is fieldValue.
        ShowFiatValue event = new ShowFiatValue(value, focused, info);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showFiatValue(value, focused, info);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowFiatValue extends ViewCommand {
        public final BigDecimal value;
        public final boolean focused;
        public final FieldValueInfo info;

        public ShowFiatValue(BigDecimal value, boolean focused, FieldValueInfo info) {
            // The fiat amount is one-execution, so after delivery a newly attached view gets no
            // fiat value from this state and needs a fresh call.
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.value = value;
            this.focused = focused;
            this.info = info;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showFiatValue(value, focused, info);
        }
    }

    @Override
    public void showClipboardMessage() {
        ShowClipboardMessage event = new ShowClipboardMessage();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showClipboardMessage();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowClipboardMessage extends ViewCommand {
        public ShowClipboardMessage() {
            // Example: showClipboardMessage while no view is attached, then attach, shows the
            // message; since the entry stays, a second attach shows it again unless a later hide
            // follows it in the list.
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showClipboardMessage();
        }
    }

    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressFromClipboard event = new PasteAddressFromClipboard();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.pasteAddressFromClipboard();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class PasteAddressFromClipboard extends ViewCommand {
        public PasteAddressFromClipboard() {
            // Because AddToEndStrategy keeps the entry, the paste action is replayed to every view
            // that attaches later, not only to the first.
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).pasteAddressFromClipboard();
        }
    }

    @Override
    public void showNetworkError(Function0<Unit> onRetry) {
        ShowNetworkError event = new ShowNetworkError(onRetry);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showNetworkError(onRetry);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowNetworkError extends ViewCommand {
        /**
         * The callback is stored with the command, so a view receiving a queued error gets the
         * same retry action the caller supplied.
         */
        public final Function0<Unit> onRetry;

        public ShowNetworkError(Function0<Unit> onRetry) {
            // A network error already delivered is not replayed, so reattaching does not raise it
            // a second time.
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.onRetry = onRetry;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showNetworkError(onRetry);
        }
    }

    @Override
    public void showCurrencyNames(String fiatName, String cryptoName) {
        ShowCurrencyNames event = new ShowCurrencyNames(fiatName, cryptoName);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showCurrencyNames(fiatName, cryptoName);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowCurrencyNames extends ViewCommand {
        public final String fiatName;
        public final String cryptoName;

        public ShowCurrencyNames(String fiatName, String cryptoName) {
            // Kept in the list, so every newly attached view receives the currency labels without
            // the caller sending them again.
            super("showCurrencyNames", AddToEndStrategy.class);
            this.fiatName = fiatName;
            this.cryptoName = cryptoName;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showCurrencyNames(fiatName, cryptoName);
        }
    }

    @Override
    public void showLoadingFee() {
        ShowLoadingFee event = new ShowLoadingFee();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showLoadingFee();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowLoadingFee extends ViewCommand {
        public ShowLoadingFee() {
            // Example: showLoadingFee then initFee(fee) both stay queued, so a new view replays
            // loading first and then the fee, ending on the fee.
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showLoadingFee();
        }
    }

    @Override
    public void showClearAddressButton(boolean show) {
        // The same method is used both to show and to hide the button; the flag decides which.
        ShowClearAddressButton event = new ShowClearAddressButton(show);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showClearAddressButton(show);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowClearAddressButton extends ViewCommand {
        /**
         * Each call adds an entry, so a replay runs true and false values in call order and the
         * last one sets the final visibility.
         */
        public final boolean show;

        public ShowClearAddressButton(boolean show) {
            super("showClearAddressButton", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showClearAddressButton(show);
        }
    }

    @Override
    public void showErrorWalletSyncInProgress() {
        ShowErrorWalletSyncInProgress event = new ShowErrorWalletSyncInProgress();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showErrorWalletSyncInProgress();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowErrorWalletSyncInProgress extends ViewCommand {
        public ShowErrorWalletSyncInProgress() {
            // Delivered once; a later attach does not repeat the sync warning.
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorWalletSyncInProgress();
        }
    }

    @Override
    public void showCryptoValue(BigDecimal value, FieldValueInfo info) {
        // As with showFiatValue, value and info are the interface's amount and fieldValue under
        // other names.
        ShowCryptoValue event = new ShowCryptoValue(value, info);
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showCryptoValue(value, info);
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowCryptoValue extends ViewCommand {
        public final BigDecimal value;
        public final FieldValueInfo info;

        public ShowCryptoValue(BigDecimal value, FieldValueInfo info) {
            // One-execution, so the crypto value, like the fiat value, is not restored to a view
            // attaching after delivery.
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.value = value;
            this.info = info;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showCryptoValue(value, info);
        }
    }

    @Override
    public void showErrorFee() {
        ShowErrorFee event = new ShowErrorFee();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showErrorFee();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowErrorFee extends ViewCommand {
        public ShowErrorFee() {
            // Being kept in the list, a fee error replays to every later view in its place among
            // ShowLoadingFee and InitFee, so whichever of them was called last decides what the
            // view ends up showing.
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorFee();
        }
    }

    @Override
    public void showErrorInvalidAddress() {
        // Same flow as the other errors: queued while no view is attached, delivered to each
        // attached view, then removed by afterApply.
        ShowErrorInvalidAddress event = new ShowErrorInvalidAddress();
        mViewCommands.beforeApply(event);
        if (mViews != null && !mViews.isEmpty()) {
            for (SendView target : mViews) {
                target.showErrorInvalidAddress();
            }
            mViewCommands.afterApply(event);
        }
    }

    public class ShowErrorInvalidAddress extends ViewCommand {
        public ShowErrorInvalidAddress() {
            super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorInvalidAddress();
        }
    }
}
