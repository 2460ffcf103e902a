package app.send.address.view;

import app.di2.FeeEventTarget;
import app.di2.l.EventSupportBase;
import app.di2.l.FeeEvent;
import app.di2.l.d.ErrorCommandTag;
import app.di2.l.d.MessageCommandTag;
import app.send.model.FieldValueInfo;
import app.wallet.model3.ElbeVik;

import java.math.BigDecimal;

// Each call is recorded as a command in the view state and then forwarded to the attached views.
public class AddressViewState extends EventSupportBase<AddressView> implements AddressView {
    /**
     * Records the amount, FieldValueInfo and int as a ShowCryptoValueCommand, then forwards the
     * same three arguments to each attached view.
     */
    @Override
    public void showCryptoValue(BigDecimal bigDecimal, FieldValueInfo fieldValueInfo, int i) {
        // The command keeps the call's own arguments, so apply can replay them unchanged on any
        // AddressView target.
        ShowCryptoValueCommand nm = new ShowCryptoValueCommand(bigDecimal, fieldValueInfo, i);
        // The strategy sees the command before any view does, and this step runs even when no view
        // is attached.
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        // listeners may be null or empty; either way no view is called and afterApply is skipped.
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showCryptoValue(bigDecimal, fieldValueInfo, i);

            }
            // afterApply runs once, after every attached view has handled the call, and only when
            // at least one view was present; with no views the strategy gets beforeApply alone.
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showErrorWrongAddress; the command carries no data.
     */
    @Override
    public void showErrorWrongAddress() {
        ShowErrorWrongAddressCommand nm = new ShowErrorWrongAddressCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showErrorWrongAddress();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showErrorSameAddress; the command carries no data.
     */
    @Override
    public void showErrorSameAddress() {
        ShowErrorSameAddressCommand nm = new ShowErrorSameAddressCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showErrorSameAddress();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showClipboardMessageText; the command carries no data.
     */
    @Override
    public void showClipboardMessageText() {
        ShowClipboardMessageTextCommand nm = new ShowClipboardMessageTextCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showClipboardMessageText();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showErrorEnterAddress; the command carries no data.
     */
    @Override
    public void showErrorEnterAddress() {
        ShowErrorEnterAddressCommand nm = new ShowErrorEnterAddressCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showErrorEnterAddress();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the amount, both strings and the ElbeVik, then forwards them in the same order.
     */
    @Override
    public void showConfirmView(BigDecimal bigDecimal, String str, String str2, ElbeVik elbeVik) {
        ShowConfirmViewCommand nm = new ShowConfirmViewCommand(bigDecimal, str, str2, elbeVik);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showConfirmView(bigDecimal, str, str2, elbeVik);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showErrorNotEnoughMoney; the command carries no data.
     */
    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand nm = new ShowErrorNotEnoughMoneyCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showErrorNotEnoughMoney();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the hint string and forwards it.
     */
    @Override
    public void showAddressHint(String str) {
        ShowAddressHintCommand nm = new ShowAddressHintCommand(str);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showAddressHint(str);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the address string and forwards it.
     */
    @Override
    public void showAddress(String str) {
        ShowAddressCommand nm = new ShowAddressCommand(str);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showAddress(str);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards hideClipboardMessage; the command carries no data.
     */
    @Override
    public void hideClipboardMessage() {
        HideClipboardMessageCommand nm = new HideClipboardMessageCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.hideClipboardMessage();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the ElbeVik as totalBalance and forwards it.
     */
    @Override
    public void showTotalBalance(ElbeVik elbeVik) {
        ShowTotalBalanceCommand nm = new ShowTotalBalanceCommand(elbeVik);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showTotalBalance(elbeVik);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showErrorEmptyValue; the command carries no data.
     */
    @Override
    public void showErrorEmptyValue() {
        ShowErrorEmptyValueCommand nm = new ShowErrorEmptyValueCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showErrorEmptyValue();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * The boolean sits between amount and FieldValueInfo here, while showCryptoValue puts its
     * extra int last.
     */
    @Override
    public void showFiatValue(BigDecimal bigDecimal, boolean z, FieldValueInfo fieldValueInfo) {
        ShowFiatValueCommand nm = new ShowFiatValueCommand(bigDecimal, z, fieldValueInfo);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showFiatValue(bigDecimal, z, fieldValueInfo);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Forwards showClipboardMessage; the command carries no data.
     */
    @Override
    public void showClipboardMessage() {
        ShowClipboardMessageCommand nm = new ShowClipboardMessageCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showClipboardMessage();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the text and forwards it.
     */
    @Override
    public void showErrorWalletSyncInProgress(String str) {
        ShowErrorWalletSyncInProgressCommand nm = new ShowErrorWalletSyncInProgressCommand(str);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showErrorWalletSyncInProgress(str);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * The views do the pasting; this class only records the call and relays it.
     */
    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressFromClipboardCommand nm = new PasteAddressFromClipboardCommand();
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.pasteAddressFromClipboard();

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records both currency names, keeping the from/to order of the call.
     */
    @Override
    public void showCurrencyNames(String str, String str2) {
        ShowCurrencyNamesCommand nm = new ShowCurrencyNamesCommand(str, str2);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showCurrencyNames(str, str2);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the visibility flag and forwards it.
     */
    @Override
    public void showClearAddressButton(boolean z) {
        ShowClearAddressButtonCommand nm = new ShowClearAddressButtonCommand(z);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showClearAddressButton(z);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the suggestion string and forwards it.
     */
    @Override
    public void showSuggestion(String str) {
        ShowSuggestionCommand nm = new ShowSuggestionCommand(str);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showSuggestion(str);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }

    /**
     * Records the memo string and forwards it.
     */
    @Override
    public void showMemo(String str) {
        ShowMemoCommand nm = new ShowMemoCommand(str);
        dispatcher.getStrategy(nm).beforeApply(dispatcher.target, nm);
        if (listeners != null && !listeners.isEmpty()) {
            for (AddressView addressView : listeners) {
                addressView.showMemo(str);

            }
            dispatcher.getStrategy(nm).afterApply(dispatcher.target, nm);
        }
    }


    /**
     * Each command is a non-static inner class, so it holds a reference to the AddressViewState
     * that created it. The name passed to super matches the AddressView method that apply calls.
     */
    public class ShowAddressCommand extends FeeEvent {


        public final String address;

        public ShowAddressCommand(String address) {
            // Tagged MessageCommandTag, like the hint, suggestion, currency-name, clear-button and
            // clipboard commands; every other command uses ErrorCommandTag.
            super("showAddress", MessageCommandTag.class);
            this.address = address;
        }

        /**
         * The cast throws ClassCastException when the target is not an AddressView.
         */
        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showAddress(address);
        }
    }

    public class ShowAddressHintCommand extends FeeEvent {


        public final String hint;

        public ShowAddressHintCommand(String hint) {
            super("showAddressHint", MessageCommandTag.class);
            this.hint = hint;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showAddressHint(hint);
        }
    }

    public class ShowConfirmViewCommand extends FeeEvent {


        public final BigDecimal amount;
        public final String address;
        /**
         * rate holds the ElbeVik argument, which showConfirmView takes last.
         */
        public final ElbeVik rate;
        public final String label;

        /**
         * Parameters follow AddressView's order (amount, address, label, rate), not the field
         * order; showConfirmView passes str as address, str2 as label and elbeVik as rate.
         */
        public ShowConfirmViewCommand(BigDecimal amount, String address, String label, ElbeVik rate) {
            super("showConfirmView", ErrorCommandTag.class);
            this.amount = amount;
            this.address = address;
            this.label = label;
            this.rate = rate;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showConfirmView(amount, address, label, rate);
        }
    }

    public class ShowCryptoValueCommand extends FeeEvent {


        public final BigDecimal amount;
        public final FieldValueInfo unit;
        public final int scale;

        public ShowCryptoValueCommand(BigDecimal amount, FieldValueInfo unit, int scale) {
            // Tagged ErrorCommandTag, like the fiat value, confirm view, memo and total balance
            // commands, which carry values rather than errors.
            super("showCryptoValue", ErrorCommandTag.class);
            this.amount = amount;
            this.unit = unit;
            this.scale = scale;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showCryptoValue(amount, unit, scale);
        }
    }

    public class ShowCurrencyNamesCommand extends FeeEvent {


        public final String currencyFrom;
        public final String currencyTo;

        public ShowCurrencyNamesCommand(String currencyFrom, String currencyTo) {
            super("showCurrencyNames", MessageCommandTag.class);
            this.currencyFrom = currencyFrom;
            this.currencyTo = currencyTo;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showCurrencyNames(currencyFrom, currencyTo);
        }
    }

    public class ShowErrorEmptyValueCommand extends FeeEvent {

        public ShowErrorEmptyValueCommand() {
            super("showErrorEmptyValue", ErrorCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showErrorEmptyValue();
        }
    }

    public class ShowErrorEnterAddressCommand extends FeeEvent {

        public ShowErrorEnterAddressCommand() {
            super("showErrorEnterAddress", ErrorCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showErrorEnterAddress();
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends FeeEvent {

        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", ErrorCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showErrorNotEnoughMoney();
        }
    }

    public class ShowErrorSameAddressCommand extends FeeEvent {

        public ShowErrorSameAddressCommand() {
            super("showErrorSameAddress", ErrorCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showErrorSameAddress();
        }
    }

    public class ShowErrorWalletSyncInProgressCommand extends FeeEvent {


        public final String text;

        public ShowErrorWalletSyncInProgressCommand(String text) {
            super("showErrorWalletSyncInProgress", ErrorCommandTag.class);
            this.text = text;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showErrorWalletSyncInProgress(text);
        }
    }

    public class ShowErrorWrongAddressCommand extends FeeEvent {

        public ShowErrorWrongAddressCommand() {
            super("showErrorWrongAddress", ErrorCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showErrorWrongAddress();
        }
    }

    public class ShowFiatValueCommand extends FeeEvent {


        public final BigDecimal amount;
        /**
         * fiat holds the boolean argument of showFiatValue exactly as given.
         */
        public final boolean fiat;
        public final FieldValueInfo unit;

        public ShowFiatValueCommand(BigDecimal amount, boolean fiat, FieldValueInfo unit) {
            super("showFiatValue", ErrorCommandTag.class);
            this.amount = amount;
            this.fiat = fiat;
            this.unit = unit;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showFiatValue(amount, fiat, unit);
        }
    }

    public class ShowMemoCommand extends FeeEvent {


        public final String memo;

        public ShowMemoCommand(String memo) {
            super("showMemo", ErrorCommandTag.class);
            this.memo = memo;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showMemo(memo);
        }
    }

    public class ShowSuggestionCommand extends FeeEvent {


        public final String suggestion;

        public ShowSuggestionCommand(String suggestion) {
            super("showSuggestion", MessageCommandTag.class);
            this.suggestion = suggestion;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showSuggestion(suggestion);
        }
    }

    public class ShowTotalBalanceCommand extends FeeEvent {


        public final ElbeVik totalBalance;

        public ShowTotalBalanceCommand(ElbeVik totalBalance) {
            super("showTotalBalance", ErrorCommandTag.class);
            this.totalBalance = totalBalance;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showTotalBalance(totalBalance);
        }
    }

    public class HideClipboardMessageCommand extends FeeEvent {

        public HideClipboardMessageCommand() {
            super("hideClipboardMessage", MessageCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).hideClipboardMessage();
        }
    }

    public class PasteAddressFromClipboardCommand extends FeeEvent {

        public PasteAddressFromClipboardCommand() {
            super("pasteAddressFromClipboard", MessageCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).pasteAddressFromClipboard();
        }
    }

    public class ShowClearAddressButtonCommand extends FeeEvent {


        public final boolean visible;

        public ShowClearAddressButtonCommand(boolean visible) {
            super("showClearAddressButton", MessageCommandTag.class);
            this.visible = visible;
        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showClearAddressButton(visible);
        }
    }

    public class ShowClipboardMessageCommand extends FeeEvent {

        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", MessageCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showClipboardMessage();
        }
    }

    public class ShowClipboardMessageTextCommand extends FeeEvent {

        public ShowClipboardMessageTextCommand() {
            super("showClipboardMessageText", MessageCommandTag.class);

        }

        @Override
        public void apply(FeeEventTarget target) {
            ((AddressView) target).showClipboardMessageText();
        }
    }
}
