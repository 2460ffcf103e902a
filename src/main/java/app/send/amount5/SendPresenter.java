/*
 * Acts as a recording proxy for SendView. Each SendView call made on it is wrapped in a command
 * object, handed to the inherited mViewCommands queue, and then sent straight to each view in the
 * inherited mViews set. Each inner command keeps its call's arguments in final fields, and its
 * apply repeats that call on a given view. This lets the Moxy ViewCommands queue replay calls to a
 * view that attaches later. What stays queued depends on the strategy class each command passes to
 * ViewCommand. In Moxy, AddToEndStrategy leaves the command queued, while
 * OneExecutionStateStrategy adds it in beforeApply and removes it in afterApply. So a
 * OneExecutionStateStrategy call made while no view is attached waits in the queue until a view
 * receives it.
 */
package app.send.amount5;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import app.fee.simple.SimpleFee;
import app.send.model.FieldValueInfo;
import app.wallet.model3.TonWallet;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Presenter that is also a SendView. Each call is recorded in mViewCommands as a command, then
 * forwarded to every attached view. All methods below follow the pattern explained in
 * showErrorEmptyAddress. Each one has a matching inner command whose name string equals the
 * SendView method name.
 */
public class SendPresenter extends MvpViewState<SendView> implements SendView {
    /**
     * Its command uses OneExecutionStateStrategy. With views attached, the error is shown once and
     * then dropped from the queue in afterApply. With no view attached, it stays queued and is
     * delivered to the next view that attaches.
     */
    @Override
    public void showErrorEmptyAddress() {
        // A new command object is built on every call. The same instance is handed to beforeApply,
        // to afterApply and to nothing else.
        app.send.amount5.SendPresenter.ShowErrorEmptyAddressCommand command = new app.send.amount5.SendPresenter.ShowErrorEmptyAddressCommand();
        // beforeApply runs before the views check, so it happens on every call, even with no
        // view attached.
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        // A null or empty view set skips both the direct view calls and afterApply, which is
        // reached only after at least one view has been called.
        if (views != null && !views.isEmpty()) {
            // The local views is used only for the null and empty check. The loop reads the mViews
            // field again.
            Iterator iterator = this.mViews.iterator();

            // Views are called in the set's iteration order, with the arguments exactly as given,
            // nulls included. If a view throws, the remaining views are not called and afterApply
            // does not run for this command.
            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorEmptyAddress();
            }

            // afterApply runs once every view has been called.
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Takes the same single-delivery path as showErrorEmptyAddress. Each call made while no view
     * is attached adds its own command to the queue.
     */
    @Override
    public void showErrorMinimumAmount() {
        app.send.amount5.SendPresenter.ShowErrorMinimumAmountCommand command = new ShowErrorMinimumAmountCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorMinimumAmount();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The boolean arrives as enough and is kept in ShowFeeCommand.isFixed, and apply passes it
     * back third, so views get the same value. Under AddToEndStrategy every showFee call stays
     * queued. Example: three calls made before a view attaches replay as three showFee calls,
     * oldest first.
     */
    @Override
    public void showFee(final BigDecimal amount, final BigDecimal fee, final boolean enough) {
        app.send.amount5.SendPresenter.ShowFeeCommand command = new ShowFeeCommand(amount, fee, enough);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showFee(amount, fee, enough);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The caller's list reference itself is stored in InitFeeCommand, with no copy. Changes the
     * caller later makes to that list are therefore seen when the command is replayed.
     */
    @Override
    public void initFee(final List<SimpleFee> actions) {
        app.send.amount5.SendPresenter.InitFeeCommand command = new InitFeeCommand(actions);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).initFee(actions);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Although this carries a value rather than an error, its command uses
     * OneExecutionStateStrategy. A balance already shown to attached views is not replayed to a
     * view that attaches afterwards.
     */
    @Override
    public void showTotalBalance(final TonWallet balance) {
        app.send.amount5.SendPresenter.ShowTotalBalanceCommand command = new ShowTotalBalanceCommand(balance);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showTotalBalance(balance);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Takes no arguments, so its command has no fields. The queue can tell it apart only by class
     * and the name string showErrorNotEnoughMoney.
     */
    @Override
    public void showErrorNotEnoughMoney() {
        app.send.amount5.SendPresenter.ShowErrorNotEnoughMoneyCommand command = new ShowErrorNotEnoughMoneyCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorNotEnoughMoney();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The hint, null included, is kept in ShowAddressHintCommand.hint under AddToEndStrategy, so
     * every hint given stays queued for replay.
     */
    @Override
    public void showAddressHint(final String hint) {
        app.send.amount5.SendPresenter.ShowAddressHintCommand command = new ShowAddressHintCommand(hint);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showAddressHint(hint);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The address is stored in a field named amount on ShowAddressCommand. Apply reads that same
     * field, so the constructor and apply must change together.
     */
    @Override
    public void showAddress(final String address) {
        app.send.amount5.SendPresenter.ShowAddressCommand command = new SendPresenter.ShowAddressCommand(address);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showAddress(address);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * hideClipboardMessage and showClipboardMessage both use AddToEndStrategy and stay queued. A
     * view attaching later replays them in call order. Example: show then hide replays as show,
     * hide, leaving the message hidden.
     */
    @Override
    public void hideClipboardMessage() {
        app.send.amount5.SendPresenter.HideClipboardMessageCommand command = new HideClipboardMessageCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).hideClipboardMessage();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The last two arguments, currency and comment, are stored as memo and isConfirmed. Apply
     * passes all six back in the same positions, so a replayed call matches the direct one.
     */
    @Override
    public void showConfirmView(final BigDecimal amount, final BigDecimal fee, final String address, final TonWallet balance, final String currency, final boolean comment) {
        app.send.amount5.SendPresenter.ShowConfirmViewCommand command = new ShowConfirmViewCommand(amount, fee, address, balance, currency, comment);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showConfirmView(amount, fee, address, balance, currency, comment);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showErrorEmptyValue() {
        app.send.amount5.SendPresenter.ShowErrorEmptyValueCommand command = new ShowErrorEmptyValueCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorEmptyValue();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Its command uses OneExecutionStateStrategy, so the fiat value reaches views once rather than
     * on every attach.
     */
    @Override
    public void showFiatValue(final BigDecimal balance, boolean caption, FieldValueInfo feeInfo) {
        // caption is stored in ShowFiatValueCommand.isNegative and feeInfo in its currency field.
        // apply passes them back in the same order.
        app.send.amount5.SendPresenter.ShowFiatValueCommand command = new ShowFiatValueCommand(balance, caption, feeInfo);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showFiatValue(balance, caption, feeInfo);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Takes no arguments and uses AddToEndStrategy. Each call adds one more entry that is replayed
     * whenever a view attaches.
     */
    @Override
    public void showClipboardMessage() {
        app.send.amount5.SendPresenter.ShowClipboardMessageCommand command = new SendPresenter.ShowClipboardMessageCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showClipboardMessage();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The paste request is kept under AddToEndStrategy. A view attaching later is also asked to
     * paste once for each earlier call still in the queue.
     */
    @Override
    public void pasteAddressFromClipboard() {
        app.send.amount5.SendPresenter.PasteAddressFromClipboardCommand command = new PasteAddressFromClipboardCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).pasteAddressFromClipboard();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    @Override
    public void showCurrencyNames(final String asset, final String symbol) {
        // asset lands in the command's symbol field and symbol in its name field. apply passes
        // them back in construction order, so views still receive (asset, symbol).
        app.send.amount5.SendPresenter.ShowCurrencyNamesCommand command = new ShowCurrencyNamesCommand(asset, symbol);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showCurrencyNames(asset, symbol);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Has its own command class and name string, separate from showErrorNotEnoughMoney. Both use
     * OneExecutionStateStrategy, so each is delivered once.
     */
    @Override
    public void showErrorNotEnoughMoneyForFee() {
        app.send.amount5.SendPresenter.ShowErrorNotEnoughMoneyForFeeCommand command = new ShowErrorNotEnoughMoneyForFeeCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorNotEnoughMoneyForFee();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * The command class is ShowTonActivationCommand, but its name string is showActivateTonDialog,
     * matching this method. The SendView default showUnsupportedWalletError also ends up here,
     * because this class does not override it.
     */
    @Override
    public void showActivateTonDialog(TonWallet asset) {
        app.send.amount5.SendPresenter.ShowTonActivationCommand command = new ShowTonActivationCommand(asset);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showActivateTonDialog(asset);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Uses OneExecutionStateStrategy. It is delivered once to attached views, or held until a view
     * attaches if none is attached.
     */
    @Override
    public void showErrorWalletSyncInProgress() {
        app.send.amount5.SendPresenter.ShowErrorWalletSyncInProgressCommand command = new ShowErrorWalletSyncInProgressCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorWalletSyncInProgress();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * feeInfo is stored as ShowCryptoValueCommand.currency. The call mirrors showFiatValue without
     * the boolean.
     */
    @Override
    public void showCryptoValue(final BigDecimal balance, FieldValueInfo feeInfo) {
        app.send.amount5.SendPresenter.ShowCryptoValueCommand command = new ShowCryptoValueCommand(balance, feeInfo);
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showCryptoValue(balance, feeInfo);
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Takes the same single-delivery path as showErrorEmptyAddress. The two are told apart only by
     * command class and name string.
     */
    @Override
    public void showErrorInvalidAddress() {
        SendPresenter.ShowErrorInvalidAddressCommand command = new ShowErrorInvalidAddressCommand();
        this.mViewCommands.beforeApply(command);
        Set views = this.mViews;
        if (views != null && !views.isEmpty()) {
            Iterator iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                ((SendView)iterator.next()).showErrorInvalidAddress();
            }
            this.mViewCommands.afterApply(command);
        }

    }

    /**
     * Commands are non-static inner classes, so each instance holds a reference to its enclosing
     * presenter. Their fields are final, and apply always calls the view method the command is
     * named after, with the values captured at construction.
     */
    public class ShowTonActivationCommand extends ViewCommand<SendView> {
        /**
         * Holds the TonWallet given to showActivateTonDialog, which apply passes back unchanged.
         */
        public final TonWallet amount;

        public ShowTonActivationCommand(final TonWallet amount) {
            // The first constructor argument must stay equal to the SendView method name that
            // apply calls. The second is the strategy class handed to ViewCommand. This one passes
            // AddToEndStrategy.
            super("showActivateTonDialog", AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(final SendView target) {
            target.showActivateTonDialog(this.amount);
        }
    }

    public class ShowAddressCommand extends ViewCommand<SendView> {
        /**
         * Holds the address string given to showAddress.
         */
        public final String amount;

        public ShowAddressCommand(final String amount) {
            super("showAddress", AddToEndStrategy.class);
            this.amount = amount;
        }

        @Override
        public void apply(final SendView target) {
            target.showAddress(this.amount);
        }
    }

    /**
     * Has no fields, so apply always makes the same call and every queued instance replays
     * identically.
     */
    public class HideClipboardMessageCommand extends ViewCommand<SendView> {
        public HideClipboardMessageCommand() {
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.hideClipboardMessage();
        }
    }

    public class ShowClipboardMessageCommand extends ViewCommand<SendView> {
        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showClipboardMessage();
        }
    }

    public class PasteAddressFromClipboardCommand extends ViewCommand<SendView> {
        public PasteAddressFromClipboardCommand() {
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.pasteAddressFromClipboard();
        }
    }

    /**
     * Keeps the three showFee arguments in call order: amount, fee, then the boolean given as
     * enough.
     */
    public class ShowFeeCommand extends ViewCommand<SendView> {
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final boolean isFixed;

        /**
         * Stores the references as given. Nothing here checks them, so a null amount or fee is
         * kept and replayed as null.
         */
        public ShowFeeCommand(final BigDecimal amount, final BigDecimal fee, final boolean isFixed) {
            super("showFee", AddToEndStrategy.class);
            this.amount = amount;
            this.fee = fee;
            this.isFixed = isFixed;
        }

        @Override
        public void apply(final SendView target) {
            target.showFee(this.amount, this.fee, this.isFixed);
        }
    }

    /**
     * Each queued instance replays one whole fee list. A view attaching later receives every
     * initFee list passed so far, oldest first.
     */
    public class InitFeeCommand extends ViewCommand<SendView> {
        public final List<SimpleFee> fees;

        public InitFeeCommand(final List<SimpleFee> fees) {
            super("initFee", AddToEndStrategy.class);
            this.fees = fees;
        }

        @Override
        public void apply(final SendView target) {
            target.initFee(this.fees);
        }
    }

    /**
     * symbol holds the asset argument and name holds the symbol argument. Reordering these fields
     * or the apply call would swap what the view shows.
     */
    public class ShowCurrencyNamesCommand extends ViewCommand<SendView> {
        public final String symbol;
        public final String name;

        public ShowCurrencyNamesCommand(final String symbol, final String name) {
            super("showCurrencyNames", AddToEndStrategy.class);
            this.symbol = symbol;
            this.name = name;
        }

        @Override
        public void apply(final SendView target) {
            target.showCurrencyNames(this.symbol, this.name);
        }
    }

    /**
     * Holds one hint string, replayed by apply to showAddressHint.
     */
    public class ShowAddressHintCommand extends ViewCommand<SendView> {
        public final String hint;

        public ShowAddressHintCommand(final String hint) {
            super("showAddressHint", AddToEndStrategy.class);
            this.hint = hint;
        }

        @Override
        public void apply(final SendView target) {
            target.showAddressHint(this.hint);
        }
    }

    /**
     * From here down, every command passes OneExecutionStateStrategy, including the non-error
     * value commands for confirm, fiat, crypto and total balance.
     */
    public class ShowErrorWalletSyncInProgressCommand extends ViewCommand<SendView> {
        public ShowErrorWalletSyncInProgressCommand() {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorWalletSyncInProgress();
        }
    }

    /**
     * The six final fields mirror the six showConfirmView parameters by position.
     */
    public class ShowConfirmViewCommand extends ViewCommand<SendView> {
        public final BigDecimal amount;
        public final BigDecimal fee;
        public final String address;
        public final TonWallet balance;
        public final String memo;
        public final boolean isConfirmed;

        public ShowConfirmViewCommand(final BigDecimal amount, final BigDecimal fee, final String address, final TonWallet balance, String memo, boolean isConfirmed) {
            // Given OneExecutionStateStrategy, the same strategy as the error commands.
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.fee = fee;
            this.address = address;
            this.balance = balance;
            this.memo = memo;
            this.isConfirmed = isConfirmed;
        }

        @Override
        public void apply(final SendView target) {
            target.showConfirmView(this.amount, this.fee, this.address, this.balance, this.memo, this.isConfirmed);
        }
    }

    public class ShowErrorNotEnoughMoneyForFeeCommand extends ViewCommand<SendView> {
        public ShowErrorNotEnoughMoneyForFeeCommand() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorNotEnoughMoneyForFee();
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends ViewCommand<SendView> {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorNotEnoughMoney();
        }
    }

    public class ShowErrorMinimumAmountCommand extends ViewCommand<SendView> {
        public ShowErrorMinimumAmountCommand() {
            super("showErrorMinimumAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorMinimumAmount();
        }
    }

    public class ShowErrorEmptyValueCommand extends ViewCommand<SendView> {
        public ShowErrorEmptyValueCommand() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorEmptyValue();
        }
    }

    public class ShowErrorInvalidAddressCommand extends ViewCommand<SendView> {
        public ShowErrorInvalidAddressCommand() {
            super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorInvalidAddress();
        }
    }

    public class ShowErrorEmptyAddressCommand extends ViewCommand<SendView> {
        public ShowErrorEmptyAddressCommand() {
            super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(final SendView target) {
            target.showErrorEmptyAddress();
        }
    }

    public class ShowFiatValueCommand extends ViewCommand<SendView> {
        public final BigDecimal amount;
        public final boolean isNegative;
        public final FieldValueInfo currency;

        public ShowFiatValueCommand(final BigDecimal amount, final boolean isNegative, final FieldValueInfo currency) {
            // Given OneExecutionStateStrategy, as are the crypto value and total balance commands.
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.isNegative = isNegative;
            this.currency = currency;
        }

        @Override
        public void apply(final SendView target) {
            target.showFiatValue(this.amount, this.isNegative, this.currency);
        }
    }

    /**
     * amount holds the balance argument and currency holds the feeInfo argument, in that call
     * order.
     */
    public class ShowCryptoValueCommand extends ViewCommand<SendView> {
        public final BigDecimal amount;
        public final FieldValueInfo currency;

        public ShowCryptoValueCommand(final BigDecimal amount, final FieldValueInfo currency) {
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.currency = currency;
        }

        @Override
        public void apply(final SendView target) {
            target.showCryptoValue(this.amount, this.currency);
        }
    }

    /**
     * Keeps the same TonWallet reference that showTotalBalance received, and apply hands that
     * reference to the view.
     */
    public class ShowTotalBalanceCommand extends ViewCommand<SendView> {
        public final TonWallet balance;

        public ShowTotalBalanceCommand(final TonWallet balance) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
        }

        /**
         * Runs when Moxy applies the queued command to a view, either right after showTotalBalance
         * or when a view attaches while the command is still queued.
         */
        @Override
        public void apply(final SendView target) {
            target.showTotalBalance(this.balance);
        }
    }
}
