package app.buy.paycard;

import app.buy.model.Currency2;
import app.buy.model.ListItem;
import app.buy.model.SuggestedAmount;
import app.buy.model2.BuyLimits;
import app.di2.events.EventDispatcher;
import app.di2.events.EventSupportBase;
import app.di2.events.FeeEvent;
import app.di2.events.tags.ErrorCommandTag;
import app.di2.events.tags.MessageCommandTag;
import app.wallet.model3.Coin;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records each view call as a command and forwards it to every attached view.
 */
public class ExchangePresenter extends EventSupportBase<ExchangeView> implements ExchangeView {

    /**
     * Every view method here follows the same steps. It builds a command and hands it to the
     * dispatcher with execute before any view is touched. It then forwards the call to each
     * attached view and finishes with end. A null view set and an empty one are treated alike:
     * neither reaches the loop or end, so execute is the only dispatcher call for that command.
     */
    @Override
    public void setExchangeEnabled(boolean confirmed) {
        ShowConfirmPurchaseCommand cmd = new ShowConfirmPurchaseCommand(confirmed);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        // execute runs before the loop, so the command reaches the dispatcher even when no view is
        // attached. If a view throws part way through the loop, the remaining views are skipped
        // and end is never reached for this command.
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        // The field is read into a local only for this check; the loop reads the field again.
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.setExchangeEnabled(confirmed);
            }
            // begin is called a second time for the same command instance rather than reusing the
            // first result. end must get that same instance and the dispatcher's view as read at
            // this point.
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showError() {
        ShowErrorEnterWalletValueCommand cmd = new ShowErrorEnterWalletValueCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showError();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showWalletDetails(Coin wallet2) {
        ShowWalletCommand cmd = new ShowWalletCommand(wallet2);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showWalletDetails(wallet2);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void updateAmounts(BigDecimal amount, boolean loading, boolean removeAction) {
        // The flags are passed by position. loading is stored as withSymbol and removeAction as
        // withDecimals, and apply passes them back in the same order. For example,
        // updateAmounts(x, true, false) is replayed as updateAmounts(x, true, false). Swapping the
        // constructor arguments would swap the flags on replay.
        ShowCurrencyValueCommand cmd = new ShowCurrencyValueCommand(amount, loading, removeAction);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.updateAmounts(amount, loading, removeAction);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void hideLoading() {
        HideMessageCommand cmd = new HideMessageCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.hideLoading();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void runAfterAnimation(Function0<Unit> action) {
        // The action is stored as given, so every replay passes the same Function0 instance to
        // runAfterAnimation again.
        ShowErrorCommand cmd = new ShowErrorCommand(action);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.runAfterAnimation(action);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void clearSearch() {
        ShowErrorEnterCurrencyValueCommand cmd = new ShowErrorEnterCurrencyValueCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.clearSearch();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showReceiveAmount(BigDecimal amount, String currencyCode) {
        // amount and currencyCode keep their positions through the command and come back to
        // showReceiveAmount unchanged.
        ShowMessageMinAmountCommand cmd = new ShowMessageMinAmountCommand(amount, currencyCode);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showReceiveAmount(amount, currencyCode);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showBalance(Coin from, BigDecimal to) {
        // from is stored as wallet and to as amount. apply passes them back as (wallet, amount),
        // which matches showBalance's parameter order.
        ShowSuccessViewCommand cmd = new ShowSuccessViewCommand(from, to);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showBalance(from, to);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showEmptyState() {
        RequestCameraPermissionCommand cmd = new RequestCameraPermissionCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showEmptyState();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showMessage(String message) {
        ShowInBrowserCommand cmd = new ShowInBrowserCommand(message);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showMessage(message);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void onRetry() {
        ShowLoadingCommand cmd = new ShowLoadingCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.onRetry();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void onBack() {
        HideLoadingCommand cmd = new HideLoadingCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.onBack();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showRate(BigDecimal fiatValue, String fiat) {
        ShowFiatValueCommand cmd = new ShowFiatValueCommand(fiatValue, fiat);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showRate(fiatValue, fiat);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void updateEstimate(BigDecimal estimate, boolean ratesChanged, boolean loading) {
        // Same positional rule as updateAmounts: ratesChanged is stored as withSymbol and loading
        // as withDecimals. updateEstimate(x, false, true) is replayed as updateEstimate(x, false,
        // true).
        ShowDigitalValueCommand cmd = new ShowDigitalValueCommand(estimate, ratesChanged, loading);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.updateEstimate(estimate, ratesChanged, loading);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void closeScreen() {
        ShowErrorSelectCurrencyCommand cmd = new ShowErrorSelectCurrencyCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.closeScreen();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showProgress() {
        HideErrorCommand cmd = new HideErrorCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView view : this.views) {
                view.showProgress();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showSelectedWallet(BuyLimits status) {
        ShowCurrencyCommand cmd = new ShowCurrencyCommand(status);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.views) {
                eventNextSmt.showSelectedWallet(status);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showSendAmount(BigDecimal amount, String currencyCode) {
        // amount and currencyCode keep their positions through the command and come back to
        // showSendAmount unchanged.
        ShowMessageMaxAmountCommand cmd = new ShowMessageMaxAmountCommand(amount, currencyCode);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.views) {
                eventNextSmt.showSendAmount(amount, currencyCode);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showWallets(List<? extends ListItem> wallets) {
        // The list is held by reference, not copied. Changes a caller makes to it after this call
        // show up when the command is replayed.
        SelectWalletCommand cmd = new SelectWalletCommand(wallets);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.views) {
                eventNextSmt.showWallets(wallets);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void hideKeyboard() {
        ShowErrorSelectWalletCommand cmd = new ShowErrorSelectWalletCommand();
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.views) {
                eventNextSmt.hideKeyboard();
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showCurrencyList(List<Currency2> currency, String loading) {
        // Both the list and the string are stored as given. The list's later contents, not its
        // contents at call time, are what a replay passes back.
        SelectCurrencyCommand cmd = new SelectCurrencyCommand(currency, loading);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.views) {
                eventNextSmt.showCurrencyList(currency, loading);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    @Override
    public void showAccountList(List<SuggestedAmount> suggestedAmounts, String usDollar) {
        // The suggested amounts list is stored by reference, as with the other list-carrying
        // commands.
        ShowSuggestedAmountsCommand cmd = new ShowSuggestedAmountsCommand(suggestedAmounts, usDollar);
        EventDispatcher<ExchangeView> eventDispatcher = this.dispatcher;
        eventDispatcher.begin(cmd).execute(eventDispatcher.view, cmd);
        Set<ExchangeView> views = this.views;
        if (views != null && !views.isEmpty()) {
            for (ExchangeView eventNextSmt : this.views) {
                eventNextSmt.showAccountList(suggestedAmounts, usDollar);
            }
            EventDispatcher<ExchangeView> eventDispatcher2 = this.dispatcher;
            eventDispatcher2.begin(cmd).end(eventDispatcher2.view, cmd);
        }
    }

    /**
     * All command classes are non-static inner classes. Each one holds a reference to its
     * enclosing presenter and can only be created through an instance of it. Each apply re-issues
     * exactly the view call the command was built from, on one view.
     */
    public class HideErrorCommand extends FeeEvent<ExchangeView> {

        /**
         * There are no fields, so every replay of this command makes the same argumentless call.
         */
        public HideErrorCommand() {
            // The string key and tag class go to FeeEvent. This command uses MessageCommandTag,
            // while several below use ErrorCommandTag. Changing the tag changes how the base and
            // dispatcher treat the command, not what apply calls.
            super("hideError", MessageCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showProgress();
        }
    }

    public class ShowCurrencyCommand extends FeeEvent<ExchangeView> {
        /**
         * The field is final and set once from the presenter's argument. A replay always uses the
         * BuyLimits instance given at call time.
         */
        public final BuyLimits currency;

        public ShowCurrencyCommand(BuyLimits status) {
            super("showCurrency", MessageCommandTag.class);
            this.currency = status;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showSelectedWallet(this.currency);
        }
    }

    public class ShowWalletCommand extends FeeEvent<ExchangeView> {
        public final Coin wallet;

        public ShowWalletCommand(Coin wallet2) {
            super("showWallet", MessageCommandTag.class);
            this.wallet = wallet2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showWalletDetails(this.wallet);
        }
    }

    public class ShowErrorCommand extends FeeEvent<ExchangeView> {
        /**
         * The same Function0 instance is held for the command's lifetime.
         */
        public final Function0<Unit> action;

        public ShowErrorCommand(Function0<Unit> action) {
            super("showError", MessageCommandTag.class);
            this.action = action;
        }

        @Override
        public void apply(ExchangeView view) {
            view.runAfterAnimation(this.action);
        }
    }

    public class ShowMessageMaxAmountCommand extends FeeEvent<ExchangeView> {
        public final BigDecimal amount;
        public final String currencyCode;

        public ShowMessageMaxAmountCommand(BigDecimal amount, String currencyCode) {
            super("showMessageMaxAmount", ErrorCommandTag.class);
            this.amount = amount;
            this.currencyCode = currencyCode;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showSendAmount(this.amount, this.currencyCode);
        }
    }

    public class ShowSuggestedAmountsCommand extends FeeEvent<ExchangeView> {
        public final List<SuggestedAmount> amounts;
        public final String currencyCode;

        /**
         * amounts and currencyCode are returned to showAccountList in the order it takes them.
         */
        public ShowSuggestedAmountsCommand(List<SuggestedAmount> amounts2, String currencyCode2) {
            super("showSuggestedAmounts", MessageCommandTag.class);
            this.amounts = amounts2;
            this.currencyCode = currencyCode2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showAccountList(this.amounts, this.currencyCode);
        }
    }

    public class SelectWalletCommand extends FeeEvent<ExchangeView> {
        /**
         * The wildcard type is kept so any list of ListItem subtypes can be stored and handed back
         * to showWallets without a cast.
         */
        public final List<? extends ListItem> wallets;

        public SelectWalletCommand(List<? extends ListItem> wallets2) {
            super("selectWallet", ErrorCommandTag.class);
            this.wallets = wallets2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showWallets(this.wallets);
        }
    }

    public class HideMessageCommand extends FeeEvent<ExchangeView> {
        public HideMessageCommand() {
            super("hideMessage", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideLoading();
        }
    }

    public class ShowCurrencyValueCommand extends FeeEvent<ExchangeView> {
        public final BigDecimal amount;
        public final boolean withDecimals;
        public final boolean withSymbol;

        /**
         * The parameter order is (amount, withSymbol, withDecimals), and apply uses the same
         * order. A call site must pass the view's two flags in the view's own order for a replay
         * to match the original call.
         */
        public ShowCurrencyValueCommand(BigDecimal amount2, boolean withSymbol2, boolean withDecimals2) {
            super("showCurrencyValue", MessageCommandTag.class);
            this.amount = amount2;
            this.withSymbol = withSymbol2;
            this.withDecimals = withDecimals2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.updateAmounts(this.amount, this.withSymbol, this.withDecimals);
        }
    }

    public class ShowDigitalValueCommand extends FeeEvent<ExchangeView> {
        public final BigDecimal amount;
        public final boolean withDecimals;
        public final boolean withSymbol;

        /**
         * This follows the same positional contract as ShowCurrencyValueCommand. The field names
         * do not change which view parameter each flag lands in.
         */
        public ShowDigitalValueCommand(BigDecimal amount2, boolean withSymbol2, boolean withDecimals2) {
            super("showDigitalValue", MessageCommandTag.class);
            this.amount = amount2;
            this.withSymbol = withSymbol2;
            this.withDecimals = withDecimals2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.updateEstimate(this.amount, this.withSymbol, this.withDecimals);
        }
    }

    public class ShowLoadingCommand extends FeeEvent<ExchangeView> {
        public ShowLoadingCommand() {
            super("showLoading", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.onRetry();
        }
    }

    public class ShowFiatValueCommand extends FeeEvent<ExchangeView> {
        public final BigDecimal amount;
        public final String currencyCode;

        /**
         * fiatValue becomes amount and fiat becomes currencyCode. They are passed back to showRate
         * as (amount, currencyCode).
         */
        public ShowFiatValueCommand(BigDecimal fiatValue, String fiat) {
            super("showFiatValue", MessageCommandTag.class);
            this.amount = fiatValue;
            this.currencyCode = fiat;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showRate(this.amount, this.currencyCode);
        }
    }

    public class SelectCurrencyCommand extends FeeEvent<ExchangeView> {
        public final List<Currency2> currencies;
        public final String currencyCode;

        /**
         * currencyCode holds the second argument and goes back into showCurrencyList's second
         * position unchanged.
         */
        public SelectCurrencyCommand(List<Currency2> currency, String loading) {
            super("selectCurrency", ErrorCommandTag.class);
            this.currencies = currency;
            this.currencyCode = loading;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showCurrencyList(this.currencies, this.currencyCode);
        }
    }

    public class ShowSuccessViewCommand extends FeeEvent<ExchangeView> {
        public final BigDecimal amount;
        public final Coin wallet;

        /**
         * The arguments arrive as (from, to) and are stored crosswise into wallet and amount.
         * apply restores the original order.
         */
        public ShowSuccessViewCommand(Coin from, BigDecimal to) {
            super("showSuccessView", ErrorCommandTag.class);
            this.wallet = from;
            this.amount = to;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showBalance(this.wallet, this.amount);
        }
    }

    public class ShowInBrowserCommand extends FeeEvent<ExchangeView> {
        public final String url;

        /**
         * url holds whatever string showMessage was given. apply passes it back unchanged.
         */
        public ShowInBrowserCommand(String message) {
            super("showInBrowser", ErrorCommandTag.class);
            this.url = message;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showMessage(this.url);
        }
    }

    public class HideLoadingCommand extends FeeEvent<ExchangeView> {
        public HideLoadingCommand() {
            super("hideLoading", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.onBack();
        }
    }

    public class ShowErrorSelectCurrencyCommand extends FeeEvent<ExchangeView> {
        public ShowErrorSelectCurrencyCommand() {
            super("showErrorSelectCurrency", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.closeScreen();
        }
    }

    public class ShowErrorEnterCurrencyValueCommand extends FeeEvent<ExchangeView> {
        public ShowErrorEnterCurrencyValueCommand() {
            super("showErrorEnterCurrencyValue", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.clearSearch();
        }
    }

    public class ShowMessageMinAmountCommand extends FeeEvent<ExchangeView> {
        public final BigDecimal amount;
        public final String currencyCode;

        public ShowMessageMinAmountCommand(BigDecimal amount, String currencyCode) {
            super("showMessageMinAmount", ErrorCommandTag.class);
            this.amount = amount;
            this.currencyCode = currencyCode;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showReceiveAmount(this.amount, this.currencyCode);
        }
    }

    public class RequestCameraPermissionCommand extends FeeEvent<ExchangeView> {

        public RequestCameraPermissionCommand() {
            super("requestCameraPermission", MessageCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showEmptyState();
        }
    }

    public class ShowErrorSelectWalletCommand extends FeeEvent<ExchangeView> {
        public ShowErrorSelectWalletCommand() {
            super("showErrorSelectWallet", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideKeyboard();
        }
    }

    public class ShowErrorEnterWalletValueCommand extends FeeEvent<ExchangeView> {
        public ShowErrorEnterWalletValueCommand() {
            super("showErrorEnterWalletValue", ErrorCommandTag.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showError();
        }
    }

    public class ShowConfirmPurchaseCommand extends FeeEvent<ExchangeView> {
        public final boolean confirmed;

        /**
         * The boolean is stored once. A replay sends the value from the original call, not any
         * later state.
         */
        public ShowConfirmPurchaseCommand(boolean confirmed2) {
            super("showConfirmPurchase", ErrorCommandTag.class);
            this.confirmed = confirmed2;
        }

        @Override
        public void apply(ExchangeView view) {
            view.setExchangeEnabled(this.confirmed);
        }
    }
}
