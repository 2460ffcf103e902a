package app.send.amount8;

import app.fee.gas2.GasFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.XdcWallet;

import app.di2.MvpView;
import b.c.a.l.MvpViewState;
import b.c.a.l.ViewCommand;

import java.math.BigDecimal;

import r0.Unit;
import r0.s.b.Function0;

/**
 * View state of {@link SendView}: every call is stored as a command through the command
 * strategy and, when views are attached, passed on to each of them.
 */
public class SendViewPresenter extends MvpViewState<SendView> implements SendView {
    /**
     * Every override below follows the same order: build the command, pass it to
     * y.a(event).a(y.a_6, event), call each view in z, then pass it to y.a(event).b(y.a_6, event).
     * Keep that order when adding a method.
     */
    @Override
    public void showErrorEmptyAddress() {
        ShowErrorEmptyAddress event = new ShowErrorEmptyAddress();
        // This runs before z is checked, so the command is passed on even when no view receives
        // the call.
        y.a(event).a(y.a_6, event);
        // A null z and an empty z are handled alike: no view is called and the second hand-off
        // below is skipped.
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showErrorEmptyAddress();
            }
            // This is reached only after the loop finishes. If a view throws, this hand-off does
            // not run for that command.
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * The tag string matches the SendView method name. The error commands use b.c.a.l.d.c, except
     * ShowErrorFee, which uses b.c.a.l.d.b_2.
     */
    public class ShowErrorEmptyAddress extends ViewCommand {
        public ShowErrorEmptyAddress() {
            super("showErrorEmptyAddress", b.c.a.l.d.c.class);
        }

        /**
         * The cast throws ClassCastException if apply is given an MvpView that is not a SendView.
         */
        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorEmptyAddress();
        }
    }

    @Override
    public void initFee(GasFee fee) {
        InitFee event = new InitFee(fee);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.initFee(fee);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * This keeps the GasFee reference it was built with, not a copy, so changes made to that
     * object later show up whenever apply runs.
     */
    public class InitFee extends ViewCommand {
        public final GasFee fee;

        public InitFee(GasFee fee) {
            // This uses b.c.a.l.d.b_2, while ShowConfirmView also carries a fee but uses
            // b.c.a.l.d.c.
            super("initFee", b.c.a.l.d.b_2.class);
            this.fee = fee;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).initFee(fee);
        }
    }

    @Override
    public void showTotalBalance(XdcWallet balance) {
        ShowTotalBalance event = new ShowTotalBalance(balance);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showTotalBalance(balance);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowTotalBalance extends ViewCommand {
        public final XdcWallet balance;

        public ShowTotalBalance(XdcWallet balance) {
            super("showTotalBalance", b.c.a.l.d.c.class);
            this.balance = balance;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showTotalBalance(balance);
        }
    }

    @Override
    public void showConfirmView(BigDecimal amount, GasFee fee, String address, XdcWallet balance, boolean showBalanceError) {
        // All five arguments go into one command, so a later apply repeats the exact combination
        // from this call.
        ShowConfirmView event = new ShowConfirmView(amount, fee, address, balance, showBalanceError);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showConfirmView(amount, fee, address, balance, showBalanceError);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowConfirmView extends ViewCommand {
        public final BigDecimal amount;
        public final GasFee fee;
        public final String address;
        public final XdcWallet balance;
        /**
         * Only this flag is a primitive copied at construction. The other four fields refer to the
         * caller's objects.
         */
        public final boolean showBalanceError;

        public ShowConfirmView(BigDecimal amount, GasFee fee, String address, XdcWallet balance, boolean showBalanceError) {
            super("showConfirmView", b.c.a.l.d.c.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showErrorNotEnoughMoney();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowErrorNotEnoughMoney extends ViewCommand {
        public ShowErrorNotEnoughMoney() {
            super("showErrorNotEnoughMoney", b.c.a.l.d.c.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorNotEnoughMoney();
        }
    }

    /**
     * The address passed here reaches the SendView parameter named hint.
     */
    @Override
    public void showAddressHint(String address) {
        ShowAddressHint event = new ShowAddressHint(address);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showAddressHint(address);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * This shares the b.c.a.l.d.b_2 class with ShowAddress, but its tag string is different.
     */
    public class ShowAddressHint extends ViewCommand {
        public final String address;

        public ShowAddressHint(String address) {
            super("showAddressHint", b.c.a.l.d.b_2.class);
            this.address = address;
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showAddressHint(address);
        }
    }

    @Override
    public void showAddress(String address) {
        ShowAddress event = new ShowAddress(address);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showAddress(address);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowAddress extends ViewCommand {
        public final String address;

        public ShowAddress(String address) {
            super("showAddress", b.c.a.l.d.b_2.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.hideClipboardMessage();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class HideClipboardMessage extends ViewCommand {
        public HideClipboardMessage() {
            super("hideClipboardMessage", b.c.a.l.d.b_2.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).hideClipboardMessage();
        }
    }

    @Override
    public void showErrorEmptyValue() {
        ShowErrorEmptyValue event = new ShowErrorEmptyValue();
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showErrorEmptyValue();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowErrorEmptyValue extends ViewCommand {
        public ShowErrorEmptyValue() {
            super("showErrorEmptyValue", b.c.a.l.d.c.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorEmptyValue();
        }
    }

    @Override
    public void showFiatValue(BigDecimal value, boolean focused, FieldValueInfo info) {
        // The focused flag reaches the SendView parameter named isForInput. The presenter and the
        // interface use different names for the same flag.
        ShowFiatValue event = new ShowFiatValue(value, focused, info);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showFiatValue(value, focused, info);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * All three values are kept together, so the flag and info replay with the value they came
     * with.
     */
    public class ShowFiatValue extends ViewCommand {
        public final BigDecimal value;
        public final boolean focused;
        public final FieldValueInfo info;

        public ShowFiatValue(BigDecimal value, boolean focused, FieldValueInfo info) {
            super("showFiatValue", b.c.a.l.d.c.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showClipboardMessage();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowClipboardMessage extends ViewCommand {
        public ShowClipboardMessage() {
            super("showClipboardMessage", b.c.a.l.d.b_2.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showClipboardMessage();
        }
    }

    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressFromClipboard event = new PasteAddressFromClipboard();
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.pasteAddressFromClipboard();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class PasteAddressFromClipboard extends ViewCommand {
        public PasteAddressFromClipboard() {
            super("pasteAddressFromClipboard", b.c.a.l.d.b_2.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).pasteAddressFromClipboard();
        }
    }

    /**
     * onRetry is stored as given. Every view the command is later applied to gets the same
     * callback object that the views called directly received.
     */
    @Override
    public void showNetworkError(Function0<Unit> onRetry) {
        ShowNetworkError event = new ShowNetworkError(onRetry);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showNetworkError(onRetry);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowNetworkError extends ViewCommand {
        public final Function0<Unit> onRetry;

        public ShowNetworkError(Function0<Unit> onRetry) {
            super("showNetworkError", b.c.a.l.d.c.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showCurrencyNames(fiatName, cryptoName);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowCurrencyNames extends ViewCommand {
        public final String fiatName;
        public final String cryptoName;

        public ShowCurrencyNames(String fiatName, String cryptoName) {
            super("showCurrencyNames", b.c.a.l.d.b_2.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showLoadingFee();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowLoadingFee extends ViewCommand {
        public ShowLoadingFee() {
            super("showLoadingFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showLoadingFee();
        }
    }

    /**
     * The show flag reaches SendView as its parameter named enabled.
     */
    @Override
    public void showClearAddressButton(boolean show) {
        ShowClearAddressButton event = new ShowClearAddressButton(show);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showClearAddressButton(show);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowClearAddressButton extends ViewCommand {
        public final boolean show;

        public ShowClearAddressButton(boolean show) {
            super("showClearAddressButton", b.c.a.l.d.b_2.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showErrorWalletSyncInProgress();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowErrorWalletSyncInProgress extends ViewCommand {
        public ShowErrorWalletSyncInProgress() {
            super("showErrorWalletSyncInProgress", b.c.a.l.d.c.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorWalletSyncInProgress();
        }
    }

    @Override
    public void showCryptoValue(BigDecimal value, FieldValueInfo info) {
        ShowCryptoValue event = new ShowCryptoValue(value, info);
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showCryptoValue(value, info);
            }
            y.a(event).b(y.a_6, event);
        }
    }

    /**
     * Unlike ShowFiatValue, this command carries no focus flag, only the value and its field info.
     */
    public class ShowCryptoValue extends ViewCommand {
        public final BigDecimal value;
        public final FieldValueInfo info;

        public ShowCryptoValue(BigDecimal value, FieldValueInfo info) {
            super("showCryptoValue", b.c.a.l.d.c.class);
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
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showErrorFee();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowErrorFee extends ViewCommand {
        public ShowErrorFee() {
            super("showErrorFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorFee();
        }
    }

    @Override
    public void showErrorInvalidAddress() {
        ShowErrorInvalidAddress event = new ShowErrorInvalidAddress();
        y.a(event).a(y.a_6, event);
        if (z != null && !z.isEmpty()) {
            for (SendView target : z) {
                target.showErrorInvalidAddress();
            }
            y.a(event).b(y.a_6, event);
        }
    }

    public class ShowErrorInvalidAddress extends ViewCommand {
        public ShowErrorInvalidAddress() {
            super("showErrorInvalidAddress", b.c.a.l.d.c.class);
        }

        @Override
        public void apply(MvpView target) {
            ((SendView) target).showErrorInvalidAddress();
        }
    }
}
