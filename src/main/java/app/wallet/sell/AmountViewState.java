package app.wallet.sell;

import app.wallet.model.Currency2;
import app.wallet.model.Wallet;
import app.wallet.model3.Coin;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each AmountView call is turned into Function0 command object holding its arguments. The command is
 * handed to this.mViewCommands, then forwarded to every view in this.mViews, then handed to this.mViewCommands again. Every
 * method keeps this order. A new AmountView method needs its own command class and Function0 forwarding
 * method built the same way.
 */
public class AmountViewState extends com.arellomobile.mvp.viewstate.MvpViewState<AmountView> implements AmountView {

    @Override
    public void showDigitalValue(BigDecimal value, boolean z) {
        // The command is built before anything else, so the same instance reaches both this.mViewCommands
        // calls and carries the arguments the views receive.
        ShowDigitalValueCommand showDigitalValueCommand = new ShowDigitalValueCommand(value, z);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        // This runs before the view set is checked, so it happens even when no view is attached.
        eventDispatcher.beforeApply(showDigitalValueCommand);
        Set<AmountView> set = this.mViews;
        // A null set and an empty set are treated the same way. Both return here, which also skips
        // the second this.mViewCommands call at the end of the method.
        if (set == null || set.isEmpty()) {
            return;
        }
        // Every attached view gets the same arguments. The order follows the set's iteration
        // order, so no view can rely on being called first.
        for (AmountView t : this.mViews) {
            t.showDigitalValue(value, z);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        // This is reached only after every view has been called. If Function0 view throws, the exception
        // leaves the method and this call does not happen.
        eventDispatcher2.afterApply(showDigitalValueCommand);
    }

    @Override
    public void showFailedToCreatePayment() {
        ShowFailedToCreatePaymentCommand showFailedToCreatePaymentCommand = new ShowFailedToCreatePaymentCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        // Same order as showDigitalValue: this.mViewCommands first, then the views, then this.mViewCommands again.
        eventDispatcher.beforeApply(showFailedToCreatePaymentCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showFailedToCreatePayment();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showFailedToCreatePaymentCommand);
    }

    @Override
    public void hideError() {
        HideErrorCommand hideErrorCommand = new HideErrorCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(hideErrorCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.hideError();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(hideErrorCommand);
    }

    @Override
    public void showMaxAmountMessage(BigDecimal maxAmount, String currencyCode) {
        // The amount and the currency code are passed through as given. Nothing here checks or
        // rounds them, so any formatting is up to the view.
        ShowMaxAmountMessageCommand showMaxAmountMessageCommand = new ShowMaxAmountMessageCommand(maxAmount, currencyCode);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showMaxAmountMessageCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showMaxAmountMessage(maxAmount, currencyCode);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showMaxAmountMessageCommand);
    }

    @Override
    public void showAvailableBalance(BigDecimal balance) {
        ShowAvailableBalanceCommand showAvailableBalanceCommand = new ShowAvailableBalanceCommand(balance);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showAvailableBalanceCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showAvailableBalance(balance);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showAvailableBalanceCommand);
    }

    @Override
    public void showMinAmountMessage(BigDecimal minAmount, String currencyCode) {
        // Like showMaxAmountMessage, the amount and the code go to the views unchanged.
        ShowMinAmountMessageCommand showMinAmountMessageCommand = new ShowMinAmountMessageCommand(minAmount, currencyCode);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showMinAmountMessageCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showMinAmountMessage(minAmount, currencyCode);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showMinAmountMessageCommand);
    }

    @Override
    public void showErrorMinAmount() {
        ShowErrorMinAmountCommand showErrorMinAmountCommand = new ShowErrorMinAmountCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showErrorMinAmountCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showErrorMinAmount();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showErrorMinAmountCommand);
    }

    @Override
    public void showErrorQuoteExpired() {
        ShowErrorQuoteExpiredCommand showErrorQuoteExpiredCommand = new ShowErrorQuoteExpiredCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showErrorQuoteExpiredCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showErrorQuoteExpired();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showErrorQuoteExpiredCommand);
    }

    @Override
    public void hideMinAmountMessage() {
        HideMinAmountMessageCommand hideMinAmountMessageCommand = new HideMinAmountMessageCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(hideMinAmountMessageCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.hideMinAmountMessage();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(hideMinAmountMessageCommand);
    }

    @Override
    public void showErrorEnterValueTo() {
        ShowErrorEnterValueToCommand showErrorEnterValueToCommand = new ShowErrorEnterValueToCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showErrorEnterValueToCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showErrorEnterValueTo();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showErrorEnterValueToCommand);
    }

    @Override
    public void selectCurrency(List<Currency2> list, String selectedCurrencyCode) {
        // selectedCurrencyCode is not checked against the list here. A code that is missing from
        // the list still reaches every view.
        SelectCurrencyCommand selectCurrencyCommand = new SelectCurrencyCommand(list, selectedCurrencyCode);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(selectCurrencyCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.selectCurrency(list, selectedCurrencyCode);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(selectCurrencyCommand);
    }

    @Override
    public void showTips(boolean show) {
        ShowTipsCommand showTipsCommand = new ShowTipsCommand(show);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showTipsCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showTips(show);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showTipsCommand);
    }

    @Override
    public void showInstruction(Function0<Unit> onTapped) {
        // The callback is passed as the same instance to each view and stored in the command. If
        // it runs, that is decided inside the view, not here.
        ShowInstructionCommand showInstructionCommand = new ShowInstructionCommand(onTapped);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showInstructionCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showInstruction(onTapped);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showInstructionCommand);
    }

    @Override
    public void showWalletFrom(Coin coin) {
        ShowWalletFromCommand showWalletFromCommand = new ShowWalletFromCommand(coin);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showWalletFromCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showWalletFrom(coin);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showWalletFromCommand);
    }

    @Override
    public void showLoading() {
        ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showLoadingCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showLoading();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showLoadingCommand);
    }

    @Override
    public void showError(Function0<Unit> runnable) {
        // The same callback instance is shared by every view and by the command. Any view that
        // invokes it runs the caller's code.
        ShowErrorCommand showErrorCommand = new ShowErrorCommand(runnable);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showErrorCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showError(runnable);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showErrorCommand);
    }

    @Override
    public void hideLoading() {
        HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(hideLoadingCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.hideLoading();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(hideLoadingCommand);
    }

    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand showErrorNotEnoughMoneyCommand = new ShowErrorNotEnoughMoneyCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showErrorNotEnoughMoneyCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showErrorNotEnoughMoney();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showErrorNotEnoughMoneyCommand);
    }

    @Override
    public void selectWallet(List<Wallet> wallets) {
        // The wallet list is forwarded without Function0 copy, so each view and the command see the same
        // list object.
        SelectWalletCommand selectWalletCommand = new SelectWalletCommand(wallets);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(selectWalletCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.selectWallet(wallets);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(selectWalletCommand);
    }

    @Override
    public void showErrorMaxAmount() {
        ShowErrorMaxAmountCommand showErrorMaxAmountCommand = new ShowErrorMaxAmountCommand();
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showErrorMaxAmountCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showErrorMaxAmount();
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showErrorMaxAmountCommand);
    }

    @Override
    public void showFiatCurrency(String currencyCode) {
        ShowFiatCurrencyCommand showFiatCurrencyCommand = new ShowFiatCurrencyCommand(currencyCode);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showFiatCurrencyCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showFiatCurrency(currencyCode);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showFiatCurrencyCommand);
    }

    @Override
    public void showInBrowser(String url) {
        // The url string reaches the views unchanged. It is not checked or parsed at this point.
        ShowInBrowserCommand showInBrowserCommand = new ShowInBrowserCommand(url);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showInBrowserCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showInBrowser(url);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showInBrowserCommand);
    }

    @Override
    public void showFiatValue(BigDecimal value) {
        ShowFiatValueCommand showFiatValueCommand = new ShowFiatValueCommand(value);
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher = this.mViewCommands;
        eventDispatcher.beforeApply(showFiatValueCommand);
        Set<AmountView> set = this.mViews;
        if (set == null || set.isEmpty()) {
            return;
        }
        for (AmountView t : this.mViews) {
            t.showFiatValue(value);
        }
        com.arellomobile.mvp.viewstate.ViewCommands<AmountView> eventDispatcher2 = this.mViewCommands;
        eventDispatcher2.afterApply(showFiatValueCommand);
    }

    /**
     * Each command's constructor passes the AmountView method name as Function0 string and one of two
     * classes, com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy or com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy. In this file the string always equals the method the
     * command replays in a().
     */
    public class HideErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideErrorCommand() {
            super("hideError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        /**
         * a() casts its argument to AmountView, so passing any other view type throws
         * ClassCastException.
         */
        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).hideError();
        }
    }

    /**
     * Uses com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy, as do hideError, showMaxAmountMessage, showMinAmountMessage, showError,
     * showAvailableBalance, showWalletFrom, showFiatCurrency, hideMinAmountMessage and
     * showFiatValue.
     */
    public class ShowDigitalValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * b and c keep the two arguments in their original order, and a() passes them back in that
         * order.
         */
        public final BigDecimal b;
        public final boolean c;

        public ShowDigitalValueCommand(BigDecimal bigDecimal, boolean z) {
            super("showDigitalValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = bigDecimal;
            this.c = z;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showDigitalValue(this.b, this.c);
        }
    }

    /**
     * Uses com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy, as do showTips, showLoading, showErrorNotEnoughMoney, hideLoading,
     * showErrorMinAmount, showErrorQuoteExpired, showInstruction, selectWallet, selectCurrency,
     * showInBrowser, showErrorEnterValueTo and showErrorMaxAmount.
     */
    public class ShowFailedToCreatePaymentCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowFailedToCreatePaymentCommand() {
            super("showFailedToCreatePayment", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showFailedToCreatePayment();
        }
    }

    public class ShowMaxAmountMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final BigDecimal b;
        public final String c;

        public ShowMaxAmountMessageCommand(BigDecimal bigDecimal, String str) {
            super("showMaxAmountMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = bigDecimal;
            this.c = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showMaxAmountMessage(this.b, this.c);
        }
    }

    public class ShowMinAmountMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final BigDecimal b;
        public final String c;

        public ShowMinAmountMessageCommand(BigDecimal bigDecimal, String str) {
            super("showMinAmountMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = bigDecimal;
            this.c = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showMinAmountMessage(this.b, this.c);
        }
    }

    public class ShowTipsCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * b holds the flag exactly as passed, so Function0 replay shows or hides tips the way the original
         * call did.
         */
        public final boolean b;

        public ShowTipsCommand(boolean z) {
            super("showTips", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.b = z;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showTips(this.b);
        }
    }

    /**
     * showLoading and hideLoading use the same class, com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.
     */
    public class ShowLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowLoadingCommand() {
            super("showLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showLoading();
        }
    }

    public class ShowErrorCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * The callback reference is stored, not copied. A replay hands the view the very instance
         * given to showError.
         */
        public final Function0<Unit> b;

        public ShowErrorCommand(Function0<Unit> aVar) {
            super("showError", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = aVar;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showError(this.b);
        }
    }

    public class ShowErrorNotEnoughMoneyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showErrorNotEnoughMoney();
        }
    }

    public class HideLoadingCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideLoadingCommand() {
            super("hideLoading", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).hideLoading();
        }
    }

    public class ShowAvailableBalanceCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * BigDecimal is immutable, so the balance Function0 replay passes is the value given at the time
         * of the call.
         */
        public final BigDecimal b;

        public ShowAvailableBalanceCommand(BigDecimal bigDecimal) {
            super("showAvailableBalance", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = bigDecimal;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showAvailableBalance(this.b);
        }
    }

    public class ShowErrorMinAmountCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorMinAmountCommand() {
            super("showErrorMinAmount", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showErrorMinAmount();
        }
    }

    public class ShowErrorQuoteExpiredCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorQuoteExpiredCommand() {
            super("showErrorQuoteExpired", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showErrorQuoteExpired();
        }
    }

    public class ShowWalletFromCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final Coin b;

        public ShowWalletFromCommand(Coin coin) {
            super("showWalletFrom", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = coin;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showWalletFrom(this.b);
        }
    }

    public class ShowInstructionCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Holds the same callback instance as the call. Replaying it gives the view Function0 callback
         * that may run again.
         */
        public final Function0<Unit> b;

        public ShowInstructionCommand(Function0<Unit> aVar) {
            super("showInstruction", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.b = aVar;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showInstruction(this.b);
        }
    }

    public class SelectWalletCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * The list is kept as passed, not copied. Changes made to it after selectWallet are seen
         * when the command is replayed.
         */
        public final List<Wallet> b;

        public SelectWalletCommand(List<Wallet> list) {
            super("selectWallet", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.b = list;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).selectWallet(this.b);
        }
    }

    public class SelectCurrencyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * Both the list and the selected code are kept by reference, so Function0 replay passes the
         * current contents of the list.
         */
        public final List<Currency2> b;
        public final String c;

        public SelectCurrencyCommand(List<Currency2> list, String str) {
            super("selectCurrency", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.b = list;
            this.c = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).selectCurrency(this.b, this.c);
        }
    }

    public class ShowFiatCurrencyCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final String b;

        public ShowFiatCurrencyCommand(String str) {
            super("showFiatCurrency", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showFiatCurrency(this.b);
        }
    }

    /**
     * Uses com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy even though its show counterpart, showMinAmountMessage, also uses b_2.
     * Both calls share that class.
     */
    public class HideMinAmountMessageCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public HideMinAmountMessageCommand() {
            super("hideMinAmountMessage", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).hideMinAmountMessage();
        }
    }

    public class ShowInBrowserCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        /**
         * b holds the url string unchanged for replay.
         */
        public final String b;

        public ShowInBrowserCommand(String str) {
            super("showInBrowser", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.b = str;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showInBrowser(this.b);
        }
    }

    public class ShowErrorEnterValueToCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorEnterValueToCommand() {
            super("showErrorEnterValueTo", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showErrorEnterValueTo();
        }
    }

    public class ShowErrorMaxAmountCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public ShowErrorMaxAmountCommand() {
            super("showErrorMaxAmount", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showErrorMaxAmount();
        }
    }

    /**
     * BigDecimal is immutable, so replay shows exactly the value passed in.
     */
    public class ShowFiatValueCommand extends com.arellomobile.mvp.viewstate.ViewCommand {
        public final BigDecimal b;

        public ShowFiatValueCommand(BigDecimal bigDecimal) {
            super("showFiatValue", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.b = bigDecimal;
        }

        @Override
        public void apply(com.arellomobile.mvp.MvpView view) {
            ((AmountView) view).showFiatValue(this.b);
        }
    }
}
