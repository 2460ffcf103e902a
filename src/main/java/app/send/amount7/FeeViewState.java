package app.send.amount7;

import app.fee.eth2.EthFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;

import java.math.BigDecimal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements every FeeView method with the same four steps: build a command holding the arguments,
 * pass it to y.a(command).a, call each FeeView in z directly, then pass it to y.a(command).b. A
 * new FeeView method needs an override here built the same way, plus a command class whose a(view)
 * makes the same call.
 */
public class FeeViewState extends b.c.a.l.a<FeeView> implements FeeView {

    /**
     * precision, like every other argument in this class, is passed on unchanged and never
     * checked.
     */
    @Override
    public void showCryptoValue(BigDecimal cryptoAmount, FieldValueInfo fieldValueInfo, int precision) {
        ShowCryptoValueCommand command = new ShowCryptoValueCommand(cryptoAmount, fieldValueInfo, precision);
        // This runs before the check below, so the command reaches y.a(command).a even when z is
        // null or holds no views.
        y.a(command).a(y.a_6, command);
        // With no views the method returns here, so y.a(command).b is not called for this command.
        if (z == null || z.isEmpty()) {
            return;
        }
        // Views are called in z's iteration order, each with the same argument objects.
        for (FeeView view : z) {
            view.showCryptoValue(cryptoAmount, fieldValueInfo, precision);
        }
        // Reached only after every view in z has been called; an exception thrown by a view skips
        // it.
        y.a(command).b(y.a_6, command);
    }

    /**
     * Holds the arguments of one showCryptoValue call so that a(view) can repeat the call on a
     * view. Being an inner class, every command also holds a reference to its FeeViewState.
     */
    public class ShowCryptoValueCommand extends b.c.a.l.b_2 {
        public final BigDecimal cryptoAmount;
        public final FieldValueInfo fieldValueInfo;
        public final int precision;

        public ShowCryptoValueCommand(BigDecimal cryptoAmount, FieldValueInfo fieldValueInfo, int precision) {
            // The string matches the FeeView method this command repeats. The class argument is
            // b.c.a.l.d.c for this and the error, value, total balance and confirm commands, and
            // b.c.a.l.d.b_2 for the rest; keep it when changing a command.
            super("showCryptoValue", b.c.a.l.d.c.class);
            this.cryptoAmount = cryptoAmount;
            this.fieldValueInfo = fieldValueInfo;
            this.precision = precision;
        }

        /**
         * The cast to FeeView throws ClassCastException if a(view) is given any other b.c.a.f.
         */
        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showCryptoValue(cryptoAmount, fieldValueInfo, precision);
        }
    }

    @Override
    public void showTotalBalance(EthToken ethToken) {
        // The EthToken is held by reference in the command, not copied, so a(view) passes the same
        // object.
        ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(ethToken);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showTotalBalance(ethToken);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowTotalBalanceCommand extends b.c.a.l.b_2 {
        public final EthToken ethToken;

        public ShowTotalBalanceCommand(EthToken ethToken) {
            super("showTotalBalance", b.c.a.l.d.c.class);
            this.ethToken = ethToken;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showTotalBalance(ethToken);
        }
    }

    @Override
    public void showErrorWrongAddress() {
        ShowWrongAddressCommand command = new ShowWrongAddressCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorWrongAddress();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowWrongAddressCommand extends b.c.a.l.b_2 {
        public ShowWrongAddressCommand() {
            super("showErrorWrongAddress", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorWrongAddress();
        }
    }


    @Override
    public void showErrorEnterAddress() {
        ShowEnterAddressCommand command = new ShowEnterAddressCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorEnterAddress();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowEnterAddressCommand extends b.c.a.l.b_2 {
        public ShowEnterAddressCommand() {
            super("showErrorEnterAddress", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorEnterAddress();
        }
    }


    @Override
    public void showErrorNotEnoughMoney() {
        ShowNotEnoughMoneyCommand command = new ShowNotEnoughMoneyCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorNotEnoughMoney();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowNotEnoughMoneyCommand extends b.c.a.l.b_2 {
        public ShowNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorNotEnoughMoney();
        }
    }


    @Override
    public void showAddressHint(String hint) {
        ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showAddressHint(hint);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowAddressHintCommand extends b.c.a.l.b_2 {
        public final String hint;

        public ShowAddressHintCommand(String hint) {
            // Like the address, clipboard, paste, initFee, loading, currency name and clear button
            // commands, this one uses b.c.a.l.d.b_2 rather than b.c.a.l.d.c.
            super("showAddressHint", b.c.a.l.d.b_2.class);
            this.hint = hint;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showAddressHint(hint);
        }
    }


    @Override
    public void showAddress(String address) {
        ShowAddressCommand command = new ShowAddressCommand(address);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showAddress(address);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowAddressCommand extends b.c.a.l.b_2 {
        public final String address;

        public ShowAddressCommand(String address) {
            super("showAddress", b.c.a.l.d.b_2.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showAddress(address);
        }
    }


    @Override
    public void hideClipboardMessage() {
        HideClipboardMessageCommand command = new HideClipboardMessageCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.hideClipboardMessage();
        }
        y.a(command).b(y.a_6, command);
    }

    public class HideClipboardMessageCommand extends b.c.a.l.b_2 {
        public HideClipboardMessageCommand() {
            super("hideClipboardMessage", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).hideClipboardMessage();
        }
    }


    @Override
    public void showErrorEmptyValue() {
        ShowEmptyValueErrorCommand command = new ShowEmptyValueErrorCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorEmptyValue();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowEmptyValueErrorCommand extends b.c.a.l.b_2 {
        public ShowEmptyValueErrorCommand() {
            super("showErrorEmptyValue", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorEmptyValue();
        }
    }


    /**
     * setSubTitle goes to each view unchanged, and the same value is kept for a(view).
     */
    @Override
    public void showFiatValue(BigDecimal inCurrency, boolean setSubTitle, FieldValueInfo fieldValueInfo) {
        ShowFiatValueCommand command = new ShowFiatValueCommand(inCurrency, setSubTitle, fieldValueInfo);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showFiatValue(inCurrency, setSubTitle, fieldValueInfo);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowFiatValueCommand extends b.c.a.l.b_2 {
        public final BigDecimal inCurrency;
        public final boolean setSubTitle;
        public final FieldValueInfo fieldValueInfo;

        public ShowFiatValueCommand(BigDecimal inCurrency, boolean setSubTitle, FieldValueInfo fieldValueInfo) {
            super("showFiatValue", b.c.a.l.d.c.class);
            this.inCurrency = inCurrency;
            this.setSubTitle = setSubTitle;
            this.fieldValueInfo = fieldValueInfo;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showFiatValue(inCurrency, setSubTitle, fieldValueInfo);
        }
    }


    @Override
    public void showClipboardMessage() {
        ShowClipboardMessageCommand command = new ShowClipboardMessageCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showClipboardMessage();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowClipboardMessageCommand extends b.c.a.l.b_2 {
        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showClipboardMessage();
        }
    }


    @Override
    public void showErrorWalletSyncInProgress(String data) {
        // data is stored as given, including null, and the same reference is later passed by
        // a(view).
        ShowWalletSyncInProgressCommand command = new ShowWalletSyncInProgressCommand(data);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorWalletSyncInProgress(data);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowWalletSyncInProgressCommand extends b.c.a.l.b_2 {
        public final String data;

        public ShowWalletSyncInProgressCommand(String data) {
            super("showErrorWalletSyncInProgress", b.c.a.l.d.c.class);
            this.data = data;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorWalletSyncInProgress(data);
        }
    }


    @Override
    public void initFee(EthFee ethFee) {
        // The EthFee object is kept by reference in the command, so a(view) passes the same
        // instance given here.
        InitFeeCommand command = new InitFeeCommand(ethFee);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.initFee(ethFee);
        }
        y.a(command).b(y.a_6, command);
    }

    public class InitFeeCommand extends b.c.a.l.b_2 {
        public final EthFee ethFee;

        public InitFeeCommand(EthFee ethFee) {
            super("initFee", b.c.a.l.d.b_2.class);
            this.ethFee = ethFee;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).initFee(ethFee);
        }
    }


    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressCommand command = new PasteAddressCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.pasteAddressFromClipboard();
        }
        y.a(command).b(y.a_6, command);
    }

    public class PasteAddressCommand extends b.c.a.l.b_2 {
        public PasteAddressCommand() {
            super("pasteAddressFromClipboard", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).pasteAddressFromClipboard();
        }
    }


    @Override
    public void showNetworkError(Function0<Unit> onRetry) {
        // The command keeps the onRetry callback, so the callback stays reachable for as long as
        // the command does.
        ShowNetworkErrorCommand command = new ShowNetworkErrorCommand(onRetry);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showNetworkError(onRetry);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {
        public final Function0<Unit> onRetry;

        public ShowNetworkErrorCommand(Function0<Unit> onRetry) {
            super("showNetworkError", b.c.a.l.d.c.class);
            this.onRetry = onRetry;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showNetworkError(onRetry);
        }
    }


    /**
     * The same two arguments that FeeView names error and onRetry; only the names differ.
     */
    @Override
    public void showError(String message, Function0<Unit> onButtonClicked) {
        // Both the message and the button callback are kept in the command, so the callback stays
        // reachable with it.
        ShowErrorCommand command = new ShowErrorCommand(message, onButtonClicked);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showError(message,onButtonClicked);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowErrorCommand extends b.c.a.l.b_2 {
        public final String message;
        public final Function0<Unit> onButtonClicked;

        public ShowErrorCommand(String message, Function0<Unit> onButtonClicked) {
            super("showError", b.c.a.l.d.c.class);
            this.message = message;
            this.onButtonClicked = onButtonClicked;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showError(message, onButtonClicked);
        }
    }


    @Override
    public void showCurrencyNames(String cryptoCurrencyName, String counterCurrencyName) {
        // Both names are stored in the order given, and a(view) passes them back in that order.
        ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(cryptoCurrencyName, counterCurrencyName);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showCurrencyNames(cryptoCurrencyName, counterCurrencyName);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowCurrencyNamesCommand extends b.c.a.l.b_2 {
        public final String cryptoCurrencyName;
        public final String counterCurrencyName;

        public ShowCurrencyNamesCommand(String cryptoCurrencyName, String counterCurrencyName) {
            super("showCurrencyNames", b.c.a.l.d.b_2.class);
            this.cryptoCurrencyName = cryptoCurrencyName;
            this.counterCurrencyName = counterCurrencyName;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showCurrencyNames(cryptoCurrencyName, counterCurrencyName);
        }
    }


    @Override
    public void showLoadingFee() {
        ShowLoadingFeeCommand command = new ShowLoadingFeeCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showLoadingFee();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowLoadingFeeCommand extends b.c.a.l.b_2 {
        public ShowLoadingFeeCommand() {
            super("showLoadingFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showLoadingFee();
        }
    }


    @Override
    public void showErrorNotEnoughMoneyForFee() {
        ShowNotEnoughMoneyForFeeCommand command = new ShowNotEnoughMoneyForFeeCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorNotEnoughMoneyForFee();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowNotEnoughMoneyForFeeCommand extends b.c.a.l.b_2 {
        public ShowNotEnoughMoneyForFeeCommand() {
            super("showErrorNotEnoughMoneyForFee", b.c.a.l.d.c.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorNotEnoughMoneyForFee();
        }
    }


    /**
     * show is a plain boolean copied into the command, so a(view) uses the value from this call.
     */
    @Override
    public void showClearAddressButton(boolean show) {
        ShowClearAddressButtonCommand command = new ShowClearAddressButtonCommand(show);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showClearAddressButton(show);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowClearAddressButtonCommand extends b.c.a.l.b_2 {
        public final boolean show;

        public ShowClearAddressButtonCommand(boolean show) {
            super("showClearAddressButton", b.c.a.l.d.b_2.class);
            this.show = show;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showClearAddressButton(show);
        }
    }


    /**
     * All five values are held by reference in one command, so a(view) passes the same objects
     * given here.
     */
    @Override
    public void showConfirmView(BigDecimal amount, EthFee ethFee, String address, EthToken balance, EthWallet walletData) {
        ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount,ethFee,address,balance,walletData);
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showConfirmView(amount,ethFee,address,balance,walletData);
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowConfirmViewCommand extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        public final EthFee ethFee;
        public final String address;
        public final EthToken balance;
        public final EthWallet walletData;

        public ShowConfirmViewCommand(BigDecimal amount, EthFee ethFee, String address, EthToken balance, EthWallet walletData) {
            super("showConfirmView", b.c.a.l.d.c.class);
            this.amount = amount;
            this.ethFee = ethFee;
            this.address = address;
            this.balance = balance;
            this.walletData = walletData;
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showConfirmView(amount, ethFee, address, balance, walletData);
        }
    }


    @Override
    public void showErrorFee() {
        ShowErrorFeeCommand command = new ShowErrorFeeCommand();
        y.a(command).a(y.a_6, command);
        if (z == null || z.isEmpty()) {
            return;
        }
        for (FeeView view : z) {
            view.showErrorFee();
        }
        y.a(command).b(y.a_6, command);
    }

    public class ShowErrorFeeCommand extends b.c.a.l.b_2 {
        public ShowErrorFeeCommand() {
            super("showErrorFee", b.c.a.l.d.b_2.class);
        }

        @Override
        public void a(b.c.a.f view) {
            ((FeeView) view).showErrorFee();
        }
    }
}
