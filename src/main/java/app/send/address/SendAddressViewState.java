/*
 * Turns each SendAddressView call into a command object, so the call reaches the current views and
 * can also be replayed later. Each public method builds a command holding its arguments and gives
 * it to mViewCommands.beforeApply. It then calls the same method on each view in z, and calls
 * afterApply only when z held at least one view. Each nested command passes its method name and a
 * Moxy strategy class to super, and its a() repeats the call on one target. Under Moxy's rules,
 * AddToEndStrategy keeps a command after it runs, while OneExecutionStateStrategy removes it in
 * afterApply.
 */
package app.send.address;

import app.fee.doge.DogeFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.DogeWallet;
import java.math.BigDecimal;
import java.util.List;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Each call is stored as a command through its strategy, then passed on to every attached view.
public class SendAddressViewState extends b.c.a.l.a<SendAddressView> implements SendAddressView {

    @Override
    public void showErrorEmptyAddress() {
        // The command is built and handed to beforeApply before z is checked, so the command is
        // registered even when no view is present; in that case afterApply is skipped.
        ShowErrorEmptyAddressCommand command = new ShowErrorEmptyAddressCommand();
        mViewCommands.beforeApply(command);

        // A null z and an empty z both skip the loop and afterApply. With two views in z, each
        // view gets the call once and afterApply then runs once, not once per view.
        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorEmptyAddress();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEmptyAddressCommand extends b.c.a.l.b_2 {
        public ShowErrorEmptyAddressCommand() {
            // The error commands pass OneExecutionStateStrategy here. The fee, address and clipboard commands
            // pass AddToEndStrategy, so changing this class moves the command between those two
            // groups.
            super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
        }

        /**
         * Replays the recorded call on one target by casting it to SendAddressView, so a target
         * that does not implement that interface throws ClassCastException here.
         */
        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorEmptyAddress();
        }
    }

    @Override
    public void showErrorMinimumAmount() {
        ShowErrorMinimumAmountCommand command = new ShowErrorMinimumAmountCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorMinimumAmount();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorMinimumAmountCommand extends b.c.a.l.b_2 {
        public ShowErrorMinimumAmountCommand() {
            // The name string repeats the interface method name by hand; the compiler does not
            // check it, so renaming the method means updating this string too.
            super("showErrorMinimumAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorMinimumAmount();
        }
    }

    /**
     * The interface calls this flag useAll. The value is forwarded to each view and stored in the
     * command without any change.
     */
    @Override
    public void showFee(BigDecimal amount, BigDecimal fee, boolean isEstimated) {
        // BigDecimal is immutable, so the amount and fee kept in the command cannot change between
        // this call and a later replay.
        ShowFeeCommand command = new ShowFeeCommand(amount, fee, isEstimated);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showFee(amount, fee, isEstimated);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Fields are public and final; they are set once in the constructor and read by a().
     */
    public class ShowFeeCommand extends b.c.a.l.b_2 {

        public final BigDecimal amount;
        public final BigDecimal fee;
        public final boolean isEstimated;

        public ShowFeeCommand(BigDecimal amount, BigDecimal fee, boolean isEstimated) {
            // Unlike showFiatValue and showCryptoValue, which pass OneExecutionStateStrategy, this command
            // passes AddToEndStrategy.
            super("showFee", AddToEndStrategy.class);

            this.amount = amount;
            this.fee = fee;
            this.isEstimated = isEstimated;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showFee(amount, fee, isEstimated);
        }
    }

    @Override
    public void initFee(List<DogeFee> fees) {
        // The list reference itself is stored, not a copy, so if the caller later changes that
        // list, a replay of this command passes the changed contents.
        InitFeeCommand command = new InitFeeCommand(fees);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.initFee(fees);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class InitFeeCommand extends b.c.a.l.b_2 {

        public final List<DogeFee> fees;

        public InitFeeCommand(List<DogeFee> fees) {
            // Under Moxy's AddToEndStrategy, each initFee call adds another command rather than
            // replacing an earlier one.
            super("initFee", AddToEndStrategy.class);
            this.fees = fees;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).initFee(fees);
        }
    }

    @Override
    public void showConfirmView(BigDecimal amount, BigDecimal fee, String addressText, DogeWallet wallet) {
        // The wallet is kept by reference, so a replay passes the same DogeWallet object that the
        // views received at this call.
        ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount, fee, addressText, wallet);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showConfirmView(amount, fee, addressText, wallet);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowConfirmViewCommand extends b.c.a.l.b_2 {

        /**
         * All four values are fixed at construction, and a() passes them back in the order the
         * interface declares them.
         */
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String addressText;
        public final DogeWallet wallet;

        public ShowConfirmViewCommand(BigDecimal amount, BigDecimal fee, String addressText, DogeWallet wallet) {
            // Passes OneExecutionStateStrategy, the same class as the error commands.
            super("showConfirmView", OneExecutionStateStrategy.class);

            this.amount = amount;
            this.fee = fee;
            this.addressText = addressText;
            this.wallet = wallet;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showConfirmView(amount, fee, addressText, wallet);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand command = new ShowErrorNotEnoughMoneyCommand();
        mViewCommands.beforeApply(command);

        // A call made while z is empty reaches no view now; whether it reaches a later view
        // depends on what beforeApply and the one-execution strategy did with the command.
        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorNotEnoughMoney();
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
            ((SendAddressView) target).showErrorNotEnoughMoney();
        }
    }

    @Override
    public void showAddressHint(String hint) {
        // The interface calls this argument walletType. It is forwarded as a plain String with no
        // check, so a null hint reaches every view and the command unchanged.
        ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showAddressHint(hint);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowAddressHintCommand extends b.c.a.l.b_2 {

        public final String hint;

        public ShowAddressHintCommand(String hint) {
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showAddressHint(hint);
        }
    }

    @Override
    public void showAddress(String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showAddress(address);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowAddressCommand extends b.c.a.l.b_2 {

        public final String address;

        public ShowAddressCommand(String address) {
            // Under Moxy's AddToEndStrategy each shown address is appended in call order, so a
            // view that receives the replay sees the addresses in that order and ends on the
            // latest.
            super("showAddress", AddToEndStrategy.class);

            this.address = address;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showAddress(address);
        }
    }

    @Override
    public void hideClipboardMessage() {
        // Both this and showClipboardMessage use AddToEndStrategy, so their commands stay in call
        // order, and whichever of a show or a hide came last is the last one replayed.
        HideClipboardMessageCommand command = new HideClipboardMessageCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.hideClipboardMessage();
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
            ((SendAddressView) target).hideClipboardMessage();
        }
    }

    @Override
    public void showErrorEmptyValue() {
        ShowErrorEmptyValueCommand command = new ShowErrorEmptyValueCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorEmptyValue();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorEmptyValueCommand extends b.c.a.l.b_2 {
        public ShowErrorEmptyValueCommand() {
            // Like the other argument-free errors, this carries no detail about which value was
            // empty; the view method takes no argument.
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorEmptyValue();
        }
    }

    @Override
    public void showFiatValue(BigDecimal amount, boolean isFiat, FieldValueInfo currency) {
        // The parameters are amount, isFiat and currency here, but value, isFiat and type in the
        // interface; they are passed by position, so order decides what each view receives.
        ShowFiatValueCommand command = new ShowFiatValueCommand(amount, isFiat, currency);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showFiatValue(amount, isFiat, currency);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowFiatValueCommand extends b.c.a.l.b_2 {

        public final BigDecimal amount;
        public final FieldValueInfo currency;
        public final boolean isFiat;

        public ShowFiatValueCommand(BigDecimal amount, boolean isFiat, FieldValueInfo currency) {
            super("showFiatValue", OneExecutionStateStrategy.class);

            // Fields are declared in the order amount, currency, isFiat, but the constructor and
            // a() both use amount, isFiat, currency, and a() must keep that call order.
            this.amount = amount;
            this.currency = currency;
            this.isFiat = isFiat;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showFiatValue(amount, isFiat, currency);
        }
    }

    @Override
    public void showTotalBalance(DogeWallet balance) {
        // The interface names this parameter newTotal. A whole DogeWallet object is passed rather
        // than a number, and the command keeps that same object for replay.
        ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(balance);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showTotalBalance(balance);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowTotalBalanceCommand extends b.c.a.l.b_2 {

        public final DogeWallet balance;

        public ShowTotalBalanceCommand(DogeWallet balance) {
            // Passes OneExecutionStateStrategy, the same class as the error commands, even though this shows a
            // balance.
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showTotalBalance(balance);
        }
    }

    @Override
    public void showClipboardMessage() {
        ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showClipboardMessage();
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
            ((SendAddressView) target).showClipboardMessage();
        }
    }

    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressFromClipboardCommand command = new PasteAddressFromClipboardCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.pasteAddressFromClipboard();
            }
            mViewCommands.afterApply(command);
        }

    }

    public class PasteAddressFromClipboardCommand extends b.c.a.l.b_2 {
        public PasteAddressFromClipboardCommand() {
            // Under Moxy's AddToEndStrategy this command is kept after it runs, so a view that
            // attaches later receives the paste call as well, not only the views present now.
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).pasteAddressFromClipboard();
        }
    }

    @Override
    public void showNetworkError(Function0<Unit> retryAction) {
        // The retry callback goes to every view in z as the same object and is kept in the
        // command; this class never invokes it.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(retryAction);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showNetworkError(retryAction);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {

        public final Function0<Unit> retryAction;

        public ShowNetworkErrorCommand(Function0<Unit> retryAction) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            // While this command stays registered, its field keeps the callback object reachable.
            this.retryAction = retryAction;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showNetworkError(retryAction);
        }
    }

    /**
     * These are called selectedWalletCurrency and symbolFiatCurrency in the interface; both are
     * stored and forwarded in the same order.
     */
    @Override
    public void showCurrencyNames(String fromCurrency, String toCurrency) {
        ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(fromCurrency, toCurrency);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showCurrencyNames(fromCurrency, toCurrency);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowCurrencyNamesCommand extends b.c.a.l.b_2 {

        public final String fromCurrency;
        public final String toCurrency;

        public ShowCurrencyNamesCommand(String fromCurrency, String toCurrency) {
            super("showCurrencyNames", AddToEndStrategy.class);

            this.fromCurrency = fromCurrency;
            this.toCurrency = toCurrency;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showCurrencyNames(fromCurrency, toCurrency);
        }
    }

    @Override
    public void showLoadingFee() {
        ShowLoadingFeeCommand command = new ShowLoadingFeeCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showLoadingFee();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowLoadingFeeCommand extends b.c.a.l.b_2 {

        public ShowLoadingFeeCommand() {
            // Uses AddToEndStrategy like showFee and initFee, so a loading command and a later
            // showFee command both stay registered, in call order.
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showLoadingFee();
        }
    }

    @Override
    public void showErrorNotEnoughMoneyForFee() {
        ShowErrorNotEnoughMoneyForFeeCommand command = new ShowErrorNotEnoughMoneyForFeeCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorNotEnoughMoneyForFee();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Has no fields, and the matching view method takes no argument, so the size of the fee
     * shortfall is not carried to the view.
     */
    public class ShowErrorNotEnoughMoneyForFeeCommand extends b.c.a.l.b_2 {

        public ShowErrorNotEnoughMoneyForFeeCommand() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorNotEnoughMoneyForFee();
        }
    }

    @Override
    public void showClearAddressButton(boolean visible) {
        // True and false each create a new command, so toggling the button twice sends two
        // commands through beforeApply, not one updated command.
        ShowClearAddressButtonCommand command = new ShowClearAddressButtonCommand(visible);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showClearAddressButton(visible);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowClearAddressButtonCommand extends b.c.a.l.b_2 {

        public final boolean visible;

        public ShowClearAddressButtonCommand(boolean visible) {
            super("showClearAddressButton", AddToEndStrategy.class);

            this.visible = visible;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showClearAddressButton(visible);
        }
    }

    @Override
    public void showErrorWalletSyncInProgress() {
        ShowErrorWalletSyncInProgressCommand command = new ShowErrorWalletSyncInProgressCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorWalletSyncInProgress();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Carries no wallet or progress data; only its name string and strategy tell it apart from the
     * other argument-free error commands.
     */
    public class ShowErrorWalletSyncInProgressCommand extends b.c.a.l.b_2 {

        public ShowErrorWalletSyncInProgressCommand() {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorWalletSyncInProgress();
        }
    }

    @Override
    public void showCryptoValue(BigDecimal amount, FieldValueInfo currency) {
        // Unlike showFiatValue, this takes no isFiat flag; amount and currency go to each view in
        // that order and are stored for a().
        ShowCryptoValueCommand command = new ShowCryptoValueCommand(amount, currency);
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showCryptoValue(amount, currency);
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowCryptoValueCommand extends b.c.a.l.b_2 {

        public final BigDecimal amount;
        public final FieldValueInfo currency;

        public ShowCryptoValueCommand(BigDecimal amount, FieldValueInfo currency) {
            super("showCryptoValue", OneExecutionStateStrategy.class);

            this.amount = amount;
            this.currency = currency;
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showCryptoValue(amount, currency);
        }
    }

    @Override
    public void showErrorFee() {
        ShowErrorFeeCommand command = new ShowErrorFeeCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorFee();
            }
            mViewCommands.afterApply(command);
        }
    }

    public class ShowErrorFeeCommand extends b.c.a.l.b_2 {

        public ShowErrorFeeCommand() {
            // This is the only error command here that passes AddToEndStrategy; every other showError
            // command passes OneExecutionStateStrategy.
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorFee();
        }
    }

    @Override
    public void showErrorInvalidAddress() {
        ShowErrorInvalidAddressCommand command = new ShowErrorInvalidAddressCommand();
        mViewCommands.beforeApply(command);

        if (z != null && !z.isEmpty()) {
            for (SendAddressView view : z) {
                view.showErrorInvalidAddress();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Adding a view method needs both an override that builds its command, calls beforeApply,
     * loops over z and then calls afterApply in that order, and a command class like this one.
     */
    public class ShowErrorInvalidAddressCommand extends b.c.a.l.b_2 {

        public ShowErrorInvalidAddressCommand() {
            super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((SendAddressView) target).showErrorInvalidAddress();
        }
    }

}
