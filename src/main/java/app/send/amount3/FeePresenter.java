/*
 * Relays FeeView calls made on this presenter to the FeeView set read from this.z, and builds a
 * command object for every call. Every override creates a command that holds its arguments and
 * passes it to this.y.beforeApply. Then, only when this.z is non-null and non-empty, it calls the
 * same method with the same arguments on each view and passes the command to this.y.afterApply.
 * Each command subclasses b.c.a.l.b_2 with a tag and a strategy class, and its a(target) replays
 * the one call with the stored arguments on a target cast to FeeView.
 */
package app.send.amount3;

import app.fee.bch.BchFee;
import app.wallet.model3.BchWallet;
import app.send.model.FieldValueInfo;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Keeps the commands sent to {@link FeeView} in the view state and forwards them to every attached view.
 */
public class FeePresenter extends b.c.a.l.a<FeeView> implements FeeView {
    /**
     * Worked example: with two views in this.z, one ShowErrorEmptyAddressCommand is created,
     * beforeApply runs once, both views get showErrorEmptyAddress, and afterApply runs once. With
     * this.z null or empty, only beforeApply runs.
     */
    @Override
    public void showErrorEmptyAddress() {
        ShowErrorEmptyAddressCommand ShowErrorEmptyAddressCommand = new FeePresenter.ShowErrorEmptyAddressCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        // beforeApply sits before the guard, so it runs on every call, even when no view is
        // reached.
        commands.beforeApply(ShowErrorEmptyAddressCommand);
        Set<FeeView> views = this.z;
        // The null check comes first so isEmpty is never called on a null set; the loop and
        // afterApply share this one guard.
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorEmptyAddress();
            }

            // afterApply is reached only after the loop has passed every view, so it is skipped
            // when the guard fails and also when a view's method throws.
            commands = this.y;
            commands.afterApply(ShowErrorEmptyAddressCommand);
        }

    }

    /**
     * Takes no arguments, so its command carries nothing beyond its tag and strategy class.
     */
    @Override
    public void showErrorMinimumAmount() {
        FeePresenter.ShowErrorMinimumAmountCommand showMinimumAmountCommand = new FeePresenter.ShowErrorMinimumAmountCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showMinimumAmountCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorMinimumAmount();
            }

            commands = this.y;
            commands.afterApply(showMinimumAmountCommand);
        }

    }

    @Override
    public void showFee(BigDecimal lowFee, BigDecimal highFee, boolean useMinimum) {
        // For showFee(0.0001, 0.0005, true) the command holds lowFee 0.0001, highFee 0.0005 and
        // useMinimum true, and every view receives exactly those three values in that order.
        FeePresenter.ShowFeeCommand showFeeCommand = new FeePresenter.ShowFeeCommand(lowFee, highFee, useMinimum);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showFeeCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showFee(lowFee, highFee, useMinimum);
            }

            commands = this.y;
            commands.afterApply(showFeeCommand);
        }

    }

    /**
     * The same feeItems list object goes into InitFeeCommand and to every view, so all of them
     * share it, including any later changes the caller makes to it.
     */
    @Override
    public void initFee(List<BchFee> feeItems) {
        FeePresenter.InitFeeCommand initFeeCommand = new FeePresenter.InitFeeCommand(feeItems);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(initFeeCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.initFee(feeItems);
            }

            commands = this.y;
            commands.afterApply(initFeeCommand);
        }

    }

    /**
     * Same relay with a no-argument command, whose class is in the OneExecutionStateStrategy
     * group, unlike initFee and showFee.
     */
    @Override
    public void showErrorNotEnoughMoney() {
        FeePresenter.ShowErrorNotEnoughMoneyCommand showErrorNotEnoughMoneyCommand = new FeePresenter.ShowErrorNotEnoughMoneyCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showErrorNotEnoughMoneyCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorNotEnoughMoney();
            }

            commands = this.y;
            commands.afterApply(showErrorNotEnoughMoneyCommand);
        }

    }

    /**
     * The hint is passed on as given, null included, because neither this method nor
     * ShowAddressHintCommand checks it.
     */
    @Override
    public void showAddressHint(String hint) {
        FeePresenter.ShowAddressHintCommand showAddressHintCommand = new FeePresenter.ShowAddressHintCommand(hint);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showAddressHintCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showAddressHint(hint);
            }

            commands = this.y;
            commands.afterApply(showAddressHintCommand);
        }

    }

    /**
     * The wallet argument is stored in ShowTotalBalanceCommand's field named balance; it is the
     * same object each view receives.
     */
    @Override
    public void showTotalBalance(BchWallet wallet) {
        FeePresenter.ShowTotalBalanceCommand showTotalBalanceCommand = new FeePresenter.ShowTotalBalanceCommand(wallet);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showTotalBalanceCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showTotalBalance(wallet);
            }

            commands = this.y;
            commands.afterApply(showTotalBalanceCommand);
        }

    }

    /**
     * Nothing here compares address with an earlier value, so sending the same address twice runs
     * the whole relay twice.
     */
    @Override
    public void showAddress(String address) {
        ShowAddressCommand showAddressCommand = new ShowAddressCommand(address);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showAddressCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showAddress(address);
            }

            commands = this.y;
            commands.afterApply(showAddressCommand);
        }

    }

    /**
     * hideClipboardMessage and showClipboardMessage build different command classes with different
     * tags, though both classes are in the AddToEndStrategy group.
     */
    @Override
    public void hideClipboardMessage() {
        HideClipboardMessageCommand hideClipboardMessageCommand = new HideClipboardMessageCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(hideClipboardMessageCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.hideClipboardMessage();
            }

            commands = this.y;
            commands.afterApply(hideClipboardMessageCommand);
        }

    }

    /**
     * Nothing is passed; only the call itself goes through beforeApply, the views and afterApply.
     */
    @Override
    public void showErrorEmptyValue() {
        FeePresenter.ShowErrorEmptyValueCommand showErrorEmptyValueCommand = new FeePresenter.ShowErrorEmptyValueCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showErrorEmptyValueCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorEmptyValue();
            }

            commands = this.y;
            commands.afterApply(showErrorEmptyValueCommand);
        }

    }

    /**
     * The boolean is named useFiatFormat here and in ShowFiatValueCommand but useMinimumValue in
     * FeeView. Only its position as the second argument links them.
     */
    @Override
    public void showFiatValue(BigDecimal amount, boolean useFiatFormat, FieldValueInfo unit) {
        ShowFiatValueCommand ShowFiatValueCommand = new ShowFiatValueCommand(amount, useFiatFormat, unit);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(ShowFiatValueCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showFiatValue(amount, useFiatFormat, unit);
            }

            commands = this.y;
            commands.afterApply(ShowFiatValueCommand);
        }

    }

    /**
     * Relays with no arguments, the counterpart of hideClipboardMessage under its own tag.
     */
    @Override
    public void showClipboardMessage() {
        FeePresenter.ShowClipboardMessageCommand showClipboardMessageCommand = new FeePresenter.ShowClipboardMessageCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showClipboardMessageCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showClipboardMessage();
            }

            commands = this.y;
            commands.afterApply(showClipboardMessageCommand);
        }

    }

    /**
     * No address is passed. With several views in this.z, pasteAddressFromClipboard runs once per
     * view.
     */
    @Override
    public void pasteAddressFromClipboard() {
        PasteAddressFromClipboardCommand pasteAddressFromClipboardCommand = new PasteAddressFromClipboardCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(pasteAddressFromClipboardCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.pasteAddressFromClipboard();
            }

            commands = this.y;
            commands.afterApply(pasteAddressFromClipboardCommand);
        }

    }

    /**
     * onRetry is handed to each view and kept in ShowNetworkErrorCommand, but nothing in this
     * class ever invokes it.
     */
    @Override
    public void showNetworkError(Function0<Unit> onRetry) {
        ShowNetworkErrorCommand showNetworkErrorCommand = new FeePresenter.ShowNetworkErrorCommand(onRetry);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showNetworkErrorCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showNetworkError(onRetry);
            }

            commands = this.y;
            commands.afterApply(showNetworkErrorCommand);
        }

    }

    /**
     * Both names keep their order, primaryName then secondaryName, in the command and in each view
     * call.
     */
    @Override
    public void showCurrencyNames(String primaryName, String secondaryName) {
        ShowCurrencyNamesCommand showCurrencyNamesCommand = new FeePresenter.ShowCurrencyNamesCommand(primaryName, secondaryName);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showCurrencyNamesCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showCurrencyNames(primaryName, secondaryName);
            }

            commands = this.y;
            commands.afterApply(showCurrencyNamesCommand);
        }

    }

    /**
     * The four values reach each view by position. FeeView names the first three btcAmount,
     * fiatAmount and address, where this method names them minAmount, maxAmount and currency.
     */
    @Override
    public void showConfirmView(BigDecimal minAmount, BigDecimal maxAmount, String currency, BchWallet balance) {
        ShowConfirmViewCommand showConfirmViewCommand = new ShowConfirmViewCommand(minAmount, maxAmount, currency, balance);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showConfirmViewCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showConfirmView(minAmount, maxAmount, currency, balance);
            }

            commands = this.y;
            commands.afterApply(showConfirmViewCommand);
        }

    }

    /**
     * A no-argument relay whose command shares the AddToEndStrategy group with showErrorFee.
     */
    @Override
    public void showLoadingFee() {
        FeePresenter.ShowLoadingFeeCommand showLoadingFeeCommand = new FeePresenter.ShowLoadingFeeCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showLoadingFeeCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showLoadingFee();
            }

            commands = this.y;
            commands.afterApply(showLoadingFeeCommand);
        }

    }

    /**
     * Kept apart from showErrorNotEnoughMoney: each has its own command class and tag, both in the
     * OneExecutionStateStrategy group.
     */
    @Override
    public void showErrorNotEnoughMoneyForFee() {
        ShowErrorNotEnoughMoneyForFeeCommand ShowErrorNotEnoughMoneyForFeeCommand = new FeePresenter.ShowErrorNotEnoughMoneyForFeeCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(ShowErrorNotEnoughMoneyForFeeCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorNotEnoughMoneyForFee();
            }

            commands = this.y;
            commands.afterApply(ShowErrorNotEnoughMoneyForFeeCommand);
        }

    }

    /**
     * Calling with true and then false sends two separate commands, each going through
     * beforeApply. Each also reaches the views and afterApply when this.z is non-empty.
     */
    @Override
    public void showClearAddressButton(boolean visible) {
        ShowClearAddressButtonCommand ShowClearAddressButtonCommand = new FeePresenter.ShowClearAddressButtonCommand(visible);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(ShowClearAddressButtonCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showClearAddressButton(visible);
            }

            commands = this.y;
            commands.afterApply(ShowClearAddressButtonCommand);
        }

    }

    /**
     * Builds the first command class of the OneExecutionStateStrategy group; otherwise the same as
     * the other no-argument relays.
     */
    @Override
    public void showErrorWalletSyncInProgress() {
        ShowErrorWalletSyncInProgressCommand showWalletSyncInProgressCommand = new FeePresenter.ShowErrorWalletSyncInProgressCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showWalletSyncInProgressCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorWalletSyncInProgress();
            }

            commands = this.y;
            commands.afterApply(showWalletSyncInProgressCommand);
        }

    }

    /**
     * amount and unit reach the command and each view in that order; unlike showFiatValue, there
     * is no boolean between them.
     */
    @Override
    public void showCryptoValue(BigDecimal amount, FieldValueInfo unit) {
        ShowCryptoValueCommand ShowCryptoValueCommand = new ShowCryptoValueCommand(amount, unit);
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(ShowCryptoValueCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showCryptoValue(amount, unit);
            }

            commands = this.y;
            commands.afterApply(ShowCryptoValueCommand);
        }

    }

    @Override
    public void showErrorFee() {
        FeePresenter.ShowErrorFeeCommand showErrorFeeCommand = new FeePresenter.ShowErrorFeeCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(showErrorFeeCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorFee();
            }

            commands = this.y;
            commands.afterApply(showErrorFeeCommand);
        }

    }

    /**
     * Like every relay here, this calls beforeApply on this.y without a null check, so this.y must
     * be non-null before any of these methods is called.
     */
    @Override
    public void showErrorInvalidAddress() {
        FeePresenter.ShowErrorInvalidAddressCommand ShowErrorInvalidAddressCommand = new FeePresenter.ShowErrorInvalidAddressCommand();
        b.c.a.l.c<FeeView> commands = this.y;
        commands.beforeApply(ShowErrorInvalidAddressCommand);
        Set<FeeView> views = this.z;
        if (views != null && !views.isEmpty()) {
            for (FeeView view : this.z) {
                view.showErrorInvalidAddress();
            }

            commands = this.y;
            commands.afterApply(ShowErrorInvalidAddressCommand);
        }

    }

   /**
    * Each command is an inner, non-static class, so every instance keeps a reference to its
    * FeePresenter. The superclass gets two values: a tag equal to the FeeView method name that
    * a(target) calls, and a class. The commands from here through ShowAddressHintCommand pass
    * AddToEndStrategy.
    */
   public class ShowClearAddressButtonCommand extends b.c.a.l.b_2 {
        /**
         * A primitive copy of the flag, so a(target) always replays the value given to the
         * constructor.
         */
        public final boolean visible;

        public ShowClearAddressButtonCommand(boolean visible) {
            // As in every command here, the tag passed to super is the name of the FeeView method
            // that a(target) calls.
            super("showClearAddressButton", AddToEndStrategy.class);
            this.visible = visible;
        }

        /**
         * target arrives as a b.c.a.f and is cast to FeeView, so a target that is not a FeeView
         * makes the cast throw ClassCastException.
         */
        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showClearAddressButton(this.visible);
        }
    }

    public class ShowAddressCommand extends b.c.a.l.b_2 {
        /**
         * Held as given; a null address would reach the view as null.
         */
        public final String address;

        public ShowAddressCommand(String address) {
            super("showAddress", AddToEndStrategy.class);
            this.address = address;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showAddress(this.address);
        }
    }

    public class HideClipboardMessageCommand extends b.c.a.l.b_2 {
        public HideClipboardMessageCommand() {
            // With no fields, every HideClipboardMessageCommand is alike; only its tag and
            // strategy class set it apart.
            super("hideClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).hideClipboardMessage();
        }
    }

  public class ShowClipboardMessageCommand extends b.c.a.l.b_2 {
        public ShowClipboardMessageCommand() {
            super("showClipboardMessage", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showClipboardMessage();
        }
    }

    public class PasteAddressFromClipboardCommand extends b.c.a.l.b_2 {
        public PasteAddressFromClipboardCommand() {
            // A command with no fields; replaying it asks the target to paste again.
            super("pasteAddressFromClipboard", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).pasteAddressFromClipboard();
        }
    }

    /**
     * Of all the commands with error-style tags, this is the only one in the AddToEndStrategy
     * group.
     */
    public class ShowErrorFeeCommand extends b.c.a.l.b_2 {
        public ShowErrorFeeCommand() {
            super("showErrorFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorFee();
        }
    }

  public class ShowLoadingFeeCommand extends b.c.a.l.b_2 {
        public ShowLoadingFeeCommand() {
            super("showLoadingFee", AddToEndStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showLoadingFee();
        }
    }

    public class ShowFeeCommand extends b.c.a.l.b_2 {
        /**
         * lowFee, highFee and useMinimum are public final, so the payload cannot be reassigned
         * after construction.
         */
        public final BigDecimal lowFee;
        public final BigDecimal highFee;
        public final boolean useMinimum;

        public ShowFeeCommand(BigDecimal lowFee, BigDecimal highFee, boolean useMinimum) {
            super("showFee", AddToEndStrategy.class);
            this.lowFee = lowFee;
            this.highFee = highFee;
            this.useMinimum = useMinimum;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showFee(this.lowFee, this.highFee, this.useMinimum);
        }
    }

    public class InitFeeCommand extends b.c.a.l.b_2 {
        /**
         * The list is kept by reference, not copied, so changes the caller makes to it later are
         * visible to any later call of a(target).
         */
        public final List<BchFee> feeItems;

        public InitFeeCommand(List<BchFee> feeItems) {
            super("initFee", AddToEndStrategy.class);
            this.feeItems = feeItems;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).initFee(this.feeItems);
        }
    }

   public class ShowCurrencyNamesCommand extends b.c.a.l.b_2 {
        /**
         * The two names keep their constructor order when a(target) passes them on.
         */
        public final String primaryName;
        public final String secondaryName;

        public ShowCurrencyNamesCommand(String primaryName, String secondaryName) {
            super("showCurrencyNames", AddToEndStrategy.class);
            this.primaryName = primaryName;
            this.secondaryName = secondaryName;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showCurrencyNames(this.primaryName, this.secondaryName);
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
            ((FeeView) target).showAddressHint(this.hint);
        }
    }

    /**
     * From this command to the end of the file, the superclass gets OneExecutionStateStrategy instead of
     * AddToEndStrategy. The two groups differ in nothing but that class argument, so moving a command
     * between them means changing only that argument.
     */
    public class ShowErrorWalletSyncInProgressCommand extends b.c.a.l.b_2 {
        public ShowErrorWalletSyncInProgressCommand() {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorWalletSyncInProgress();
        }
    }

    /**
     * This command uses OneExecutionStateStrategy, like the error commands. It stores the four confirm values
     * without checking them.
     */
    public class ShowConfirmViewCommand extends b.c.a.l.b_2 {
        /**
         * The fields keep the presenter's names. a(target) passes them by position, so minAmount
         * lands in FeeView's btcAmount and currency lands in address.
         */
        public final BigDecimal minAmount;
        public final BigDecimal maxAmount;
        public final String currency;
        public final BchWallet balance;

        public ShowConfirmViewCommand(BigDecimal minAmount, BigDecimal maxAmount, String currency, BchWallet balance) {
            super("showConfirmView", OneExecutionStateStrategy.class);
            this.minAmount = minAmount;
            this.maxAmount = maxAmount;
            this.currency = currency;
            this.balance = balance;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showConfirmView(this.minAmount, this.maxAmount, this.currency, this.balance);
        }
    }

   public class ShowErrorNotEnoughMoneyForFeeCommand extends b.c.a.l.b_2 {
        public ShowErrorNotEnoughMoneyForFeeCommand() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorNotEnoughMoneyForFee();
        }
    }

   public class ShowErrorNotEnoughMoneyCommand extends b.c.a.l.b_2 {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorNotEnoughMoney();
        }
    }

   public class ShowErrorMinimumAmountCommand extends b.c.a.l.b_2 {
        public ShowErrorMinimumAmountCommand() {
            super("showErrorMinimumAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorMinimumAmount();
        }
    }

   public class ShowErrorEmptyValueCommand extends b.c.a.l.b_2 {
        public ShowErrorEmptyValueCommand() {
            super("showErrorEmptyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorEmptyValue();
        }
    }

    public class ShowErrorInvalidAddressCommand extends b.c.a.l.b_2 {
        public ShowErrorInvalidAddressCommand() {
            super("showErrorInvalidAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorInvalidAddress();
        }
    }

   public class ShowErrorEmptyAddressCommand extends b.c.a.l.b_2 {
        public ShowErrorEmptyAddressCommand() {
            super("showErrorEmptyAddress", OneExecutionStateStrategy.class);
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showErrorEmptyAddress();
        }
    }

    public class ShowNetworkErrorCommand extends b.c.a.l.b_2 {
        /**
         * The retry function is stored, not called; a(target) hands the same function object to
         * the target.
         */
        public final Function0<Unit> onRetry;

        public ShowNetworkErrorCommand(Function0<Unit> onRetry) {
            super("showNetworkError", OneExecutionStateStrategy.class);
            this.onRetry = onRetry;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showNetworkError(this.onRetry);
        }
    }

   public class ShowFiatValueCommand extends b.c.a.l.b_2 {
        /**
         * useFiatFormat becomes the second argument of FeeView.showFiatValue, the parameter
         * FeeView names useMinimumValue.
         */
        public final BigDecimal amount;
        public final boolean useFiatFormat;
        public final FieldValueInfo unit;

        public ShowFiatValueCommand(BigDecimal amount, boolean useFiatFormat, FieldValueInfo unit) {
            super("showFiatValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.useFiatFormat = useFiatFormat;
            this.unit = unit;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showFiatValue(this.amount, this.useFiatFormat, this.unit);
        }
    }

    public class ShowCryptoValueCommand extends b.c.a.l.b_2 {
        public final BigDecimal amount;
        /**
         * amount and unit are replayed in constructor order to showCryptoValue.
         */
        public final FieldValueInfo unit;

        public ShowCryptoValueCommand(BigDecimal amount, FieldValueInfo unit) {
            super("showCryptoValue", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.unit = unit;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showCryptoValue(this.amount, this.unit);
        }
    }

    public class ShowTotalBalanceCommand extends b.c.a.l.b_2 {
        /**
         * Named balance here, although the presenter passes its wallet argument; it is the same
         * BchWallet object.
         */
        public final BchWallet balance;

        public ShowTotalBalanceCommand(BchWallet balance) {
            super("showTotalBalance", OneExecutionStateStrategy.class);
            this.balance = balance;
        }

        @Override
        public void a(b.c.a.f target) {
            ((FeeView) target).showTotalBalance(this.balance);
        }
    }
}
