/*
 * Delivers exchange-screen UI calls to the attached views and keeps a queue of them, using the
 * Moxy view-state library. Each method first wraps its arguments in a command object. It then runs
 * beforeApply on mViewCommands, calls the same method on every view in mViews, and runs afterApply
 * only when at least one view was attached. Each nested command keeps the arguments in final
 * fields, and its apply makes the identical call on a single view. The queue uses apply to replay
 * saved commands when a view attaches later. The strategy class named in each command's
 * constructor decides what replays: AddToEndSingleStrategy keeps only the latest command of that
 * class, and OneExecutionStateStrategy drops a command after it has been delivered.
 */
package app.exchange;

import app.exchange.model.WalletListItem;
import app.exchange.model3.RateType;
import app.exchange2.ExchangeTransaction;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy;
import java.math.BigDecimal;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// View state that records each command and replays it to the attached views.
public class SwapViewPresenter extends MvpViewState<ExchangeView> implements ExchangeView {
    /**
     * The order of steps matters. beforeApply runs first, so the queue records the command even
     * when no view is attached. afterApply runs once after the loop, not once per view. This
     * command uses AddToEndSingleStrategy, so calling showValueTo with 5 and then 7 while detached
     * leaves only the 7 command queued. A view that attaches afterwards then receives 7 alone.
     */
    @Override
    public void showValueTo(BigDecimal amount, boolean updateAmount) {
        ShowValueToCommand command = new ShowValueToCommand(amount, updateAmount);
        mViewCommands.beforeApply(command);
        // mViews is checked for null as well as for empty. In either case both the view calls and
        // afterApply are skipped, so the command stays in the queue until a view attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showValueTo(amount, updateAmount);
            }
            // afterApply lets the command's strategy act after delivery. For this AddToEndSingle
            // command it keeps the entry for replay. For the OneExecution commands used by other
            // methods it removes the entry.
            mViewCommands.afterApply(command);
        }
    }

    /**
     * The wallet list is stored in the command as passed, with no copy made here, so a replay
     * hands the same list object to a later view. A second call replaces the queued
     * SelectWalletFromCommand.
     */
    @Override
    public void selectWalletFrom(List<? extends WalletListItem> wallets) {
        SelectWalletFromCommand command = new SelectWalletFromCommand(wallets);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.selectWalletFrom(wallets);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Works the same way as showValueTo for the source amount. Both the amount and the
     * updateAmount flag are kept, so a replay repeats the same flag the earlier views received.
     */
    @Override
    public void showValueFrom(BigDecimal amount, boolean updateAmount) {
        ShowValueFromCommand command = new ShowValueFromCommand(amount, updateAmount);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showValueFrom(amount, updateAmount);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Queued with AddToEndSingleStrategy, so it survives for replay. It replaces only an earlier
     * HideErrorCommand, not any error command. If showError and then hideError are called while
     * detached, both replay in that order and the view ends with the error hidden.
     */
    @Override
    public void hideError() {
        HideErrorCommand command = new HideErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.hideError();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Kept for replay. ShowMinAmountMessageCommand is a different class, so a queued minimum
     * message and a queued maximum message can both replay to a new view, in the order they were
     * queued.
     */
    @Override
    public void showMaxAmountMessage(BigDecimal amount, String currency) {
        ShowMaxAmountMessageCommand command = new ShowMaxAmountMessageCommand(amount, currency);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showMaxAmountMessage(amount, currency);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Same pattern as selectWalletFrom, but for the destination list. The two lists use separate
     * command classes, so neither replaces the other in the queue.
     */
    @Override
    public void selectWalletTo(List<? extends WalletListItem> wallets) {
        SelectWalletToCommand command = new SelectWalletToCommand(wallets);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.selectWalletTo(wallets);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Only the latest balance stays queued. No check is made on the value here, so a null balance
     * would be stored and replayed as it is.
     */
    @Override
    public void showAvailableBalance(BigDecimal balance) {
        ShowAvailableBalanceCommand command = new ShowAvailableBalanceCommand(balance);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showAvailableBalance(balance);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * HideRateLabelCommand and ShowRateCommand are different classes, so each only replaces its
     * own kind. Take showRate, then hideRateLabel, then showRate again: the second showRate
     * removes the first and goes to the end of the queue. Replay therefore hides the label and
     * then shows the rate, ending with the rate visible.
     */
    @Override
    public void hideRateLabel() {
        HideRateLabelCommand command = new HideRateLabelCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.hideRateLabel();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Kept for replay with its amount and currency. A later call replaces the queued one, so a new
     * view sees only the latest minimum.
     */
    @Override
    public void showMinAmountMessage(BigDecimal amount, String currency) {
        ShowMinAmountMessageCommand command = new ShowMinAmountMessageCommand(amount, currency);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showMinAmountMessage(amount, currency);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Uses OneExecutionStateStrategy. With a view attached, the command runs and afterApply drops
     * it, so it does not appear again when a view reattaches. With no view attached, it waits in
     * the queue and runs once on the next attach.
     */
    @Override
    public void showErrorEnterValue() {
        ShowErrorEnterValueCommand command = new ShowErrorEnterValueCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorEnterValue();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot. This strategy appends without removing earlier entries, so three calls made while
     * detached queue three commands, and all three replay on attach.
     */
    @Override
    public void showErrorMinAmount() {
        ShowErrorMinAmountCommand command = new ShowErrorMinAmountCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorMinAmount();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt, delivered at once or held until the next view attaches.
     */
    @Override
    public void showQuoteReceiveError() {
        ShowQuoteReceiveErrorCommand command = new ShowQuoteReceiveErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showQuoteReceiveError();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, like the other error prompts.
     */
    @Override
    public void showErrorQuoteExpired() {
        ShowErrorQuoteExpiredCommand command = new ShowErrorQuoteExpiredCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorQuoteExpired();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, so an info view that has already been shown is not reopened for a view that
     * attaches later.
     */
    @Override
    public void showFixedRatesInfoView() {
        ShowFixedRatesInfoViewCommand command = new ShowFixedRatesInfoViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showFixedRatesInfoView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Unlike openUrl, no address is passed here; the call carries no arguments. It is one-shot, so
     * a view that attaches after delivery does not open it again.
     */
    @Override
    public void openFloatRatesUrl() {
        OpenFloatRatesUrlCommand command = new OpenFloatRatesUrlCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.openFloatRatesUrl();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt for the destination amount.
     */
    @Override
    public void showErrorEnterValueTo() {
        ShowErrorEnterValueToCommand command = new ShowErrorEnterValueToCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorEnterValueTo();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Paired with hideLoadingSwap, and both are one-shot. If both are called while detached, they
     * replay in queue order and the later one sets the final state.
     */
    @Override
    public void showLoadingSwap() {
        ShowLoadingSwapCommand command = new ShowLoadingSwapCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showLoadingSwap();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt for a missing destination wallet.
     */
    @Override
    public void showErrorSelectWalletTo() {
        ShowErrorSelectWalletToCommand command = new ShowErrorSelectWalletToCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorSelectWalletTo();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Kept for replay. A second call with another coin replaces the queued command, so a new view
     * receives only the latest source coin.
     */
    @Override
    public void showWalletFrom(Coin coin) {
        ShowWalletFromCommand command = new ShowWalletFromCommand(coin);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showWalletFrom(coin);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * If showLoading and then hideLoading are called while no view is attached, both stay queued
     * and replay in that order, ending with loading hidden. If a view is attached, each runs at
     * once and is dropped.
     */
    @Override
    public void showLoading() {
        ShowLoadingCommand command = new ShowLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showLoading();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Unlike the other error methods here, which are one-shot, this uses AddToEndSingleStrategy.
     * The command and its retry callback therefore stay queued, and the same callback instance is
     * given to every view that attaches until another ShowErrorCommand replaces it.
     */
    @Override
    public void showError(Function0<Unit> callback) {
        ShowErrorCommand command = new ShowErrorCommand(callback);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showError(callback);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot; see showLoading for how a detached show and hide pair replays.
     */
    @Override
    public void hideLoading() {
        HideLoadingCommand command = new HideLoadingCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.hideLoading();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot. Once it has been delivered, a view attaching later does not receive it again.
     */
    @Override
    public void closeView() {
        CloseViewCommand command = new CloseViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.closeView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * All four arguments are stored, and a new call replaces the queued rate. The command keeps
     * the token strings in fields named token and token2 and keeps rateType in rate.
     */
    @Override
    public void showRate(String token, String token2, BigDecimal amount, RateType rateType) {
        ShowRateCommand command = new ShowRateCommand(token, token2, amount, rateType);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showRate(token, token2, amount, rateType);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt.
     */
    @Override
    public void showErrorNotEnoughMoney() {
        ShowErrorNotEnoughMoneyCommand command = new ShowErrorNotEnoughMoneyCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorNotEnoughMoney();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Kept for replay. Because it is its own class, it does not remove queued min or max message
     * commands. Replay runs them all in queue order, so the outcome depends on which was called
     * last.
     */
    @Override
    public void hideMessages() {
        HideMessagesCommand command = new HideMessagesCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.hideMessages();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot; see showLoadingSwap for the paired case.
     */
    @Override
    public void hideLoadingSwap() {
        HideLoadingSwapCommand command = new HideLoadingSwapCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.hideLoadingSwap();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt for a missing source wallet.
     */
    @Override
    public void showErrorSelectWalletFrom() {
        ShowErrorSelectWalletFromCommand command = new ShowErrorSelectWalletFromCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorSelectWalletFrom();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * The message string is passed through unchanged and is delivered once.
     */
    @Override
    public void showErrorWalletSyncInProgress(String message) {
        ShowErrorWalletSyncInProgressCommand command = new ShowErrorWalletSyncInProgressCommand(message);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorWalletSyncInProgress(message);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt.
     */
    @Override
    public void showUnknownError() {
        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showUnknownError();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Only the latest value and currency pair stays queued. The command stores them in fields
     * named token and token2.
     */
    @Override
    public void showValueFiat(BigDecimal value, String currency) {
        ShowValueFiatCommand command = new ShowValueFiatCommand(value, currency);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showValueFiat(value, currency);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot. The coin is kept in a command field named txResult.
     */
    @Override
    public void showFailedTxScreen(Coin coin) {
        ShowFailedTxScreenCommand command = new ShowFailedTxScreenCommand(coin);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showFailedTxScreen(coin);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt.
     */
    @Override
    public void showErrorEnterFee() {
        ShowErrorEnterFeeCommand command = new ShowErrorEnterFeeCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorEnterFee();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Destination counterpart of showWalletFrom; only the latest coin is replayed.
     */
    @Override
    public void showWalletTo(Coin coin) {
        ShowWalletToCommand command = new ShowWalletToCommand(coin);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showWalletTo(coin);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, so the success view for a transaction is not shown again to a view that attaches
     * after delivery.
     */
    @Override
    public void showSuccessView(ExchangeTransaction exchangeTransaction) {
        ShowSuccessViewCommand command = new ShowSuccessViewCommand(exchangeTransaction);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showSuccessView(exchangeTransaction);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot error prompt.
     */
    @Override
    public void showErrorNotEnoughMoneyForFee() {
        ShowErrorNotEnoughMoneyForFeeCommand command = new ShowErrorNotEnoughMoneyForFeeCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showErrorNotEnoughMoneyForFee();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * The command class is named ActivateTonDialogCommand, not after this method, but its tag and
     * its apply both use showActivateTonDialog. It is delivered once.
     */
    @Override
    public void showActivateTonDialog(TonWallet tonWallet) {
        ActivateTonDialogCommand command = new ActivateTonDialogCommand(tonWallet);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showActivateTonDialog(tonWallet);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * Kept for replay together with its callback, so each view that attaches is asked again. It
     * stays queued until another ShowKycRequestCommand replaces it.
     */
    @Override
    public void showKycRequest(Function0<Unit> callback) {
        ShowKycRequestCommand command = new ShowKycRequestCommand(callback);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showKycRequest(callback);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, so the address is opened at most once per queued command and not again when a view
     * reattaches.
     */
    @Override
    public void openUrl(String url) {
        OpenUrlCommand command = new OpenUrlCommand(url);
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.openUrl(url);
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * One-shot, like showFixedRatesInfoView.
     */
    @Override
    public void showFloatingRatesInfoView() {
        ShowFloatingRatesInfoViewCommand command = new ShowFloatingRatesInfoViewCommand();
        mViewCommands.beforeApply(command);
        if (mViews != null && !mViews.isEmpty()) {
            for (ExchangeView view : mViews) {
                view.showFloatingRatesInfoView();
            }
            mViewCommands.afterApply(command);
        }
    }

    /**
     * The first argument to super is the command's tag, matching the view method name. The second
     * names the strategy class the queue uses for it. The command classes are inner, not static,
     * so each instance also holds a reference to this enclosing view state.
     */
    public class ActivateTonDialogCommand extends ViewCommand<ExchangeView> {
        public ActivateTonDialogCommand(TonWallet tonWallet) {
            super("showActivateTonDialog", OneExecutionStateStrategy.class);
            params = tonWallet;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showActivateTonDialog(params);
        }

        /**
         * Named params but holds the single TonWallet. Because it is final, every replay uses the
         * wallet given when the command was created.
         */
        public final TonWallet params;
    }

    /**
     * Carries no data, so apply just repeats the call.
     */
    public class CloseViewCommand extends ViewCommand<ExchangeView> {
        public CloseViewCommand() {
            super("closeView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.closeView();
        }

    }

    /**
     * Used with AddToEndSingleStrategy, so at most one of these sits in the queue at a time.
     */
    public class SelectWalletToCommand extends ViewCommand<ExchangeView> {
        public SelectWalletToCommand(List<? extends WalletListItem> list) {
            super("selectWalletTo", AddToEndSingleStrategy.class);
            wallets = list;
        }

        @Override
        public void apply(ExchangeView view) {
            view.selectWalletTo(wallets);
        }

        /**
         * Final reference to the list exactly as it was passed in.
         */
        public final List<? extends WalletListItem> wallets;
    }

    /**
     * One-shot command with no arguments.
     */
    public class HideLoadingSwapCommand extends ViewCommand<ExchangeView> {
        public HideLoadingSwapCommand() {
            super("hideLoadingSwap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideLoadingSwap();
        }

    }

    /**
     * Keeps the coin for a failed-transaction screen under the name txResult.
     */
    public class ShowFailedTxScreenCommand extends ViewCommand<ExchangeView> {
        public ShowFailedTxScreenCommand(Coin coin) {
            super("showFailedTxScreen", OneExecutionStateStrategy.class);
            txResult = coin;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showFailedTxScreen(txResult);
        }

        /**
         * Holds a Coin despite its name; apply passes it straight to showFailedTxScreen.
         */
        public final Coin txResult;
    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorEnterFeeCommand extends ViewCommand<ExchangeView> {
        public ShowErrorEnterFeeCommand() {
            super("showErrorEnterFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorEnterFee();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowFixedRatesInfoViewCommand extends ViewCommand<ExchangeView> {
        public ShowFixedRatesInfoViewCommand() {
            super("showFixedRatesInfoView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showFixedRatesInfoView();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowUnknownErrorCommand extends ViewCommand<ExchangeView> {
        public ShowUnknownErrorCommand() {
            super("showUnknownError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showUnknownError();
        }

    }

    /**
     * The field holding the transaction is named view, so apply names its parameter exchangeView
     * to keep the field from being shadowed.
     */
    public class ShowSuccessViewCommand extends ViewCommand<ExchangeView> {
        public ShowSuccessViewCommand(ExchangeTransaction exchangeTransaction) {
            super("showSuccessView", OneExecutionStateStrategy.class);
            view = exchangeTransaction;
        }

        @Override
        public void apply(ExchangeView exchangeView) {
            exchangeView.showSuccessView(view);
        }

        /**
         * The ExchangeTransaction handed to showSuccessView on delivery.
         */
        public final ExchangeTransaction view;
    }

    /**
     * Source-side twin of SelectWalletToCommand, with its own class so that the two do not replace
     * each other.
     */
    public class SelectWalletFromCommand extends ViewCommand<ExchangeView> {
        public SelectWalletFromCommand(List<? extends WalletListItem> list) {
            super("selectWalletFrom", AddToEndSingleStrategy.class);
            wallets = list;
        }

        @Override
        public void apply(ExchangeView view) {
            view.selectWalletFrom(wallets);
        }

        public final List<? extends WalletListItem> wallets;
    }

    /**
     * Replaced by the next showWalletTo call, so only one destination coin is queued.
     */
    public class ShowWalletToCommand extends ViewCommand<ExchangeView> {
        public ShowWalletToCommand(Coin coin) {
            super("showWalletTo", AddToEndSingleStrategy.class);
            wallet = coin;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showWalletTo(wallet);
        }

        /**
         * The coin given to showWalletTo.
         */
        public final Coin wallet;
    }

    /**
     * Keeps the latest balance for replay.
     */
    public class ShowAvailableBalanceCommand extends ViewCommand<ExchangeView> {
        public ShowAvailableBalanceCommand(BigDecimal availableBalance) {
            super("showAvailableBalance", AddToEndSingleStrategy.class);
            balance = availableBalance;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showAvailableBalance(balance);
        }

        /**
         * Final, so it cannot change once it is queued; BigDecimal values are immutable as well.
         */
        public final BigDecimal balance;
    }

    /**
     * Stores the confirmation callback, which is reused for each view that attaches while the
     * command is queued.
     */
    public class ShowKycRequestCommand extends ViewCommand<ExchangeView> {
        public ShowKycRequestCommand(Function0<Unit> onConfirm) {
            super("showKycRequest", AddToEndSingleStrategy.class);
            callback = onConfirm;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showKycRequest(callback);
        }

        /**
         * Passed unchanged to showKycRequest.
         */
        public final Function0<Unit> callback;
    }

    /**
     * The fields are set in a different order from the parameters, but each goes to its matching
     * field, and apply passes amount before currency.
     */
    public class ShowMinAmountMessageCommand extends ViewCommand<ExchangeView> {
        public ShowMinAmountMessageCommand(BigDecimal minAmount, String currencyName) {
            super("showMinAmountMessage", AddToEndSingleStrategy.class);
            currency = currencyName;
            amount = minAmount;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showMinAmountMessage(amount, currency);
        }

        /**
         * Minimum amount shown by the message.
         */
        public final BigDecimal amount;
        /**
         * Currency name shown with the amount.
         */
        public final String currency;
    }

    /**
     * One-shot command carrying only the message text.
     */
    public class ShowErrorWalletSyncInProgressCommand extends ViewCommand<ExchangeView> {
        public ShowErrorWalletSyncInProgressCommand(String text) {
            super("showErrorWalletSyncInProgress", OneExecutionStateStrategy.class);
            message = text;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorWalletSyncInProgress(message);
        }

        /**
         * Text passed unchanged to showErrorWalletSyncInProgress.
         */
        public final String message;
    }

    /**
     * Maps the four parameters onto differently named fields, and apply restores the original
     * argument order: token, token2, amount, rate.
     */
    public class ShowRateCommand extends ViewCommand<ExchangeView> {
        public ShowRateCommand(String fromToken, String toToken, BigDecimal rateAmount, RateType rateType) {
            super("showRate", AddToEndSingleStrategy.class);
            token = fromToken;
            token2 = toToken;
            amount = rateAmount;
            rate = rateType;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showRate(token, token2, amount, rate);
        }

        /**
         * Holds the rateType argument.
         */
        public final RateType rate;
        /**
         * Holds the first token string.
         */
        public final String token;
        /**
         * Holds the second token string.
         */
        public final String token2;
        /**
         * Holds the rate amount.
         */
        public final BigDecimal amount;
    }

    /**
     * Replay-kept command with no arguments.
     */
    public class HideMessagesCommand extends ViewCommand<ExchangeView> {
        public HideMessagesCommand() {
            super("hideMessages", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideMessages();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorEnterValueCommand extends ViewCommand<ExchangeView> {
        public ShowErrorEnterValueCommand() {
            super("showErrorEnterValue", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorEnterValue();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class HideLoadingCommand extends ViewCommand<ExchangeView> {
        public HideLoadingCommand() {
            super("hideLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideLoading();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorNotEnoughMoneyForFeeCommand extends ViewCommand<ExchangeView> {
        public ShowErrorNotEnoughMoneyForFeeCommand() {
            super("showErrorNotEnoughMoneyForFee", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorNotEnoughMoneyForFee();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowLoadingSwapCommand extends ViewCommand<ExchangeView> {
        public ShowLoadingSwapCommand() {
            super("showLoadingSwap", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showLoadingSwap();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorMinAmountCommand extends ViewCommand<ExchangeView> {
        public ShowErrorMinAmountCommand() {
            super("showErrorMinAmount", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorMinAmount();
        }

    }

    /**
     * Mirrors ShowMinAmountMessageCommand but is a separate class, so both can be queued together.
     */
    public class ShowMaxAmountMessageCommand extends ViewCommand<ExchangeView> {
        public ShowMaxAmountMessageCommand(BigDecimal maxAmount, String currencyName) {
            super("showMaxAmountMessage", AddToEndSingleStrategy.class);
            amount = maxAmount;
            currency = currencyName;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showMaxAmountMessage(amount, currency);
        }

        /**
         * Currency name shown with the maximum.
         */
        public final String currency;
        /**
         * Maximum amount shown by the message.
         */
        public final BigDecimal amount;
    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorQuoteExpiredCommand extends ViewCommand<ExchangeView> {
        public ShowErrorQuoteExpiredCommand() {
            super("showErrorQuoteExpired", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorQuoteExpired();
        }

    }

    /**
     * Only the latest source amount and flag are replayed.
     */
    public class ShowValueFromCommand extends ViewCommand<ExchangeView> {
        public ShowValueFromCommand(BigDecimal value, boolean update) {
            super("showValueFrom", AddToEndSingleStrategy.class);
            amount = value;
            updateAmount = update;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showValueFrom(amount, updateAmount);
        }

        /**
         * Source amount passed to showValueFrom.
         */
        public final BigDecimal amount;
        /**
         * Flag replayed as it was given on the original call.
         */
        public final boolean updateAmount;
    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorNotEnoughMoneyCommand extends ViewCommand<ExchangeView> {
        public ShowErrorNotEnoughMoneyCommand() {
            super("showErrorNotEnoughMoney", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorNotEnoughMoney();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowLoadingCommand extends ViewCommand<ExchangeView> {
        public ShowLoadingCommand() {
            super("showLoading", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showLoading();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowQuoteReceiveErrorCommand extends ViewCommand<ExchangeView> {
        public ShowQuoteReceiveErrorCommand() {
            super("showQuoteReceiveError", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showQuoteReceiveError();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowFloatingRatesInfoViewCommand extends ViewCommand<ExchangeView> {
        public ShowFloatingRatesInfoViewCommand() {
            super("showFloatingRatesInfoView", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showFloatingRatesInfoView();
        }

    }

    /**
     * Kept for replay, unlike most commands without arguments here, which are one-shot.
     */
    public class HideErrorCommand extends ViewCommand<ExchangeView> {
        public HideErrorCommand() {
            super("hideError", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideError();
        }

    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorEnterValueToCommand extends ViewCommand<ExchangeView> {
        public ShowErrorEnterValueToCommand() {
            super("showErrorEnterValueTo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorEnterValueTo();
        }

    }

    /**
     * Stores the address so that a detached call can still be delivered once, when a view
     * attaches.
     */
    public class OpenUrlCommand extends ViewCommand<ExchangeView> {
        public OpenUrlCommand(String link) {
            super("openUrl", OneExecutionStateStrategy.class);
            url = link;
        }

        @Override
        public void apply(ExchangeView view) {
            view.openUrl(url);
        }

        /**
         * Address passed unchanged to openUrl.
         */
        public final String url;
    }

    /**
     * Kept for replay; see hideRateLabel for how it is ordered against ShowRateCommand.
     */
    public class HideRateLabelCommand extends ViewCommand<ExchangeView> {
        public HideRateLabelCommand() {
            super("hideRateLabel", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.hideRateLabel();
        }

    }

    /**
     * Source-side twin of ShowWalletToCommand.
     */
    public class ShowWalletFromCommand extends ViewCommand<ExchangeView> {
        public ShowWalletFromCommand(Coin coin) {
            super("showWalletFrom", AddToEndSingleStrategy.class);
            wallet = coin;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showWalletFrom(wallet);
        }

        /**
         * The coin given to showWalletFrom.
         */
        public final Coin wallet;
    }

    /**
     * Despite their names, token holds the BigDecimal value and token2 holds the currency string.
     * apply passes them in that order.
     */
    public class ShowValueFiatCommand extends ViewCommand<ExchangeView> {
        public ShowValueFiatCommand(BigDecimal value, String currency) {
            super("showValueFiat", AddToEndSingleStrategy.class);
            token = value;
            token2 = currency;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showValueFiat(token, token2);
        }

        /**
         * The currency string.
         */
        public final String token2;
        /**
         * The value to show.
         */
        public final BigDecimal token;
    }

    /**
     * One-shot command with no arguments.
     */
    public class OpenFloatRatesUrlCommand extends ViewCommand<ExchangeView> {
        public OpenFloatRatesUrlCommand() {
            super("openFloatRatesUrl", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.openFloatRatesUrl();
        }

    }

    /**
     * Destination-side twin of ShowValueFromCommand.
     */
    public class ShowValueToCommand extends ViewCommand<ExchangeView> {
        public ShowValueToCommand(BigDecimal value, boolean update) {
            super("showValueTo", AddToEndSingleStrategy.class);
            amount = value;
            updateAmount = update;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showValueTo(amount, updateAmount);
        }

        /**
         * Destination amount passed to showValueTo.
         */
        public final BigDecimal amount;
        /**
         * Flag replayed as it was given on the original call.
         */
        public final boolean updateAmount;
    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorSelectWalletToCommand extends ViewCommand<ExchangeView> {
        public ShowErrorSelectWalletToCommand() {
            super("showErrorSelectWalletTo", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorSelectWalletTo();
        }

    }

    /**
     * The only error command here kept with AddToEndSingleStrategy. It stores the retry callback,
     * which is handed to each view that attaches later.
     */
    public class ShowErrorCommand extends ViewCommand<ExchangeView> {
        public ShowErrorCommand(Function0<Unit> onRetry) {
            super("showError", AddToEndSingleStrategy.class);
            callback = onRetry;
        }

        @Override
        public void apply(ExchangeView view) {
            view.showError(callback);
        }

        /**
         * Reused unchanged for every replay while the command stays queued.
         */
        public final Function0<Unit> callback;
    }

    /**
     * One-shot command with no arguments.
     */
    public class ShowErrorSelectWalletFromCommand extends ViewCommand<ExchangeView> {
        public ShowErrorSelectWalletFromCommand() {
            super("showErrorSelectWalletFrom", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(ExchangeView view) {
            view.showErrorSelectWalletFrom();
        }

    }

}
