/*
 * Drives the exchange form: loadData fetches the service's currencies and the user's wallets,
 * picks a pair and loads its floating and fixed limits. Each typed amount is then checked against
 * those limits and the balance, and priced by a quote from the service. Typing on one side fills
 * the other, and only the latest quote request stays alive. onNextClicked turns the quote into an
 * order, whose pay-in the sending coin's sender broadcasts before the service is told its hash.
 * The limits, quote and state fields are shared by these steps and reset when the pair changes.
 */
package app.exchange;

import android.os.Bundle;

import app.base.mvp.BasePresenter;
import app.bch.transaction.BchTransactionBroadcaster;
import app.bnb.send.BnbTransferSender;
import app.bitcoin.send.TransactionPusher;
import app.di.AppComponent;
import app.doge.history.DogeBroadcastService;
import app.exchange.model.DefaultWallets;
import app.exchange.model.ExchangeData;
import app.exchange.model3.RateType;
import app.exchange.transactions.AssetCurrencyLoader;
import app.exchange.transactions.ExchangeDeps;
import app.exchange2.ExchangeCurrWithAsset;
import app.exchange2.ExchangeLimits;
import app.exchange2.ExchangeOrder;
import app.exchange2.ExchangeQuote;
import app.exchange2.ExchangeTransaction;
import app.wallet.eth.WalletSyncFetcher;
import app.wallet.fee.Fee;
import app.wallet.model2.Optional;
import app.wallet.model3.BnbWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.TonWallet;
import app.wallet.usecase.WalletsUseCase;

import com.dordeza.android.App;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * The exchange form's presenter (the form's screen, its consumers and mappers call it by this name
 * and by {@code ExchangeFormPresenter}): the pair of wallets, the exchange service's limits and
 * quotes for the amount typed, the checks of minimum and balance, the order and its pay-in.
 */
public class ExchangePresenter extends BasePresenter<ExchangeView> {

    /** Where the form stands: data loads only from IDLE. */
    public enum ExchangeState { IDLE, LOADING, READY, EXCHANGING }

    /** The amount field the user typed in last. */
    public enum FocusedField { FROM, TO }

    /**
     * The wallets the screen was opened with; they stay fixed while fromWallet and toWallet follow
     * loadData, the pickers and the swap.
     */
    public final Coin initialFromWallet;
    public final Coin initialToWallet;
    public Coin fromWallet;
    public Coin toWallet;
    /**
     * LOADING while loadData runs, READY after data arrives or the manual-send dialog shows, IDLE
     * after a load error, EXCHANGING from order creation on.
     */
    public ExchangeState state = ExchangeState.IDLE;
    /**
     * Set by setFromValue and setToValue; resetAmounts and applyFocus take a value of this type to
     * pick a side.
     */
    public FocusedField focusedField = FocusedField.FROM;
    /**
     * False when a setter runs with force (the presenter refilling a field itself), true when the
     * user typed.
     */
    public boolean isUserInput;
    /**
     * Whether the screen is resumed, as setOnResume reports it; deferAction reads it.
     */
    public boolean onResume;
    /**
     * The last action deferred while paused; a newer deferral replaces it, and an action run while
     * resumed clears it.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> pendingAction;

    /**
     * The amount to send in the sending coin's units; zero when the field is empty or unparsable.
     */
    public BigDecimal valueFrom = BigDecimal.ZERO;
    /**
     * The amount to receive, filled by a send-side quote or typed by the user.
     */
    public BigDecimal mValueTo = BigDecimal.ZERO;
    /** The floating-rate limits of the pair, and the fixed-rate ones (which alone have a maximum). */
    public ExchangeLimits fromLimit;
    public ExchangeLimits toLimit;
    /**
     * The last quote received; null before any, after a failed request and after a pair change,
     * and onNextClicked submits nothing without it.
     */
    public ExchangeQuote quote;
    /**
     * The service's currencies from loadData; walletItems and supported read them, so they rely on
     * loadData having succeeded.
     */
    public List<ExchangeCurrWithAsset> currencies;
    public Fee exchangeFee;
    /**
     * The fee chosen for the pay-in; when null, showExchangeFinalStep estimates one for the
     * amount.
     */
    public Fee mSelectedFee;
    /** Each coin's send fee from its fee list or node: the pay-in's fee where none was chosen. */
    public app.wallet.usecase.WalletFeeCalculator calculateWalletFeeUseCase;

    public ExchangeDeps exchangeDeps;
    public TransactionPusher sendBtcUseCase;
    public BchTransactionBroadcaster sendBchUseCase;
    public DogeBroadcastService dogePayUseCase;
    public BnbTransferSender sendBnbUseCase;
    public app.brilenor.tx.build.BtcvTxBroadcaster payBtcvUseCase;
    public WalletSyncFetcher getEthWalletUseCase;
    public final WalletsUseCase walletsUseCase;
    public final AssetCurrencyLoader currencyLoader;
    private final AppComponent component;
    /**
     * The quote request in flight; disposing it before a new one stops an older reply from
     * overwriting the amounts of a newer input.
     */
    private Disposable quoteRequest;

    /**
     * Every sender and loader comes from the app component at construction, the broadcasters each
     * on a Retrofit API interface of their chain.
     */
    public ExchangePresenter(Coin initialFromWallet, Coin initialToWallet) {
        this.initialFromWallet = initialFromWallet;
        this.initialToWallet = initialToWallet;
        component = App.getAppComponent();
        exchangeDeps = new ExchangeDeps(component.exchangeGatewayProvider.get());
        walletsUseCase = component.walletsUseCase.get();
        currencyLoader = new AssetCurrencyLoader(exchangeDeps.exchangeGateway, component.getAssetsUseCase.get());
        sendBtcUseCase = new TransactionPusher(component.retrofit.get().create(app.btc.proxy.BtcProxyApi.class));
        sendBchUseCase = new BchTransactionBroadcaster(component.retrofit.get().create(app.bch.proxy.BchProxyApi.class));
        dogePayUseCase = new DogeBroadcastService(component.retrofit.get().create(app.network.doge.api.DogeApi.class));
        getEthWalletUseCase = component.provideWalletUseCase();
        payBtcvUseCase = new app.brilenor.tx.build.BtcvTxBroadcaster(component.retrofit.get().create(app.btc.api.BtcApi.class));
        calculateWalletFeeUseCase = component.provideWalletFeeCalculator();
        sendBnbUseCase = new BnbTransferSender(component.bnbGateway.get(), component.keyChain.get(), component.retrofit.get().create(app.bnb.api.BnbApi.class));
    }

    public app.analytics.AnalyticsTracker getAnalyticsTracker() {
        return analytics;
    }

    /**
     * valueFrom under the getter and setter name mValueFrom.
     */
    public BigDecimal getMValueFrom() {
        return valueFrom;
    }

    public void setMValueFrom(BigDecimal value) {
        valueFrom = value;
    }

    public void setOnResume(boolean resumed) {
        onResume = resumed;
    }

    /** An action asked for while the screen was paused runs once it is back. */
    public void deferAction(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        // Runs at once when resumed; otherwise keeps the action, replacing any earlier one.
        if (onResume) {
            pendingAction = null;
            action.invoke();
        } else {
            pendingAction = action;
        }
    }

    /**
     * Every call asks the user id source again; fetchExchangeData, submitExchange and
     * markOrderPaid each begin with it.
     */
    private Single<String> userId() {
        return component.userIdSource.get().invoke();
    }

    /** The currencies the service takes, the wallets that hold them, the pair and its limits. */
    public void loadData() {
        // LOADING before any request; the success path sets READY and the error path IDLE.
        state = ExchangeState.LOADING;
        view.showLoading();
        addDisposable(currencyLoader.loadAssets()
                .<Object>flatMap(list -> {
                    // Stored before the wallet list is filtered, since supported() filters by
                    // these currencies.
                    currencies = list;
                    // Only the first emission of the wallet list is used; it is cut down to
                    // supported wallets, then the pair selector and the resolver (given this
                    // presenter and the currencies) yield the DefaultWallets read below.
                    return walletsUseCase.getWallets(true, false).firstOrError()
                            .map(this::supported)
                            .map(DefaultWalletPairSelector.INSTANCE)
                            .map(new WalletPairResolver<>(this, list));
                })
                .<ExchangeData>flatMap(pair -> {
                    DefaultWallets wallets = (DefaultWallets) pair;
                    Single<ExchangeData> data;
                    fromWallet = wallets.walletFrom;
                    toWallet = wallets.walletTo;
                    // With either side missing no limits are requested: an ExchangeData of nulls
                    // clears both limits, so no minimum or maximum applies.
                    data = fromWallet == null || toWallet == null ? Single.just(new ExchangeData(null, null, null))
                            : fetchExchangeData(fromWallet, toWallet);
                    return data;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    applyExchangeData(this, (ExchangeData) data);
                    state = ExchangeState.READY;
                    view.hideLoading();
                    view.setFromWallet(fromWallet);
                    view.setToWallet(toWallet);
                    // A missing sending wallet shows a zero balance.
                    view.showAvailableBalance(fromWallet == null ? BigDecimal.ZERO : fromWallet.getCoinBalance());
                }, error -> {
                    // Back to IDLE, so loadCurrencies can start the load again.
                    state = ExchangeState.IDLE;
                    new LoadErrorHandler<>(this).accept(error);
                }));
    }

    /** The service's fixed-rate pairs of the currency, and the pair's floating and fixed limits. */
    public Single<ExchangeData> fetchExchangeData(Coin from, Coin to) {
        String fromCode = from.getShortName();
        String toCode = to.getShortName();
        // The three requests run together; a failure of the fixed-rate limits is turned into a
        // value by EmptyOnErrorMapper, so a pair without fixed rates still loads, while a failed
        // pair list or floating-limit request fails the whole result.
        return userId().flatMap(user -> Single.zip(
                exchangeDeps.exchangeGateway.getExchangePairs(fromCode),
                exchangeDeps.exchangeGateway.getLimits(user, fromCode, toCode, RateType.DYNAMIC),
                exchangeDeps.exchangeGateway.getLimits(user, fromCode, toCode, RateType.FIXED)
                        .map(ClientResultWrapper.INSTANCE).onErrorReturn(EmptyOnErrorMapper.INSTANCE),
                ExchangeParamsCombiner.INSTANCE));
    }

    /**
     * Overwrites both limits, with null too, so a pair that has no fixed limits also drops the
     * maximum.
     */
    public static void applyExchangeData(ExchangePresenter presenter, ExchangeData data) {
        presenter.fromLimit = data.dynamicLimits;
        presenter.toLimit = data.fixedLimits;
    }

    /**
     * The fixed-rate minimum wins when fixed limits exist: a fixed minimum of 0.01 and a floating
     * one of 0.005 give 0.01; with no fixed limits the floating one applies, and with neither no
     * minimum is checked.
     */
    private BigDecimal minAmount() {
        ExchangeLimits limits = toLimit != null ? toLimit : fromLimit;
        return limits == null ? null : limits.minAmount;
    }

    /**
     * Only fixed limits carry a maximum; without them the amount has no upper bound here.
     */
    private BigDecimal maxAmount() {
        return toLimit == null ? null : toLimit.maxAmount;
    }

    private static BigDecimal parse(String value) {
        try {
            // A comma counts as the decimal point: "1,5" gives 1.5, while "1,000.5" becomes
            // "1.000.5", fails to parse and gives zero like any other bad text.
            return value.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(value.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    /** The amount to send: its limits are checked and the service's quote fills the amount received. */
    public void setFromValue(String value, boolean force) {
        focusedField = FocusedField.FROM;
        // force marks a refill by the presenter rather than typing.
        isUserInput = !force;
        valueFrom = parse(value);
        view.onInputRequested();
        view.hideMessages();
        // Without both wallets the amount is only stored.
        if (fromWallet == null || toWallet == null) return;
        // A zero amount clears the receive side without asking for a quote.
        if (valueFrom.signum() == 0) {
            mValueTo = BigDecimal.ZERO;
            view.updateToAmount(BigDecimal.ZERO, true);
            return;
        }
        // An amount out of limits or over the balance shows its message and requests no quote.
        if (!checkAmount(valueFrom)) return;
        startFromQuotePolling(fromWallet, toWallet, valueFrom);
    }

    /** The amount to receive: the service's quote for it fills the amount to send. */
    public void setToValue(String value, boolean force) {
        focusedField = FocusedField.TO;
        isUserInput = !force;
        mValueTo = parse(value);
        view.onInputRequested();
        // The receive amount is not checked against limits or balance; zero or a missing wallet
        // leaves the send side as it was.
        if (fromWallet == null || toWallet == null || mValueTo.signum() == 0) return;
        startToQuotePolling(toWallet, fromWallet, mValueTo);
    }

    public void setValueTo(BigDecimal amount, boolean update) {
        mValueTo = amount;
        view.updateToAmount(amount, update);
    }

    public static void showFromAmount(ExchangePresenter presenter, BigDecimal amount, boolean update) {
        presenter.valueFrom = amount;
        presenter.view.updateFromAmount(amount, update);
    }

    /** Refuses an amount under the pair's minimum, over its maximum or over the wallet's balance. */
    private boolean checkAmount(BigDecimal amount) {
        // Checks run minimum, maximum, then balance, and stop at the first failure: with minimum
        // 0.01 and amount 0.005 only the minimum message shows, even if the balance is also short.
        BigDecimal min = minAmount();
        if (min != null && amount.compareTo(min) < 0) {
            view.showMinValue(min, fromWallet.getShortName());
            return false;
        }
        BigDecimal max = maxAmount();
        if (max != null && amount.compareTo(max) > 0) {
            view.showMaxValue(max, fromWallet.getShortName());
            return false;
        }
        // An amount equal to the balance passes; only a larger one fails.
        if (amount.compareTo(fromWallet.getCoinBalance()) > 0) {
            view.showBalanceError();
            return false;
        }
        return true;
    }

    /**
     * The send amount goes in the price summary's third argument and null in the fourth; the
     * reply's amount is what will be received.
     */
    public void startFromQuotePolling(Coin from, Coin to, BigDecimal amount) {
        requestQuote(exchangeDeps.exchangeGateway.getPriceSummary(from.getShortName(), to.getShortName(), amount, null), from, to, amount, true);
    }

    /**
     * Takes the receiving wallet first; the wanted amount goes in the fourth argument, and the
     * reply's amount is what must be sent.
     */
    public void startToQuotePolling(Coin to, Coin from, BigDecimal amount) {
        requestQuote(exchangeDeps.exchangeGateway.getPriceSummary(from.getShortName(), to.getShortName(), null, amount), from, to, amount, false);
    }

    private void requestQuote(Single<ExchangeQuote> request, Coin from, Coin to, BigDecimal amount, boolean fromSide) {
        if (quoteRequest != null) quoteRequest.dispose();
        // The opposite field is blanked with null while the quote is awaited.
        if (fromSide) view.updateToAmount(null, true); else view.updateFromAmount(null, true);
        quoteRequest = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    quote = result;
                    BigDecimal sent = fromSide ? amount : result.amount;
                    BigDecimal received = fromSide ? result.amount : amount;
                    if (fromSide) setValueTo(received, true); else showFromAmount(this, sent, true);
                    // The rate is received per sent unit to 8 places, HALF_DOWN: 0.123456785
                    // received for 1 sent shows 0.12345678; a zero sent amount skips it, which
                    // avoids a division by zero.
                    if (sent.signum() > 0) {
                        view.updateRate(from.getShortName(), to.getShortName(), received.divide(sent, 8, RoundingMode.HALF_DOWN), result.rateType);
                    }
                }, error -> {
                    error.printStackTrace();
                    // A failed quote clears quote, so the order cannot go ahead, and shows zero on
                    // the opposite side.
                    quote = null;
                    if (fromSide) view.updateToAmount(BigDecimal.ZERO, true); else view.updateFromAmount(BigDecimal.ZERO, true);
                    view.showQuoteError();
                });
        // Also kept with the presenter's other subscriptions.
        addDisposable(quoteRequest);
    }

    public void resetAmounts(FocusedField field) {
        // Zeroes the side opposite the given field.
        if (field == FocusedField.FROM) setValueTo(BigDecimal.ZERO, true); else showFromAmount(this, BigDecimal.ZERO, true);
    }

    public void applyFocus(FocusedField field) {
        // Re-runs the field's setter with its stored amount as a forced refill, so limits are
        // checked again and a fresh quote is asked for.
        if (field == FocusedField.FROM) setFromValue(valueFrom.toPlainString(), true); else setToValue(mValueTo.toPlainString(), true);
    }

    public void loadFromWallets() {
        view.showWalletsFrom(walletItems(toWallet));
    }

    public void loadToWallets() {
        view.showWalletsTo(walletItems(fromWallet));
    }

    private List<app.exchange.model.WalletListItem> walletItems(Coin other) {
        List<app.exchange.model.WalletListItem> items = new java.util.ArrayList<>();
        // Waits on the calling thread for the first emission of the wallet list.
        List<Coin> wallets = walletsUseCase.getWallets(true, false).blockingFirst();
        for (Coin coin : supported(wallets)) {
            // A wallet the same as the other side's is left out, so a pair never uses one wallet
            // twice.
            if (other == null || !coin.isSameAs(other)) items.add(new app.exchange.model.WalletListItem.SelectableWallet.AddedWallet(coin, false));
        }
        // the service's coins without a wallet: made on pick (ExchangeSearchPresenter); EOS and its tokens, whose wallets
        // need an EOS account (add-wallets makes it), are listed last as unavailable
        List<app.exchange.model.WalletListItem> unavailable = new java.util.ArrayList<>();
        for (ExchangeCurrWithAsset currency : currencies) {
            // A currency counts as held when its short name matches, ignoring case, the other
            // side's coin or any wallet; held ones are not offered again.
            boolean held = other != null && currency.asset.shortName.equalsIgnoreCase(other.getShortName());
            for (Coin coin : wallets) held |= currency.asset.shortName.equalsIgnoreCase(coin.getShortName());
            if (held) continue;
            if (currency.asset.family != app.model.tx.option.CoinType.EOS) {
                items.add(new app.exchange.model.WalletListItem.SelectableWallet.NotAddedWallet(currency.asset, "", 0, false));
            } else {
                unavailable.add(new app.exchange.model.WalletListItem.UnavailableWallet(currency.asset.name, currency.asset.shortName));
            }
        }
        // EOS-family currencies go after all other items.
        items.addAll(unavailable);
        return items;
    }

    /** The wallets whose coin the service takes (BTC first, then ETH, BCH, EOS and the others). */
    @SuppressWarnings("unchecked")
    private List<Coin> supported(List<Coin> wallets) {
        return (List<Coin>) new WalletFilter<>(currencies).apply(wallets);
    }

    public void onFromWalletSelected(Coin wallet) {
        fromWallet = wallet;
        onPairChanged();
    }

    public void onToWalletSelected(Coin wallet) {
        toWallet = wallet;
        onPairChanged();
    }

    /**
     * Drops the running request and the old quote, so no order can use the previous pair's price
     * until a new quote arrives.
     */
    private void onPairChanged() {
        if (quoteRequest != null) quoteRequest.dispose();
        quote = null;
        view.setFromWallet(fromWallet);
        view.setToWallet(toWallet);
        view.showAvailableBalance(fromWallet == null ? BigDecimal.ZERO : fromWallet.getCoinBalance());
        // Stops after showing the wallets when a side is empty.
        if (fromWallet == null || toWallet == null) return;
        view.showLoading();
        addDisposable(fetchExchangeData(fromWallet, toWallet).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    applyExchangeData(this, data);
                    view.hideLoading();
                    // A positive stored amount is re-run against the new limits and re-quoted;
                    // state is not changed here.
                    if (valueFrom.signum() > 0) setFromValue(valueFrom.toPlainString(), true);
                }, new LoadErrorHandler<>(this)));
    }

    /** Swaps the two sides. */
    public void refreshExchange() {
        // The stored amount stays as typed: sending 1 BTC for ETH becomes sending 1 ETH for BTC
        // after the swap.
        Coin from = fromWallet;
        fromWallet = toWallet;
        toWallet = from;
        onPairChanged();
    }

    public void loadCurrencies() {
        // Resets to IDLE first, then reloads currencies, wallets, pair and limits from the start.
        state = ExchangeState.IDLE;
        loadData();
    }

    /** The whole balance as the amount to send. */
    public void onAvailableBalanceClicked() {
        if (fromWallet == null) return;
        // The field and valueFrom are set first, then setFromValue parses the plain string and
        // runs the checks; the balance equals itself and passes, but the minimum or maximum can
        // still refuse it.
        showFromAmount(this, fromWallet.getCoinBalance(), true);
        setFromValue(fromWallet.getCoinBalance().toPlainString(), true);
    }

    public void onActivateTonClicked() {
        // Only a TON sending wallet records the event; otherwise nothing happens.
        if (fromWallet instanceof TonWallet) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "exchange");
            analytics.track("ton_activate", bundle);
        }
    }

    /** Checks the amount, then creates the order at the service with the quote in force. */
    public void onNextClicked() {
        if (fromWallet == null || toWallet == null) return;
        // An empty amount gets its own message before any limit is checked.
        if (valueFrom.signum() == 0) {
            view.showFromEmptyError();
            return;
        }
        // With a check failed, or no quote (none yet, a failed one, or one cleared by a pair
        // change), nothing is submitted.
        if (!checkAmount(valueFrom) || quote == null) return;
        submitExchange(this, fromWallet, toWallet, valueFrom, quote, false);
    }

    public static void submitExchange(ExchangePresenter presenter, Coin from, Coin to, BigDecimal amount, ExchangeQuote quote, boolean kycShown) {
        // State becomes EXCHANGING here; the manual-send path in showExchangeFinalStep sets READY.
        presenter.state = ExchangeState.EXCHANGING;
        presenter.view.showLoading();
        app.wallet.usecase.WalletAddressResolver addresses = presenter.component.getWalletAddressResolver();
        // User id, the receiving wallet's address (payout) and the sending wallet's address
        // (refund) are fetched together; the zipper returns the order request itself, which the
        // flatMap then runs. The quote's rate type and offer id tie the order to the quoted price.
        presenter.addDisposable(Single.zip(presenter.userId(), addresses.getWalletAddress(to), addresses.getWalletAddress(from),
                        (user, toAddress, refund) -> presenter.exchangeDeps.exchangeGateway.createExchange(user, from.getShortName(),
                                to.getShortName(), toAddress, amount, refund, quote.rateType, quote.offerId, null))
                .flatMap(order -> order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> showExchangeFinalStep(presenter, from, order, amount),
                        new ExchangeFailureReporter<>(presenter, from, to)));
    }

    /**
     * The order made: the wallet sends the amount to the order's pay-in address through the coin's sender
     * of the send confirmation (with the order's memo where the coin takes one; BTC, DOGE, BTCV and BCH built
     * from the wallet's unspent outputs, ETH and its tokens signed with the gas, each with the fee chosen, else
     * the one that the coin's fee list or node gives for the amount), and the pay-in is handed to the service.
     * A coin without a sender gets the order's details to send it by hand.
     */
    public static void showExchangeFinalStep(ExchangePresenter presenter, Coin coin, ExchangeOrder order, BigDecimal amount) {
        presenter.pendingOrder = order;
        // A chosen fee is used as is; otherwise the coin's fee is estimated for this amount.
        Single<Fee> chosenFee = presenter.mSelectedFee != null ? Single.just(presenter.mSelectedFee)
                : app.wallet.usecase.WalletFeeCalculator.estimateFee(presenter.calculateWalletFeeUseCase, coin, amount, false, "");
        // fee keeps only the amount; the ETH and token branches use chosenFee instead for gas
        // price and limit.
        Single<BigDecimal> fee = chosenFee.map(Fee::getFee);
        // Without an extra id the memo is empty; only the TON, EOS-family and BNB transfers pass
        // it on.
        String memo = order.payInExtraId == null ? "" : order.payInExtraId;
        Single<String> payIn = null;
        if (coin instanceof app.wallet.model3.EthWallet) {
            // The fee must be an EthFee here, or the cast fails the chain; the amount is scaled by
            // WEI_PER_ETHER and truncated to an integer.
            payIn = chosenFee.map(Fee.EthFee.class::cast).flatMap(value -> presenter.component.provideBcCoin().buildAndSendTransaction(value.getGasPrice(), value.getGasLimit(),
                    order.payInAddress, amount.multiply(new BigDecimal(app.model.tx.ChainConstants.WEI_PER_ETHER)).toBigInteger(), ((app.wallet.model3.EthWallet) coin).accountIndex));
        } else if (coin instanceof app.wallet.model3.EthToken) {
            app.wallet.model3.EthToken token = (app.wallet.model3.EthToken) coin;
            // Token amounts scale by 10 to the token's decimals and drop any remainder: 1.0000005
            // with 6 decimals sends 1000000.
            payIn = chosenFee.map(Fee.EthFee.class::cast).flatMap(value -> presenter.component.provideTokenMeta().buildTransfer(value.getGasPrice(), value.getGasLimit(),
                    order.payInAddress, amount.multiply(BigDecimal.TEN.pow(token.decimals)).toBigInteger(), token.contractAddress, token.accountIndex));
        } else if (coin instanceof app.wallet.model3.BchWallet) {
            // The first built transaction is broadcast through SendBchMapper, which requires the
            // presenter to be an ExchangeFormPresenter, as the cast shows.
            payIn = fee.flatMap(value -> presenter.component.provideBchTransactionFactory().buildTransaction(value, amount, order.payInAddress)
                    .flatMapSingle(new SendBchMapper<>((ExchangeFormPresenter) presenter)).firstOrError()).map(String.class::cast);
        } else if (coin instanceof app.wallet.model3.XdcWallet) {
            // Neither fee nor memo is passed; the amount is scaled by WEI_PER_ETHER.
            payIn = presenter.component.provideTonToken().sendTransfer(order.payInAddress, amount.multiply(new BigDecimal(app.model.tx.ChainConstants.WEI_PER_ETHER)).toBigInteger());
        } else if (coin instanceof TonWallet) {
            payIn = presenter.component.provideTonAccount().sendTransfer((TonWallet) coin, amount, order.payInAddress, memo);
        } else if (coin instanceof app.wallet.model3.EosWallet || coin instanceof app.wallet.model3.ElbeVik) {
            boolean eos = coin instanceof app.wallet.model3.EosWallet;
            app.eos.model2.EosTransferViewModel transfer = new app.eos.model2.EosTransferViewModel(eos ? ((app.wallet.model3.EosWallet) coin).accountName
                    : ((app.wallet.model3.ElbeVik) coin).accountName, memo, amount, order.payInAddress);
            // EosWallet transfers use the eosio.token contract, ElbeVik ones their wallet's
            // contract; the pushed transaction id serves as the pay-in hash.
            payIn = presenter.component.provideTokenPrice().transfer(transfer, eos ? "eosio.token" : ((app.wallet.model3.ElbeVik) coin).contract, coin.getDecimals(), coin.getShortName())
                    .map(pushed -> pushed.transactionId);
        } else if (coin instanceof BnbWallet) {
            payIn = presenter.sendBnbUseCase.sendTransfer(order.payInAddress, amount, memo);
        } else if (coin instanceof app.wallet.model3.DogeWallet) {
            // The fee feeds the transaction built for the wallet; its first result goes through
            // DogeSendMapper.
            payIn = fee.flatMap(value -> presenter.component.provideEosSettings().createTransaction(value, amount, order.payInAddress, (app.wallet.model3.DogeWallet) coin)
                    .firstOrError()).flatMap(new DogeSendMapper<>(presenter)).map(String.class::cast);
        } else if (coin instanceof app.wallet.model3.BtcWallet) {
            // The built transfer is pushed by sendBtcUseCase, whose result is the pay-in hash.
            payIn = fee.flatMap(value -> presenter.component.provideAppSettings().transferBtc(value, amount, order.payInAddress, (app.wallet.model3.BtcWallet) coin)
                    .toSingle()).flatMap(presenter.sendBtcUseCase::pushTransaction);
        } else if (coin instanceof app.wallet.model3.BtcvWallet) {
            payIn = fee.flatMap(value -> presenter.component.provideEosTransfer().create(value, amount, order.payInAddress, (app.wallet.model3.BtcvWallet) coin)
                    .toSingle()).flatMap(new BtcvSendMapper<>(presenter)).map(String.class::cast);
        }
        // Each branch yields the pay-in hash, which markOrderPaid reports before
        // ShowExchangeAction gets the saved transaction; a failure in the pay-in or the report
        // goes to SendErrorConsumer.
        if (payIn != null) {
            presenter.addDisposable(payIn.subscribeOn(Schedulers.io())
                    .flatMap(hash -> markOrderPaid(presenter, order.id, hash))
                    .compose(ExchangeSchedulersTransformer.INSTANCE)
                    .subscribe(new ShowExchangeAction<>(presenter), new SendErrorConsumer<>(presenter)));
            return;
        }
        // A coin with no branch above is sent by hand: the dialog shows the order's pay-in
        // address, the amount and the rate type.
        presenter.state = ExchangeState.READY;
        presenter.view.hideLoading();
        presenter.view.showSendDialog(coin.getShortName(), order.payInAddress, amount, order.rateType);
    }

    public ExchangeOrder pendingOrder;

    /** The pay-in sent (its hash): the service is told, and the exchange is kept in the wallet's history. */
    public static Single<ExchangeTransaction> markOrderPaid(ExchangePresenter presenter, String orderId, String payInHash) {
        // Each step waits for the one before: user id, then the service's record of the order with
        // this hash, then saving it to history.
        return presenter.userId()
                .flatMap(user -> presenter.exchangeDeps.exchangeGateway.lookupExchange(orderId, user, payInHash))
                .flatMap(transaction -> (Single<ExchangeTransaction>) new SaveTransactionsMapper<>(presenter).apply(transaction));
    }

    /**
     * Holds only the presenter and has no behaviour of its own.
     */
    public static final class WalletsScope {
        public final ExchangePresenter presenter;

        public WalletsScope(ExchangePresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Another holder of the presenter alone.
     */
    public static final class RefreshScope {
        public final ExchangePresenter presenter;

        public RefreshScope(ExchangePresenter presenter) {
            this.presenter = presenter;
        }
    }

    public static final class ShowScope {
        public final ExchangePresenter presenter;

        public ShowScope(ExchangePresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Pairs the presenter with one wallet; the class itself reads neither.
     */
    public static final class ToWalletConsumer {
        public final ExchangePresenter presenter;
        public final Coin wallet;

        public ToWalletConsumer(ExchangePresenter presenter, Coin wallet) {
            this.presenter = presenter;
            this.wallet = wallet;
        }
    }

    public static final class FromWalletConsumer {
        public final ExchangePresenter presenter;
        public final Coin wallet;

        public FromWalletConsumer(ExchangePresenter presenter, Coin wallet) {
            this.presenter = presenter;
            this.wallet = wallet;
        }
    }

    /**
     * Note the argument order: the receiving wallet comes before the sending one here, unlike in
     * ExchangeRetryCallback.
     */
    public static final class ExchangeReloadCallback {
        public final ExchangePresenter presenter;
        public final Coin to;
        public final Coin from;
        public final BigDecimal amount;

        public ExchangeReloadCallback(ExchangePresenter presenter, Coin to, Coin from, BigDecimal amount) {
            this.presenter = presenter;
            this.to = to;
            this.from = from;
            this.amount = amount;
        }
    }

    /**
     * Sending wallet first, then receiving wallet, then the amount.
     */
    public static final class ExchangeRetryCallback {
        public final ExchangePresenter presenter;
        public final Coin from;
        public final Coin to;
        public final BigDecimal amount;

        public ExchangeRetryCallback(ExchangePresenter presenter, Coin from, Coin to, BigDecimal amount) {
            this.presenter = presenter;
            this.from = from;
            this.to = to;
            this.amount = amount;
        }
    }
}
