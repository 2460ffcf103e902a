/*
 * Implements FeeView by turning every call into a command object and also making the same call
 * directly on each FeeView held in z. Each public method builds the matching nested command from
 * its arguments and passes it to mViewCommands.beforeApply. Only when z is non-null and non-empty
 * does it loop over z and then call afterApply. The commands keep their arguments in final fields,
 * and their a(...) override casts its argument to FeeView and repeats the call, so a later a(...)
 * reproduces the original call. Commands up to PasteAddressFromClipboard register AddToEndStrategy
 * with the base; the rest register OneExecutionStateStrategy.
 */
package app.brilenor.amount;

import app.fee.btcv.BtcvFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.BtcvWallet;
import java.math.BigDecimal;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

// Records each view call as a command and replays it to every attached view.
public  class FeePresenter extends b.c.a.l.a<FeeView> implements FeeView {
    /**
     * Every nested command has the same shape: the constructor gives the base a name string and a
     * strategy class, then copies its arguments into final fields, and a(...) forwards those
     * fields to the FeeView method of the same name. Adding a FeeView method means adding one such
     * class plus a dispatching method below.
     */
    public  class ShowAddress extends b.c.a.l.b_2 {
        public final String address;

        public ShowAddress(String address) {
            // The name string spells the FeeView method that a(...) calls; every command here
            // keeps the two identical.
            super("showAddress", AddToEndStrategy.class);
            this.address = address;
        }

        /**
         * a(...) takes a b.c.a.f and casts it to FeeView, so an object that does not implement
         * FeeView throws ClassCastException here.
         */
        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showAddress(this.address);
        }
    }

    /**
     * Holds the hint text unchanged; a null hint is stored and forwarded as null, since nothing
     * here checks it.
     */
    public  class ShowAddressHint extends b.c.a.l.b_2 {
        public final String hint;

        public ShowAddressHint(String hint) {
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showAddressHint(this.hint);
        }
    }

    public  class ShowClearAddressButton extends b.c.a.l.b_2 {
        public final boolean visible;

        /**
         * Stores the flag as given, so a true call followed by a false call becomes two separate
         * commands, each with its own value.
         */
        public ShowClearAddressButton(boolean visible) {
            super("showClearAddressButton", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showClearAddressButton(this.visible);
        }
    }

    public  class ShowClipboardMessage extends b.c.a.l.b_2 {
        /**
         * Has no fields, so every instance carries nothing but the name and strategy set in its
         * constructor.
         */
        public ShowClipboardMessage() {
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showClipboardMessage();
        }
    }

    public  class HideClipboardMessage extends b.c.a.l.b_2 {
        /**
         * Counterpart of ShowClipboardMessage; both use AddToEndStrategy, and each show or hide
         * call creates its own new command object.
         */
        public HideClipboardMessage() {
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).hideClipboardMessage();
        }
    }

    public  class ShowCurrencyNames extends b.c.a.l.b_2 {
        public final String currencyFrom;
        public final String currencyTo;

        /**
         * Argument order is currencyFrom then currencyTo, and a(...) forwards them in that same
         * order.
         */
        public ShowCurrencyNames(String currencyFrom, String currencyTo) {
            super("showCurrencyNames", AddToEndStrategy.class);
            this.currencyFrom = currencyFrom;
            this.currencyTo = currencyTo;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showCurrencyNames(this.currencyFrom, this.currencyTo);
        }
    }

    /**
     * Carries no data; like ShowErrorFee below, it registers AddToEndStrategy rather than the
     * OneExecutionStateStrategy used by the later error commands.
     */
    public  class ShowLoadingFee extends b.c.a.l.b_2 {
        public ShowLoadingFee() {
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showLoadingFee();
        }
    }

    public  class ShowErrorFee extends b.c.a.l.b_2 {
        public ShowErrorFee() {
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorFee();
        }
    }

    public  class ShowFee extends b.c.a.l.b_2 {
        public final BigDecimal fee;
        public final boolean inclusive;
        public final BigDecimal total;

        /**
         * The constructor takes total before inclusive, while the fields are declared inclusive
         * before total; a(...) passes fee, total, inclusive, which matches the order of
         * FeeView.showFee, not the field order.
         */
        public ShowFee(BigDecimal fee, BigDecimal total, boolean inclusive) {
            super("showFee", AddToEndStrategy.class);
            this.fee = fee;
            this.total = total;
            this.inclusive = inclusive;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showFee(this.fee, this.total, this.inclusive);
        }
    }

    public  class InitFee extends b.c.a.l.b_2 {
        public final List<BtcvFee> fees;

        /**
         * Keeps the caller's list reference without copying, so a later change to that list is
         * seen by any a(...) call that runs afterward.
         */
        public InitFee(List<BtcvFee> fees) {
            super("initFee", AddToEndStrategy.class);
            this.fees = fees;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).initFee(this.fees);
        }
    }

    /**
     * Like the display commands above, this action registers AddToEndStrategy, not
     * OneExecutionStateStrategy.
     */
    public  class PasteAddressFromClipboard extends b.c.a.l.b_2 {
        public PasteAddressFromClipboard() {
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).pasteAddressFromClipboard();
        }
    }

    /**
     * From this class on, each command passes OneExecutionStateStrategy to the base instead of AddToEndStrategy.
     * The base therefore receives a different class for these, so pick one deliberately for any
     * new command.
     */
    public class ShowConfirmView extends b.c.a.l.b_2 {
        public final BigDecimal currency;
        public final BtcvWallet fee;
        public final String rate;
        public final BigDecimal total;

        /**
         * Constructor order is currency, total, rate, fee, and a(...) passes them to
         * showConfirmView in that order; only position links them to the interface's differently
         * named parameters.
         */
        public ShowConfirmView(BigDecimal currency, BigDecimal total, String rate, BtcvWallet fee) {
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.currency = currency;
            this.total = total;
            this.rate = rate;
            this.fee = fee;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showConfirmView(this.currency, this.total, this.rate, this.fee);
        }
    }

    public class ShowCryptoValue extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        public final FieldValueInfo format;

        /**
         * Stores the amount together with its FieldValueInfo, so both reach showCryptoValue in one
         * a(...) call.
         */
        public ShowCryptoValue(BigDecimal amount, FieldValueInfo format) {
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.format = format;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showCryptoValue(this.amount, this.format);
        }
    }

    /**
     * First of the argument-free error commands; each differs only in its name string and the
     * FeeView method that a(...) calls.
     */
    public  class ShowErrorWalletSyncInProgress extends b.c.a.l.b_2 {
        public ShowErrorWalletSyncInProgress() {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorWalletSyncInProgress();
        }
    }

    public class ShowErrorInvalidAddress extends b.c.a.l.b_2 {
        public ShowErrorInvalidAddress() {
            super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorInvalidAddress();
        }
    }

    public class ShowErrorEmptyAddress extends b.c.a.l.b_2 {
        public ShowErrorEmptyAddress() {
            super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorEmptyAddress();
        }
    }

    public class ShowErrorEmptyValue extends b.c.a.l.b_2 {
        public ShowErrorEmptyValue() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorEmptyValue();
        }
    }

    public class ShowErrorMinimumAmount extends b.c.a.l.b_2 {
        public ShowErrorMinimumAmount() {
            super("showErrorMinimumAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorMinimumAmount();
        }
    }

    /**
     * ShowErrorNotEnoughMoney and ShowErrorNotEnoughMoneyForFee are separate commands with
     * separate names, so each reaches its own FeeView method.
     */
    public class ShowErrorNotEnoughMoney extends b.c.a.l.b_2 {
        public ShowErrorNotEnoughMoney() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorNotEnoughMoney();
        }
    }

    public class ShowErrorNotEnoughMoneyForFee extends b.c.a.l.b_2 {
        public ShowErrorNotEnoughMoneyForFee() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorNotEnoughMoneyForFee();
        }
    }

    public class ShowFiatValue extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        public final boolean crypto;
        public final FieldValueInfo format;

        /**
         * The boolean sits between amount and format both in the constructor and in the forwarded
         * call, matching FeeView.showFiatValue.
         */
        public ShowFiatValue(BigDecimal amount, boolean crypto, FieldValueInfo format) {
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.crypto = crypto;
            this.format = format;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showFiatValue(this.amount, this.crypto, this.format);
        }
    }

    public class ShowNetworkError extends b.c.a.l.b_2 {
        public final Function0<Unit> onRetry;

        /**
         * Keeps the Kotlin no-argument callback as given; a(...) hands that same object to
         * showNetworkError, so whoever receives it can invoke the retry.
         */
        public ShowNetworkError(Function0<Unit> onRetry) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.onRetry = onRetry;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showNetworkError(this.onRetry);
        }
    }

    public class ShowTotalBalance extends b.c.a.l.b_2 {
        public final BtcvWallet wallet;

        /**
         * Holds the BtcvWallet reference without copying, so a(...) passes the same object the
         * caller gave.
         */
        public ShowTotalBalance(BtcvWallet wallet) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showTotalBalance(this.wallet);
        }
    }

    /**
     * Sequence shared by every method below: build a fresh command and pass it to
     * mViewCommands.beforeApply. Only if z holds entries, call the same method on each entry in
     * iteration order, then pass the command to afterApply. beforeApply runs first on every call,
     * even with no entries, so the command is handed over before any direct call happens.
     */
    @Override
    public void showClipboardMessage() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showClipboardMessage = new ShowClipboardMessage();
        mViewCommands.beforeApply(showClipboardMessage);
        // The null test comes first so isEmpty is never called on null; with z null or empty, both
        // the loop and afterApply are skipped, leaving only the beforeApply call for this command.
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showClipboardMessage();
            }
            // afterApply sits inside the if, so it runs once per call after every entry has been
            // called, and never when there were no entries.
            mViewCommands.afterApply(showClipboardMessage);
        }
    }

    /**
     * Same sequence as showClipboardMessage; calling show then hide produces two commands in that
     * order, each passed through beforeApply.
     */
    @Override
    public void hideClipboardMessage() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 hideClipboardMessage = new HideClipboardMessage();
        mViewCommands.beforeApply(hideClipboardMessage);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.hideClipboardMessage();
            }
            mViewCommands.afterApply(hideClipboardMessage);
        }
    }

    /**
     * Both names go to the command and to each entry unchanged and in the same order, so a later
     * a(...) matches this direct call.
     */
    @Override
    public void showCurrencyNames(String currencyFrom, String currencyTo) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showCurrencyNames = new ShowCurrencyNames(currencyFrom, currencyTo);
        mViewCommands.beforeApply(showCurrencyNames);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showCurrencyNames(currencyFrom, currencyTo);
            }
            mViewCommands.afterApply(showCurrencyNames);
        }
    }

    @Override
    public void showLoadingFee() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showLoadingFee = new ShowLoadingFee();
        mViewCommands.beforeApply(showLoadingFee);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showLoadingFee();
            }
            mViewCommands.afterApply(showLoadingFee);
        }
    }

    /**
     * Uses the argument-free ShowErrorFee; the direct call and the command reach the same FeeView
     * method.
     */
    @Override
    public void showErrorFee() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorFee = new ShowErrorFee();
        mViewCommands.beforeApply(showErrorFee);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorFee();
            }
            mViewCommands.afterApply(showErrorFee);
        }
    }

    /**
     * The same three values feed the command and every direct call; for example showFee(fee,
     * total, true) stores inclusive as true, and each entry receives fee, total, true.
     */
    @Override
    public void showFee(BigDecimal fee, BigDecimal total, boolean inclusive) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showFee = new ShowFee(fee, total, inclusive);
        mViewCommands.beforeApply(showFee);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showFee(fee, total, inclusive);
            }
            mViewCommands.afterApply(showFee);
        }
    }

    /**
     * Every entry and the command receive one and the same list reference, so none of them gets
     * its own copy.
     */
    @Override
    public void initFee(List<BtcvFee> fees) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 initFee = new InitFee(fees);
        mViewCommands.beforeApply(initFee);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.initFee(fees);
            }
            mViewCommands.afterApply(initFee);
        }
    }

    @Override
    public void showAddressHint(String hint) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showAddressHint = new ShowAddressHint(hint);
        mViewCommands.beforeApply(showAddressHint);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showAddressHint(hint);
            }
            mViewCommands.afterApply(showAddressHint);
        }
    }

    /**
     * Null or empty strings pass through untouched; nothing in this class validates the address.
     */
    @Override
    public void showAddress(String address) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showAddress = new ShowAddress(address);
        mViewCommands.beforeApply(showAddress);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showAddress(address);
            }
            mViewCommands.afterApply(showAddress);
        }
    }

    /**
     * The flag is forwarded as given and is not compared with any earlier value, so repeating
     * showClearAddressButton(true) creates another command each time.
     */
    @Override
    public void showClearAddressButton(boolean visible) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showClearAddressButton = new ShowClearAddressButton(visible);
        mViewCommands.beforeApply(showClearAddressButton);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showClearAddressButton(visible);
            }
            mViewCommands.afterApply(showClearAddressButton);
        }
    }

    /**
     * This class does not touch the clipboard; it only builds the command and calls
     * pasteAddressFromClipboard on each entry.
     */
    @Override
    public void pasteAddressFromClipboard() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 pasteAddressFromClipboard = new PasteAddressFromClipboard();
        mViewCommands.beforeApply(pasteAddressFromClipboard);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.pasteAddressFromClipboard();
            }
            mViewCommands.afterApply(pasteAddressFromClipboard);
        }
    }

    /**
     * onRetry is passed by reference to every entry and to the command, so all of them hold the
     * same callback object.
     */
    @Override
    public void showNetworkError(Function0<Unit> onRetry) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showNetworkError = new ShowNetworkError(onRetry);
        mViewCommands.beforeApply(showNetworkError);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showNetworkError(onRetry);
            }
            mViewCommands.afterApply(showNetworkError);
        }
    }

    @Override
    public void showTotalBalance(BtcvWallet wallet) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showTotalBalance = new ShowTotalBalance(wallet);
        mViewCommands.beforeApply(showTotalBalance);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showTotalBalance(wallet);
            }
            mViewCommands.afterApply(showTotalBalance);
        }
    }

    /**
     * This and the following error methods build OneExecutionStateStrategy commands but otherwise
     * follow the same beforeApply, loop, afterApply sequence.
     */
    @Override
    public void showErrorEmptyValue() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorEmptyValue = new ShowErrorEmptyValue();
        mViewCommands.beforeApply(showErrorEmptyValue);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorEmptyValue();
            }
            mViewCommands.afterApply(showErrorEmptyValue);
        }
    }

    @Override
    public void showErrorInvalidAddress() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorInvalidAddress = new ShowErrorInvalidAddress();
        mViewCommands.beforeApply(showErrorInvalidAddress);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorInvalidAddress();
            }
            mViewCommands.afterApply(showErrorInvalidAddress);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorNotEnoughMoney = new ShowErrorNotEnoughMoney();
        mViewCommands.beforeApply(showErrorNotEnoughMoney);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorNotEnoughMoney();
            }
            mViewCommands.afterApply(showErrorNotEnoughMoney);
        }
    }

    /**
     * crypto is forwarded between amount and format in both the command and the direct call.
     */
    @Override
    public void showFiatValue(BigDecimal amount, boolean crypto, FieldValueInfo format) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showFiatValue = new ShowFiatValue(amount, crypto, format);
        mViewCommands.beforeApply(showFiatValue);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showFiatValue(amount, crypto, format);
            }
            mViewCommands.afterApply(showFiatValue);
        }
    }

    @Override
    public void showCryptoValue(BigDecimal amount, FieldValueInfo format) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showCryptoValue = new ShowCryptoValue(amount, format);
        mViewCommands.beforeApply(showCryptoValue);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showCryptoValue(amount, format);
            }
            mViewCommands.afterApply(showCryptoValue);
        }
    }

    /**
     * With z empty, this error still goes through beforeApply but not afterApply, as in every
     * dispatching method here.
     */
    @Override
    public void showErrorEmptyAddress() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorEmptyAddress = new ShowErrorEmptyAddress();
        mViewCommands.beforeApply(showErrorEmptyAddress);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorEmptyAddress();
            }
            mViewCommands.afterApply(showErrorEmptyAddress);
        }
    }

    @Override
    public void showErrorWalletSyncInProgress() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorWalletSyncInProgress = new ShowErrorWalletSyncInProgress();
        mViewCommands.beforeApply(showErrorWalletSyncInProgress);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorWalletSyncInProgress();
            }
            mViewCommands.afterApply(showErrorWalletSyncInProgress);
        }
    }

    @Override
    public void showErrorMinimumAmount() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorMinimumAmount = new ShowErrorMinimumAmount();
        mViewCommands.beforeApply(showErrorMinimumAmount);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorMinimumAmount();
            }
            mViewCommands.afterApply(showErrorMinimumAmount);
        }
    }

    @Override
    public void showErrorNotEnoughMoneyForFee() {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showErrorNotEnoughMoneyForFee = new ShowErrorNotEnoughMoneyForFee();
        mViewCommands.beforeApply(showErrorNotEnoughMoneyForFee);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showErrorNotEnoughMoneyForFee();
            }
            mViewCommands.afterApply(showErrorNotEnoughMoneyForFee);
        }
    }

    /**
     * Arguments reach each entry in the order currency, total, rate, fee; FeeView names these
     * positions fee, amount, toAddress, wallet, so callers must match them by position, not by
     * name.
     */
    @Override
    public void showConfirmView(BigDecimal currency, BigDecimal total, String rate, BtcvWallet fee) {
        b.c.a.l.c<FeeView> dispatcher = this.y;
        b.c.a.l.b_2 showConfirmView = new ShowConfirmView(currency, total, rate, fee);
        mViewCommands.beforeApply(showConfirmView);
        if (this.z != null && !this.z.isEmpty()) {
            for (FeeView child : this.z) {
                child.showConfirmView(currency, total, rate, fee);
            }
            mViewCommands.afterApply(showConfirmView);
        }
    }
}
