/*
 * Buffers every AddressView call as a Moxy ViewCommand, so views that attach later still receive
 * it. Each override builds the matching inner command and passes it to mViewCommands.beforeApply.
 * It then calls each attached view and finishes with afterApply. Under Moxy's strategies,
 * AddToEndStrategy commands stay in the queue permanently and are replayed in call order to every
 * view that attaches. OneExecutionStateStrategy commands are queued only until a delivery, and
 * afterApply then removes them. Errors, the confirm step and values therefore reach a view once,
 * while address text, hints, currency names and clipboard state are restored on every attach.
 */
package app.send.address.view;

import app.send.model.FieldValueInfo;
import app.wallet.model3.ElbeVik;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;

import java.math.BigDecimal;

// Each call is recorded as a command in the view state and then forwarded to the attached views.
public class AddressViewState extends MvpViewState<AddressView> implements AddressView {
    @Override
    public void showCryptoValue(BigDecimal bigDecimal, FieldValueInfo fieldValueInfo, int i) {
        // The command is built before any view is called so that beforeApply can queue it. Under
        // OneExecutionStateStrategy it outlives this method only when no view is attached, so a
        // view that attaches later receives the amount, FieldValueInfo and int exactly once.
        ShowCryptoValueCommand nm = new ShowCryptoValueCommand(bigDecimal, fieldValueInfo, i);
        mViewCommands.beforeApply(nm);
        // mViews may be null or empty; either way no view is called and afterApply is skipped.
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showCryptoValue(bigDecimal, fieldValueInfo, i);

            }
            // afterApply runs once after the whole loop, not once per view. With two attached
            // views, the command is delivered twice but removed from the queue only once.
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showErrorWrongAddress() {
        ShowErrorWrongAddressCommand nm = new ShowErrorWrongAddressCommand();
        // The error is not lost while no view is attached. beforeApply queues it, the next attach
        // shows it, and it is then dropped, so one call yields one display even across a reattach.
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showErrorWrongAddress();

            }
            mViewCommands.afterApply(nm);
        }
    }

    /**
     * Same flow as showErrorWrongAddress. beforeApply only appends, so two calls made while
     * detached queue two commands and the view shows this error twice on attach.
     */
    @Override
    public void showErrorSameAddress() {
        ShowErrorSameAddressCommand nm = new ShowErrorSameAddressCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showErrorSameAddress();

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showClipboardMessageText() {
        // Uses AddToEndStrategy, so every call is kept. After three calls, each later attach
        // replays the clipboard text three times, in call order and interleaved with the other
        // kept commands.
        ShowClipboardMessageTextCommand nm = new ShowClipboardMessageTextCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showClipboardMessageText();

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showErrorEnterAddress() {
        // A one-shot error like the other showError methods. Its command carries no data, so only
        // its tag and target method tell it apart.
        ShowErrorEnterAddressCommand nm = new ShowErrorEnterAddressCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showErrorEnterAddress();

            }
            mViewCommands.afterApply(nm);
        }
    }

    /**
     * Records the amount, both strings and the ElbeVik, then forwards them in the same order.
     */
    @Override
    public void showConfirmView(BigDecimal bigDecimal, String str, String str2, ElbeVik elbeVik) {
        ShowConfirmViewCommand nm = new ShowConfirmViewCommand(bigDecimal, str, str2, elbeVik);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showConfirmView(bigDecimal, str, str2, elbeVik);

            }
            // Removing the command here means that a view attached after delivery does not see
            // this confirmation again.
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showErrorNotEnoughMoney() {
        // Queued while detached and shown once. Nothing here checks a balance, so the decision to
        // report missing funds rests entirely with the caller.
        ShowErrorNotEnoughMoneyCommand nm = new ShowErrorNotEnoughMoneyCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showErrorNotEnoughMoney();

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showAddressHint(String str) {
        // Kept under AddToEndStrategy, so every hint ever set is replayed on attach in call order.
        // Hints "a" then "b" replay as a then b, with b applied last.
        ShowAddressHintCommand nm = new ShowAddressHintCommand(str);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showAddressHint(str);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showAddress(String str) {
        // Every address set is kept and replayed in order, so frequent calls grow the queue by one
        // command each for the life of this view state.
        ShowAddressCommand nm = new ShowAddressCommand(str);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showAddress(str);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void hideClipboardMessage() {
        // Both the hide and the show clipboard commands are kept, so the final state on replay
        // depends only on call order. Show then hide replays as show then hide, leaving the hide
        // call applied last.
        HideClipboardMessageCommand nm = new HideClipboardMessageCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.hideClipboardMessage();

            }
            mViewCommands.afterApply(nm);
        }
    }

    /**
     * Records the ElbeVik as totalBalance and forwards it.
     */
    @Override
    public void showTotalBalance(ElbeVik elbeVik) {
        ShowTotalBalanceCommand nm = new ShowTotalBalanceCommand(elbeVik);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showTotalBalance(elbeVik);

            }
            // Dropped after delivery, so a view attached later gets no balance from this call. The
            // balance must be sent again to appear there.
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showErrorEmptyValue() {
        // Uses OneExecutionStateStrategy like the other errors. Under AddToEndStrategy, every
        // reattach would show this error again.
        ShowErrorEmptyValueCommand nm = new ShowErrorEmptyValueCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showErrorEmptyValue();

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showFiatValue(BigDecimal bigDecimal, boolean z, FieldValueInfo fieldValueInfo) {
        // The boolean is stored in the command's fiat field and the FieldValueInfo in unit. Both
        // reach each view unchanged and in the same argument order.
        ShowFiatValueCommand nm = new ShowFiatValueCommand(bigDecimal, z, fieldValueInfo);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showFiatValue(bigDecimal, z, fieldValueInfo);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showClipboardMessage() {
        // Also reached through AddressView.updateViews, because that default method dispatches to
        // this override.
        ShowClipboardMessageCommand nm = new ShowClipboardMessageCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showClipboardMessage();

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showErrorWalletSyncInProgress(String str) {
        // The string travels as the command's text field. Nothing here inspects it, so null is
        // stored and forwarded as it is.
        ShowErrorWalletSyncInProgressCommand nm = new ShowErrorWalletSyncInProgressCommand(str);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showErrorWalletSyncInProgress(str);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void pasteAddressFromClipboard() {
        // This command uses AddToEndStrategy, so each call is replayed to every view that attaches
        // later, and the paste step runs again on each attach.
        PasteAddressFromClipboardCommand nm = new PasteAddressFromClipboardCommand();
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.pasteAddressFromClipboard();

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showCurrencyNames(String str, String str2) {
        // The first string becomes currencyFrom and the second currencyTo, and replay passes them
        // back in that order.
        ShowCurrencyNamesCommand nm = new ShowCurrencyNamesCommand(str, str2);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showCurrencyNames(str, str2);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showClearAddressButton(boolean z) {
        // Kept permanently. Calls with true then false replay as true then false to a new view,
        // leaving false applied last.
        ShowClearAddressButtonCommand nm = new ShowClearAddressButtonCommand(z);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showClearAddressButton(z);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showSuggestion(String str) {
        // Kept and replayed in call order, like the address and hint commands, so each suggestion
        // sent is applied again on attach.
        ShowSuggestionCommand nm = new ShowSuggestionCommand(str);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showSuggestion(str);

            }
            mViewCommands.afterApply(nm);
        }
    }

    @Override
    public void showMemo(String str) {
        // A one-shot command, so a memo delivered to an attached view is not restored to a view
        // that attaches afterwards.
        ShowMemoCommand nm = new ShowMemoCommand(str);
        mViewCommands.beforeApply(nm);
        if (mViews != null && !mViews.isEmpty()) {
            for (AddressView addressView : mViews) {
                addressView.showMemo(str);

            }
            mViewCommands.afterApply(nm);
        }
    }


    /**
     * The commands are non-static inner classes, so each one keeps a reference to this view state.
     * The tag passed to super is the name of the AddressView method that apply calls.
     */
    public class ShowAddressCommand extends ViewCommand<AddressView> {


        public final String address;

        public ShowAddressCommand(String address) {
            // AddToEndStrategy, like the hint, suggestion, currency-name, clear-button and clipboard
            // commands; every other command uses OneExecutionStateStrategy.
            super("showAddress", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void apply(AddressView target) {
            target.showAddress(address);
        }
    }

    public class ShowAddressHintCommand extends ViewCommand<AddressView> {


        public final String hint;

        public ShowAddressHintCommand(String hint) {
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(AddressView target) {
            target.showAddressHint(hint);
        }
    }

    public class ShowConfirmViewCommand extends ViewCommand<AddressView> {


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
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.address = address;
            this.label = label;
            this.rate = rate;
        }

        @Override
        public void apply(AddressView target) {
            // Passes label before rate to match AddressView's parameter order, although the fields
            // declare rate before label.
            target.showConfirmView(amount, address, label, rate);
        }
    }

    public class ShowCryptoValueCommand extends ViewCommand<AddressView> {


        public final BigDecimal amount;
        public final FieldValueInfo unit;
        /**
         * Holds showCryptoValue's int argument exactly as given. No range is checked here or in
         * apply.
         */
        public final int scale;

        public ShowCryptoValueCommand(BigDecimal amount, FieldValueInfo unit, int scale) {
            // OneExecutionStateStrategy, like the fiat value, confirm view, memo and total balance
            // commands, which carry values rather than errors.
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.unit = unit;
            this.scale = scale;
        }

        @Override
        public void apply(AddressView target) {
            target.showCryptoValue(amount, unit, scale);
        }
    }

    public class ShowCurrencyNamesCommand extends ViewCommand<AddressView> {


        public final String currencyFrom;
        public final String currencyTo;

        public ShowCurrencyNamesCommand(String currencyFrom, String currencyTo) {
            super("showCurrencyNames", AddToEndStrategy.class);
            this.currencyFrom = currencyFrom;
            this.currencyTo = currencyTo;
        }

        @Override
        public void apply(AddressView target) {
            target.showCurrencyNames(currencyFrom, currencyTo);
        }
    }

    /**
     * Commands without payload, like this one, differ only in tag, strategy and the target method
     * that apply calls.
     */
    public class ShowErrorEmptyValueCommand extends ViewCommand<AddressView> {

        public ShowErrorEmptyValueCommand() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showErrorEmptyValue();
        }
    }

    public class ShowErrorEnterAddressCommand extends ViewCommand<AddressView> {

        public ShowErrorEnterAddressCommand() {
            super("showErrorEnterAddress", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showErrorEnterAddress();
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends ViewCommand<AddressView> {

        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showErrorNotEnoughMoney();
        }
    }

    public class ShowErrorSameAddressCommand extends ViewCommand<AddressView> {

        public ShowErrorSameAddressCommand() {
            super("showErrorSameAddress", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showErrorSameAddress();
        }
    }

    public class ShowErrorWalletSyncInProgressCommand extends ViewCommand<AddressView> {


        public final String text;

        public ShowErrorWalletSyncInProgressCommand(String text) {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
            this.text = text;
        }

        @Override
        public void apply(AddressView target) {
            target.showErrorWalletSyncInProgress(text);
        }
    }

    public class ShowErrorWrongAddressCommand extends ViewCommand<AddressView> {

        public ShowErrorWrongAddressCommand() {
            super("showErrorWrongAddress", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showErrorWrongAddress();
        }
    }

    public class ShowFiatValueCommand extends ViewCommand<AddressView> {


        public final BigDecimal amount;
        /**
         * Copied straight from showFiatValue's boolean parameter, and replay passes it back in
         * second position.
         */
        public final boolean fiat;
        public final FieldValueInfo unit;

        public ShowFiatValueCommand(BigDecimal amount, boolean fiat, FieldValueInfo unit) {
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fiat = fiat;
            this.unit = unit;
        }

        @Override
        public void apply(AddressView target) {
            target.showFiatValue(amount, fiat, unit);
        }
    }

    public class ShowMemoCommand extends ViewCommand<AddressView> {


        public final String memo;

        public ShowMemoCommand(String memo) {
            super("showMemo", OneExecutionStateStrategy.class);
            this.memo = memo;
        }

        @Override
        public void apply(AddressView target) {
            target.showMemo(memo);
        }
    }

    public class ShowSuggestionCommand extends ViewCommand<AddressView> {


        public final String suggestion;

        public ShowSuggestionCommand(String suggestion) {
            super("showSuggestion", AddToEndStrategy.class);
            this.suggestion = suggestion;
        }

        @Override
        public void apply(AddressView target) {
            target.showSuggestion(suggestion);
        }
    }

    public class ShowTotalBalanceCommand extends ViewCommand<AddressView> {


        /**
         * Holds the ElbeVik given to showTotalBalance. Delivery and replay both hand it to the
         * view without changes.
         */
        public final ElbeVik totalBalance;

        public ShowTotalBalanceCommand(ElbeVik totalBalance) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.totalBalance = totalBalance;
        }

        @Override
        public void apply(AddressView target) {
            target.showTotalBalance(totalBalance);
        }
    }

    public class HideClipboardMessageCommand extends ViewCommand<AddressView> {

        public HideClipboardMessageCommand() {
            super("hideClipboardMessage", AddToEndStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.hideClipboardMessage();
        }
    }

    public class PasteAddressFromClipboardCommand extends ViewCommand<AddressView> {

        public PasteAddressFromClipboardCommand() {
            super("pasteAddressFromClipboard", AddToEndStrategy.class);

        }

        /**
         * Replay calls pasteAddressFromClipboard on the target, so a newly attached view performs
         * the paste itself rather than receiving an address.
         */
        @Override
        public void apply(AddressView target) {
            target.pasteAddressFromClipboard();
        }
    }

    public class ShowClearAddressButtonCommand extends ViewCommand<AddressView> {


        /**
         * The only state this command carries. Each recorded value is applied in turn, so the last
         * call decides the button's final setting.
         */
        public final boolean visible;

        public ShowClearAddressButtonCommand(boolean visible) {
            super("showClearAddressButton", AddToEndStrategy.class);
            this.visible = visible;
        }

        @Override
        public void apply(AddressView target) {
            target.showClearAddressButton(visible);
        }
    }

    public class ShowClipboardMessageCommand extends ViewCommand<AddressView> {

        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", AddToEndStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showClipboardMessage();
        }
    }

    public class ShowClipboardMessageTextCommand extends ViewCommand<AddressView> {

        public ShowClipboardMessageTextCommand() {
            // Tagged separately from showClipboardMessage, so the two are distinct commands in the
            // queue and both replay when both were called.
            super("showClipboardMessageText", AddToEndStrategy.class);

        }

        @Override
        public void apply(AddressView target) {
            target.showClipboardMessageText();
        }
    }
}
