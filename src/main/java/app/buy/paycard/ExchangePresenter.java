/*
 * Each ExchangeView call is mirrored into a Moxy view state. A public method wraps its arguments
 * in a nested ViewCommand and registers that command with the inherited mViewCommands. It then
 * calls the same method on each view in the inherited mViews and reports afterApply. Each command
 * keeps its arguments in final fields, and its apply replays one view method, so a view attached
 * later can be brought up to date from the queued commands. The strategy class a command passes to
 * ViewCommand decides whether it stays queued for replay or is dropped once delivered. Command
 * class names and string keys differ from the view method each one replays, so read apply to see
 * which call it makes.
 */
package app.buy.paycard;

import app.buy.model.Currency2;
import app.buy.model.ListItem;
import app.buy.model.SuggestedAmount;
import app.buy.model2.BuyLimits;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import app.wallet.model3.Coin;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records each view call as a command and forwards it to every attached view.
 */
public class ExchangePresenter extends MvpViewState<ExchangeView> implements ExchangeView {

    /**
     * Every view method here follows the same steps. It builds a command and hands it to the
     * view commands' beforeApply before any view is touched. It then forwards the call to each
     * attached view and finishes with afterApply. A null view set and an empty one are alike:
     * neither reaches the loop or afterApply, so beforeApply alone sees that command.
     */
    @Override
    public void setExchangeEnabled(boolean confirmed) {
        // ShowConfirmPurchaseCommand uses OneExecutionStateStrategy. Under that strategy, Moxy
        // takes the command back out of the queue in afterApply, so it is only replayed when no
        // view was attached at the time of this call.
        ShowConfirmPurchaseCommand cmd = new ShowConfirmPurchaseCommand(confirmed);
        // beforeApply runs before the loop, so the command is recorded even when no view is
        // attached. If a view throws part way through the loop, the remaining views are skipped
        // and afterApply is never reached for this command.
        this.mViewCommands.beforeApply(cmd);
        // The local copy serves only the null and empty test; the loop below reads the field
        // mViews again.
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.setExchangeEnabled(confirmed);
            }
            // afterApply gets the same command instance, once every view has been called.
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The replay counterpart is ShowErrorEnterWalletValueCommand, whose apply calls showError. It
     * is a one-execution command, so an error shown while a view is attached is not shown again to
     * a view that attaches later.
     */
    @Override
    public void showError() {
        ShowErrorEnterWalletValueCommand cmd = new ShowErrorEnterWalletValueCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showError();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * ShowWalletCommand uses AddToEndStrategy, so every call stays queued. A view attached later
     * receives each showWalletDetails in the order issued, not only the latest one.
     */
    @Override
    public void showWalletDetails(Coin wallet2) {
        ShowWalletCommand cmd = new ShowWalletCommand(wallet2);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showWalletDetails(wallet2);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The constructor stores loading in withSymbol and removeAction in withDecimals, and apply
     * passes them back in the same positions. For example, updateAmounts(10, true, false) is
     * replayed as updateAmounts(10, true, false), whatever the field names suggest.
     */
    @Override
    public void updateAmounts(BigDecimal amount, boolean loading, boolean removeAction) {
        ShowCurrencyValueCommand cmd = new ShowCurrencyValueCommand(amount, loading, removeAction);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.updateAmounts(amount, loading, removeAction);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The command built here is HideMessageCommand, whose apply calls hideLoading. Being
     * one-execution, it reaches a later-attached view only if no view was attached when it was
     * issued.
     */
    @Override
    public void hideLoading() {
        HideMessageCommand cmd = new HideMessageCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.hideLoading();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The same Function0 instance goes to every attached view. Because ShowErrorCommand is queued
     * with AddToEndStrategy, it is also handed to each view that attaches later, and the command
     * holds a reference to the action while it stays queued.
     */
    @Override
    public void runAfterAnimation(Function0<Unit> action) {
        ShowErrorCommand cmd = new ShowErrorCommand(action);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.runAfterAnimation(action);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * ShowErrorEnterCurrencyValueCommand replays this as clearSearch. It has no arguments, so
     * every instance is identical apart from object identity.
     */
    @Override
    public void clearSearch() {
        ShowErrorEnterCurrencyValueCommand cmd = new ShowErrorEnterCurrencyValueCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.clearSearch();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The amount and currencyCode are stored in ShowMessageMinAmountCommand in the same order, so
     * a replay calls showReceiveAmount with exactly these two values.
     */
    @Override
    public void showReceiveAmount(BigDecimal amount, String currencyCode) {
        ShowMessageMinAmountCommand cmd = new ShowMessageMinAmountCommand(amount, currencyCode);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showReceiveAmount(amount, currencyCode);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The Coin from goes into the command's wallet field and the BigDecimal to into its amount
     * field. apply calls showBalance(wallet, amount), so the argument order survives a replay.
     */
    @Override
    public void showBalance(Coin from, BigDecimal to) {
        ShowSuccessViewCommand cmd = new ShowSuccessViewCommand(from, to);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showBalance(from, to);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * RequestCameraPermissionCommand, which replays showEmptyState, uses AddToEndStrategy. Each
     * call therefore stays queued, and a view attached later sees showEmptyState once per earlier
     * call.
     */
    @Override
    public void showEmptyState() {
        RequestCameraPermissionCommand cmd = new RequestCameraPermissionCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showEmptyState();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The message string is kept in a field named url and passed unchanged to showMessage when
     * replayed.
     */
    @Override
    public void showMessage(String message) {
        ShowInBrowserCommand cmd = new ShowInBrowserCommand(message);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showMessage(message);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * ShowLoadingCommand carries no data and replays onRetry, once at most, under
     * OneExecutionStateStrategy.
     */
    @Override
    public void onRetry() {
        ShowLoadingCommand cmd = new ShowLoadingCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.onRetry();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * HideLoadingCommand replays onBack. It is one-execution, so a back event is not repeated for
     * views that attach afterwards unless no view was attached when it happened.
     */
    @Override
    public void onBack() {
        HideLoadingCommand cmd = new HideLoadingCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.onBack();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * fiatValue becomes the command's amount and fiat its currencyCode; apply passes them back to
     * showRate in that order.
     */
    @Override
    public void showRate(BigDecimal fiatValue, String fiat) {
        ShowFiatValueCommand cmd = new ShowFiatValueCommand(fiatValue, fiat);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showRate(fiatValue, fiat);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * As with updateAmounts, ratesChanged lands in withSymbol and loading in withDecimals. For
     * example, updateEstimate(0.5, false, true) replays as updateEstimate(0.5, false, true).
     */
    @Override
    public void updateEstimate(BigDecimal estimate, boolean ratesChanged, boolean loading) {
        ShowDigitalValueCommand cmd = new ShowDigitalValueCommand(estimate, ratesChanged, loading);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.updateEstimate(estimate, ratesChanged, loading);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The paired command is ShowErrorSelectCurrencyCommand, which replays closeScreen and is
     * dropped once delivered to attached views.
     */
    @Override
    public void closeScreen() {
        ShowErrorSelectCurrencyCommand cmd = new ShowErrorSelectCurrencyCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.closeScreen();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * HideErrorCommand is the command here, and its apply calls showProgress. It uses
     * AddToEndStrategy, so progress calls accumulate for later views.
     */
    @Override
    public void showProgress() {
        HideErrorCommand cmd = new HideErrorCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.mViews) {
                view.showProgress();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The BuyLimits value is kept in a field named currency and handed back to showSelectedWallet
     * on replay. It is queued with AddToEndStrategy.
     */
    @Override
    public void showSelectedWallet(BuyLimits status) {
        ShowCurrencyCommand cmd = new ShowCurrencyCommand(status);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.mViews) {
                eventNextSmt.showSelectedWallet(status);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * ShowMessageMaxAmountCommand keeps amount and currencyCode in order and replays
     * showSendAmount at most once per attach gap.
     */
    @Override
    public void showSendAmount(BigDecimal amount, String currencyCode) {
        ShowMessageMaxAmountCommand cmd = new ShowMessageMaxAmountCommand(amount, currencyCode);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.mViews) {
                eventNextSmt.showSendAmount(amount, currencyCode);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The list reference itself is stored in SelectWalletCommand, so a replay passes whatever that
     * list holds at replay time.
     */
    @Override
    public void showWallets(List<? extends ListItem> wallets) {
        SelectWalletCommand cmd = new SelectWalletCommand(wallets);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.mViews) {
                eventNextSmt.showWallets(wallets);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * ShowErrorSelectWalletCommand replays hideKeyboard and carries no data.
     */
    @Override
    public void hideKeyboard() {
        ShowErrorSelectWalletCommand cmd = new ShowErrorSelectWalletCommand();
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.mViews) {
                eventNextSmt.hideKeyboard();
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * The String parameter named loading is stored in SelectCurrencyCommand.currencyCode and
     * returned to showCurrencyList in second position.
     */
    @Override
    public void showCurrencyList(List<Currency2> currency, String loading) {
        SelectCurrencyCommand cmd = new SelectCurrencyCommand(currency, loading);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.mViews) {
                eventNextSmt.showCurrencyList(currency, loading);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    /**
     * usDollar is stored as currencyCode and the list reference as amounts.
     * ShowSuggestedAmountsCommand uses AddToEndStrategy, so each list sent stays queued for later
     * views.
     */
    @Override
    public void showAccountList(List<SuggestedAmount> suggestedAmounts, String usDollar) {
        ShowSuggestedAmountsCommand cmd = new ShowSuggestedAmountsCommand(suggestedAmounts, usDollar);
        this.mViewCommands.beforeApply(cmd);
        Set<ExchangeView> views = this.mViews;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.mViews) {
                eventNextSmt.showAccountList(suggestedAmounts, usDollar);
            }
            this.mViewCommands.afterApply(cmd);
        }
    }

    public class HideErrorCommand extends ViewCommand<ExchangeView> {

        /**
         * No arguments are captured; apply replays showProgress, the method that creates this
         * command.
         */
        public HideErrorCommand() {
            // The string key and tag class go to ViewCommand. This command uses AddToEndStrategy,
            // while several below use OneExecutionStateStrategy. Changing it changes how the view
            // commands treat the command, not what apply calls.
            super("hideError", AddToEndStrategy.class);
        }

        /**
         * A queue replay or an initial apply calls this method on one view at a time.
         */
        @Override
        public void apply(ExchangeView view) {
            view.showProgress();
        }
    }

    public class ShowCurrencyCommand extends ViewCommand<ExchangeView> {
        /**
         * Set from the BuyLimits argument of showSelectedWallet, despite its name.
         */
        public final BuyLimits currency;

        public ShowCurrencyCommand(BuyLimits status) {
            super("showCurrency", AddToEndStrategy.class);
            this.currency = status;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showSelectedWallet with the stored value.
            view.showSelectedWallet(this.currency);
        }
    }

    public class ShowWalletCommand extends ViewCommand<ExchangeView> {
        /**
         * Holds the Coin passed to showWalletDetails.
         */
        public final Coin wallet;

        public ShowWalletCommand(Coin wallet2) {
            super("showWallet", AddToEndStrategy.class);
            this.wallet = wallet2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showWalletDetails(this.wallet);
        }
    }

    public class ShowErrorCommand extends ViewCommand<ExchangeView> {
        /**
         * Kept until the command leaves the queue; under AddToEndStrategy that does not happen in
         * afterApply.
         */
        public final Function0<Unit> action;

        public ShowErrorCommand(Function0<Unit> action) {
            super("showError", AddToEndStrategy.class);
            this.action = action;
        }

        @Override
        public void apply(ExchangeView view) {
            // Passes the stored action back unchanged.
            view.runAfterAnimation(this.action);
        }
    }

    public class ShowMessageMaxAmountCommand extends ViewCommand<ExchangeView> {
        public final BigDecimal amount;
        public final String currencyCode;

        public ShowMessageMaxAmountCommand(BigDecimal amount, String currencyCode) {
            // OneExecutionStateStrategy here means Moxy removes this command in afterApply once
            // every attached view has received it.
            super("showMessageMaxAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.currencyCode = currencyCode;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showSendAmount with the stored values.
            view.showSendAmount(this.amount, this.currencyCode);
        }
    }

    public class ShowSuggestedAmountsCommand extends ViewCommand<ExchangeView> {
        public final List<SuggestedAmount> amounts;
        public final String currencyCode;

        public ShowSuggestedAmountsCommand(List<SuggestedAmount> amounts2, String currencyCode2) {
            // AddToEndStrategy leaves this in the queue after afterApply.
            super("showSuggestedAmounts", AddToEndStrategy.class);
            this.amounts = amounts2;
            this.currencyCode = currencyCode2;
        }

        @Override
        public void apply(ExchangeView view) {
            // Returns currencyCode in second position, where showAccountList took usDollar.
            view.showAccountList(this.amounts, this.currencyCode);
        }
    }

    public class SelectWalletCommand extends ViewCommand<ExchangeView> {
        public final List<? extends ListItem> wallets;

        public SelectWalletCommand(List<? extends ListItem> wallets2) {
            // Removed from the queue after a successful delivery.
            super("selectWallet", OneExecutionStateStrategy.class);
            this.wallets = wallets2;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showWallets with the stored list reference.
            view.showWallets(this.wallets);
        }
    }

    public class HideMessageCommand extends ViewCommand<ExchangeView> {
        public HideMessageCommand() {
            // OneExecutionStateStrategy drops this once it reaches attached views.
            super("hideMessage", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays hideLoading.
            view.hideLoading();
        }
    }

    public class ShowCurrencyValueCommand extends ViewCommand<ExchangeView> {
        public final BigDecimal amount;
        /**
         * Holds the third argument of updateAmounts, removeAction.
         */
        public final boolean withDecimals;
        /**
         * Holds the second argument of updateAmounts, loading.
         */
        public final boolean withSymbol;

        public ShowCurrencyValueCommand(BigDecimal amount2, boolean withSymbol2, boolean withDecimals2) {
            super("showCurrencyValue", AddToEndStrategy.class);
            this.amount = amount2;
            this.withSymbol = withSymbol2;
            this.withDecimals = withDecimals2;
        }

        @Override
        public void apply(ExchangeView view) {
            // Same positional order as the constructor, so the original call is reproduced.
            view.updateAmounts(this.amount, this.withSymbol, this.withDecimals);
        }
    }

    public class ShowDigitalValueCommand extends ViewCommand<ExchangeView> {
        public final BigDecimal amount;
        /**
         * Holds updateEstimate's loading flag.
         */
        public final boolean withDecimals;
        /**
         * Holds updateEstimate's ratesChanged flag.
         */
        public final boolean withSymbol;

        public ShowDigitalValueCommand(BigDecimal amount2, boolean withSymbol2, boolean withDecimals2) {
            super("showDigitalValue", AddToEndStrategy.class);
            this.amount = amount2;
            this.withSymbol = withSymbol2;
            this.withDecimals = withDecimals2;
        }

        @Override
        public void apply(ExchangeView view) {
            // Positional order matches updateEstimate, so the original call is reproduced.
            view.updateEstimate(this.amount, this.withSymbol, this.withDecimals);
        }
    }

    public class ShowLoadingCommand extends ViewCommand<ExchangeView> {
        public ShowLoadingCommand() {
            // Dropped after afterApply.
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays onRetry.
            view.onRetry();
        }
    }

    public class ShowFiatValueCommand extends ViewCommand<ExchangeView> {
        public final BigDecimal amount;
        public final String currencyCode;

        public ShowFiatValueCommand(BigDecimal fiatValue, String fiat) {
            super("showFiatValue", AddToEndStrategy.class);
            // The value from showRate's fiatValue argument.
            this.amount = fiatValue;
            this.currencyCode = fiat;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showRate.
            view.showRate(this.amount, this.currencyCode);
        }
    }

    public class SelectCurrencyCommand extends ViewCommand<ExchangeView> {
        public final List<Currency2> currencies;
        public final String currencyCode;

        public SelectCurrencyCommand(List<Currency2> currency, String loading) {
            // Removed from the queue after afterApply.
            super("selectCurrency", OneExecutionStateStrategy.class);
            this.currencies = currency;
            // Holds showCurrencyList's second argument, the String named loading.
            this.currencyCode = loading;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showCurrencyList with both stored values.
            view.showCurrencyList(this.currencies, this.currencyCode);
        }
    }

    public class ShowSuccessViewCommand extends ViewCommand<ExchangeView> {
        public final BigDecimal amount;
        public final Coin wallet;

        public ShowSuccessViewCommand(Coin from, BigDecimal to) {
            // Dropped after afterApply.
            super("showSuccessView", OneExecutionStateStrategy.class);
            // from is stored as wallet and to as amount; apply reverses nothing.
            this.wallet = from;
            this.amount = to;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showBalance.
            view.showBalance(this.wallet, this.amount);
        }
    }

    public class ShowInBrowserCommand extends ViewCommand<ExchangeView> {
        public final String url;

        public ShowInBrowserCommand(String message) {
            // Dropped after afterApply.
            super("showInBrowser", OneExecutionStateStrategy.class);
            this.url = message;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showMessage.
            view.showMessage(this.url);
        }
    }

    public class HideLoadingCommand extends ViewCommand<ExchangeView> {
        public HideLoadingCommand() {
            // Dropped after afterApply.
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays onBack.
            view.onBack();
        }
    }

    public class ShowErrorSelectCurrencyCommand extends ViewCommand<ExchangeView> {
        public ShowErrorSelectCurrencyCommand() {
            // Dropped after afterApply.
            super("showErrorSelectCurrency", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays closeScreen.
            view.closeScreen();
        }
    }

    public class ShowErrorEnterCurrencyValueCommand extends ViewCommand<ExchangeView> {
        public ShowErrorEnterCurrencyValueCommand() {
            // Dropped after afterApply.
            super("showErrorEnterCurrencyValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays clearSearch.
            view.clearSearch();
        }
    }

    public class ShowMessageMinAmountCommand extends ViewCommand<ExchangeView> {
        public final BigDecimal amount;
        public final String currencyCode;

        public ShowMessageMinAmountCommand(BigDecimal amount, String currencyCode) {
            // Dropped after afterApply.
            super("showMessageMinAmount", OneExecutionStateStrategy.class);
            this.amount = amount;
            this.currencyCode = currencyCode;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showReceiveAmount.
            view.showReceiveAmount(this.amount, this.currencyCode);
        }
    }

    public class RequestCameraPermissionCommand extends ViewCommand<ExchangeView> {

        public RequestCameraPermissionCommand() {
            // AddToEndStrategy keeps every instance queued for later views.
            super("requestCameraPermission", AddToEndStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showEmptyState.
            view.showEmptyState();
        }
    }

    public class ShowErrorSelectWalletCommand extends ViewCommand<ExchangeView> {
        public ShowErrorSelectWalletCommand() {
            // Dropped after afterApply.
            super("showErrorSelectWallet", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays hideKeyboard.
            view.hideKeyboard();
        }
    }

    public class ShowErrorEnterWalletValueCommand extends ViewCommand<ExchangeView> {
        public ShowErrorEnterWalletValueCommand() {
            // Dropped after afterApply.
            super("showErrorEnterWalletValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays showError.
            view.showError();
        }
    }

    public class ShowConfirmPurchaseCommand extends ViewCommand<ExchangeView> {
        public final boolean confirmed;

        public ShowConfirmPurchaseCommand(boolean confirmed2) {
            // Dropped after afterApply.
            super("showConfirmPurchase", OneExecutionStateStrategy.class);
            this.confirmed = confirmed2;
        }

        @Override
        public void apply(ExchangeView view) {
            // Replays setExchangeEnabled with the stored flag.
            view.setExchangeEnabled(this.confirmed);
        }
    }
}
