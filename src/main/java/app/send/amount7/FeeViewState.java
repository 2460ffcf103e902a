/*
 * Records and forwards every FeeView call a presenter makes, on top of the Moxy view-state base
 * class. Each FeeView method builds a command holding its arguments and passes it to
 * mViewCommands.beforeApply so the command queue can keep it. If no view is attached, the method
 * returns at once; otherwise it calls the same method on each attached view and then calls
 * afterApply. Each inner command class keeps the arguments in final fields, and its apply method
 * casts the view to FeeView and repeats the call; this is how queued calls reach a view that
 * attaches later. The strategy class given to each command decides how often a call is replayed.
 */
package app.send.amount7;

import app.fee.eth2.EthFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

public class FeeViewState extends MvpViewState<FeeView> implements FeeView {

    @Override
    public void showCryptoValue(BigDecimal cryptoAmount, FieldValueInfo fieldValueInfo, int precision) {
        ShowCryptoValueCommand command = new ShowCryptoValueCommand(cryptoAmount, fieldValueInfo, precision);
        // beforeApply must run before the views are checked. With no view attached, the early
        // return skips afterApply, so the command stays queued and is applied when a view
        // attaches.
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        // mViews holds each attached view. Every one of them gets the same arguments, so several
        // views stay in step.
        for (FeeView view : mViews) {
            view.showCryptoValue(cryptoAmount, fieldValueInfo, precision);
        }
        // With OneExecutionStateStrategy, afterApply drops the command once it has reached the
        // views, so it is not shown again on a reattach. With AddToEndStrategy, the command stays
        // queued and is replayed.
        mViewCommands.afterApply(command);
    }

    /**
     * Holds one showCryptoValue call so the view state can repeat it. The fields are final, so a
     * queued command replays the values passed at the moment of the call.
     */
    public class ShowCryptoValueCommand extends ViewCommand {
        public final BigDecimal cryptoAmount;
        public final FieldValueInfo fieldValueInfo;
        public final int precision;

        public ShowCryptoValueCommand(BigDecimal cryptoAmount, FieldValueInfo fieldValueInfo, int precision) {
            // The string matches the FeeView method this command repeats. The class argument is
            // OneExecutionStateStrategy for this and the error, value, total balance and confirm commands, and
            // AddToEndStrategy for the rest; keep it when changing a command.
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.cryptoAmount = cryptoAmount;
            this.fieldValueInfo = fieldValueInfo;
            this.precision = precision;
        }

        /**
         * Runs when the queue replays to a view. The cast is needed because apply receives the
         * base MvpView type.
         */
        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showCryptoValue(cryptoAmount, fieldValueInfo, precision);
        }
    }

    @Override
    public void showTotalBalance(EthToken ethToken) {
        // Follows the same record, check, forward and release steps as showCryptoValue. Because
        // the strategy is one-execution, a balance sent while no view is attached is shown on the
        // next attach and then dropped.
        ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(ethToken);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showTotalBalance(ethToken);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowTotalBalanceCommand extends ViewCommand {
        public final EthToken ethToken;

        public ShowTotalBalanceCommand(EthToken ethToken) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.ethToken = ethToken;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showTotalBalance(ethToken);
        }
    }

    @Override
    public void showErrorWrongAddress() {
        // This error is one-execution. If no view is attached, it waits in the queue, is shown
        // once on attach, and is not repeated on later reattaches.
        ShowWrongAddressCommand command = new ShowWrongAddressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorWrongAddress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowWrongAddressCommand extends ViewCommand {
        public ShowWrongAddressCommand() {
            super("showErrorWrongAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorWrongAddress();
        }
    }


    @Override
    public void showErrorEnterAddress() {
        // Same flow as showErrorWrongAddress. The two errors are separate commands, so both can
        // sit in the queue at once if neither has reached a view.
        ShowEnterAddressCommand command = new ShowEnterAddressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorEnterAddress();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEnterAddressCommand extends ViewCommand {
        public ShowEnterAddressCommand() {
            super("showErrorEnterAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorEnterAddress();
        }
    }


    @Override
    public void showErrorNotEnoughMoney() {
        // The command takes no arguments, but beforeApply still queues a new instance on each
        // call. Two calls while no view is attached therefore lead to two replays on attach.
        ShowNotEnoughMoneyCommand command = new ShowNotEnoughMoneyCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorNotEnoughMoney();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowNotEnoughMoneyCommand extends ViewCommand {
        public ShowNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorNotEnoughMoney();
        }
    }


    @Override
    public void showAddressHint(String hint) {
        // Uses AddToEndStrategy, so afterApply leaves the command in the queue. Every hint sent
        // stays stored, and all of them are replayed in call order on each reattach, with the
        // latest applied last.
        ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showAddressHint(hint);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAddressHintCommand extends ViewCommand {
        public final String hint;

        public ShowAddressHintCommand(String hint) {
            // Like the address, clipboard, paste, initFee, loading, currency name and clear button
            // commands, this one uses AddToEndStrategy rather than OneExecutionStateStrategy.
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showAddressHint(hint);
        }
    }


    @Override
    public void showAddress(String address) {
        // Also add-to-end, so each address set since the view state was created is replayed in
        // call order when a view reattaches, ending with the latest.
        ShowAddressCommand command = new ShowAddressCommand(address);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showAddress(address);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowAddressCommand extends ViewCommand {
        public final String address;

        public ShowAddressCommand(String address) {
            super("showAddress", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showAddress(address);
        }
    }


    @Override
    public void hideClipboardMessage() {
        // Add-to-end like showClipboardMessage, so show and hide calls replay in their original
        // order and the last of them is applied last.
        HideClipboardMessageCommand command = new HideClipboardMessageCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.hideClipboardMessage();
        }
        mViewCommands.afterApply(command);
    }

    public class HideClipboardMessageCommand extends ViewCommand {
        public HideClipboardMessageCommand() {
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).hideClipboardMessage();
        }
    }


    @Override
    public void showErrorEmptyValue() {
        // A one-execution error. It is applied on a single view attach and then removed, unlike
        // the add-to-end address commands.
        ShowEmptyValueErrorCommand command = new ShowEmptyValueErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorEmptyValue();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowEmptyValueErrorCommand extends ViewCommand {
        public ShowEmptyValueErrorCommand() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorEmptyValue();
        }
    }


    @Override
    public void showFiatValue(BigDecimal inCurrency, boolean setSubTitle, FieldValueInfo fieldValueInfo) {
        // One-execution. A fiat value produced while no view is attached is shown on the next
        // attach and then dropped, not re-applied on later reattaches.
        ShowFiatValueCommand command = new ShowFiatValueCommand(inCurrency, setSubTitle, fieldValueInfo);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showFiatValue(inCurrency, setSubTitle, fieldValueInfo);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowFiatValueCommand extends ViewCommand {
        public final BigDecimal inCurrency;
        /**
         * Stored so that a replay passes the same flag as the original call.
         */
        public final boolean setSubTitle;
        public final FieldValueInfo fieldValueInfo;

        public ShowFiatValueCommand(BigDecimal inCurrency, boolean setSubTitle, FieldValueInfo fieldValueInfo) {
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.inCurrency = inCurrency;
            this.setSubTitle = setSubTitle;
            this.fieldValueInfo = fieldValueInfo;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showFiatValue(inCurrency, setSubTitle, fieldValueInfo);
        }
    }


    @Override
    public void showClipboardMessage() {
        // Add-to-end, so the command stays queued after reaching the views. A later
        // hideClipboardMessage call is queued behind it, so a replay shows the message and then
        // hides it again.
        ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showClipboardMessage();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowClipboardMessageCommand extends ViewCommand {
        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showClipboardMessage();
        }
    }


    @Override
    public void showErrorWalletSyncInProgress(String data) {
        // The data string travels with the command, so a queued error shows the text from the time
        // of the call, not a later value.
        ShowWalletSyncInProgressCommand command = new ShowWalletSyncInProgressCommand(data);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorWalletSyncInProgress(data);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowWalletSyncInProgressCommand extends ViewCommand {
        public final String data;

        public ShowWalletSyncInProgressCommand(String data) {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
            this.data = data;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorWalletSyncInProgress(data);
        }
    }


    @Override
    public void initFee(EthFee ethFee) {
        // Add-to-end, so each fee passed here is kept and reapplied to a reattached view in call
        // order, ending with the newest fee.
        InitFeeCommand command = new InitFeeCommand(ethFee);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.initFee(ethFee);
        }
        mViewCommands.afterApply(command);
    }

    public class InitFeeCommand extends ViewCommand {
        /**
         * The command holds this EthFee reference, and a replay passes that same object to the
         * view.
         */
        public final EthFee ethFee;

        public InitFeeCommand(EthFee ethFee) {
            super("initFee", AddToEndStrategy.class);
            this.ethFee = ethFee;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).initFee(ethFee);
        }
    }


    @Override
    public void pasteAddressFromClipboard() {
        // Add-to-end, so the paste action is stored and repeated each time a view reattaches, not
        // only when the call is made.
        PasteAddressCommand command = new PasteAddressCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.pasteAddressFromClipboard();
        }
        mViewCommands.afterApply(command);
    }

    public class PasteAddressCommand extends ViewCommand {
        public PasteAddressCommand() {
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).pasteAddressFromClipboard();
        }
    }


    @Override
    public void showNetworkError(Function0<Unit> onRetry) {
        // One-execution, so the retry callback is held only until the error reaches a view. While
        // no view is attached, the command stays queued and the callback with it.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(onRetry);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showNetworkError(onRetry);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowNetworkErrorCommand extends ViewCommand {
        public final Function0<Unit> onRetry;

        public ShowNetworkErrorCommand(Function0<Unit> onRetry) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.onRetry = onRetry;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showNetworkError(onRetry);
        }
    }


    @Override
    public void showError(String message, Function0<Unit> onButtonClicked) {
        // The parameters are named message and onButtonClicked here, but error and onRetry in
        // FeeView. Their positions match, so the call is forwarded unchanged.
        ShowErrorCommand command = new ShowErrorCommand(message, onButtonClicked);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showError(message,onButtonClicked);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorCommand extends ViewCommand {
        public final String message;
        public final Function0<Unit> onButtonClicked;

        public ShowErrorCommand(String message, Function0<Unit> onButtonClicked) {
            super("showError", OneExecutionStateStrategy.class);
            this.message = message;
            this.onButtonClicked = onButtonClicked;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showError(message, onButtonClicked);
        }
    }


    @Override
    public void showCurrencyNames(String cryptoCurrencyName, String counterCurrencyName) {
        // Add-to-end, so the names are reapplied on every reattach, followed in call order by any
        // later name changes.
        ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(cryptoCurrencyName, counterCurrencyName);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showCurrencyNames(cryptoCurrencyName, counterCurrencyName);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowCurrencyNamesCommand extends ViewCommand {
        public final String cryptoCurrencyName;
        public final String counterCurrencyName;

        public ShowCurrencyNamesCommand(String cryptoCurrencyName, String counterCurrencyName) {
            super("showCurrencyNames", AddToEndStrategy.class);
            this.cryptoCurrencyName = cryptoCurrencyName;
            this.counterCurrencyName = counterCurrencyName;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showCurrencyNames(cryptoCurrencyName, counterCurrencyName);
        }
    }


    @Override
    public void showLoadingFee() {
        // Add-to-end, so the loading state is replayed on every reattach. Later initFee or
        // showErrorFee calls are applied after it, since all three stay queued.
        ShowLoadingFeeCommand command = new ShowLoadingFeeCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showLoadingFee();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowLoadingFeeCommand extends ViewCommand {
        public ShowLoadingFeeCommand() {
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showLoadingFee();
        }
    }


    @Override
    public void showErrorNotEnoughMoneyForFee() {
        // One-execution like showErrorNotEnoughMoney, but queued as a command of its own type.
        ShowNotEnoughMoneyForFeeCommand command = new ShowNotEnoughMoneyForFeeCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorNotEnoughMoneyForFee();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowNotEnoughMoneyForFeeCommand extends ViewCommand {
        public ShowNotEnoughMoneyForFeeCommand() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorNotEnoughMoneyForFee();
        }
    }


    @Override
    public void showClearAddressButton(boolean show) {
        // Each true or false call stays queued. A replay applies them in order, so the last flag
        // passed is the last one the view receives.
        ShowClearAddressButtonCommand command = new ShowClearAddressButtonCommand(show);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showClearAddressButton(show);
        }
        mViewCommands.afterApply(command);
    }

    public class ShowClearAddressButtonCommand extends ViewCommand {
        public final boolean show;

        public ShowClearAddressButtonCommand(boolean show) {
            super("showClearAddressButton", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showClearAddressButton(show);
        }
    }


    @Override
    public void showConfirmView(BigDecimal amount, EthFee ethFee, String address, EthToken balance, EthWallet walletData) {
        // One-execution, so the confirmation is shown once. A reattach after it has reached a view
        // does not open it again.
        ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount,ethFee,address,balance,walletData);
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showConfirmView(amount,ethFee,address,balance,walletData);
        }
        mViewCommands.afterApply(command);
    }

    /**
     * Carries all five values, so a confirmation queued while no view is attached still has the
     * amount, fee, address, balance and wallet.
     */
    public class ShowConfirmViewCommand extends ViewCommand {
        public final BigDecimal amount;
        public final EthFee ethFee;
        public final String address;
        public final EthToken balance;
        public final EthWallet walletData;

        public ShowConfirmViewCommand(BigDecimal amount, EthFee ethFee, String address, EthToken balance, EthWallet walletData) {
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.ethFee = ethFee;
            this.address = address;
            this.balance = balance;
            this.walletData = walletData;
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showConfirmView(amount, ethFee, address, balance, walletData);
        }
    }


    @Override
    public void showErrorFee() {
        ShowErrorFeeCommand command = new ShowErrorFeeCommand();
        mViewCommands.beforeApply(command);
        if (mViews == null || mViews.isEmpty()) {
            return;
        }
        for (FeeView view : mViews) {
            view.showErrorFee();
        }
        mViewCommands.afterApply(command);
    }

    public class ShowErrorFeeCommand extends ViewCommand {
        public ShowErrorFeeCommand() {
            // Unlike the other error commands in this class, this one uses AddToEndStrategy. Once
            // sent, it stays queued and is replayed on every reattach, in order with the loading
            // and initFee commands.
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void apply(MvpView view) {
            ((FeeView) view).showErrorFee();
        }
    }
}
