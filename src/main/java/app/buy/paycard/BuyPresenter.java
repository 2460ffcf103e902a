/*
 * Drives a buy screen where a fiat amount and a crypto amount are two linked inputs: typing one
 * side cancels any quote in flight, requests a quote for that amount and fills in the other side
 * and the exchange rate. loadData fetches the buy limits and buy wallets together, picks a
 * currency and wallet, and resets both inputs; observeWallet then reloads everything if the
 * selected wallet disappears. The selection, both amounts, the latest quote and inputMode are
 * shared state that validateAndSubmit reads when it checks the amounts against the currency's
 * limits before placing an order. Failed loads and quotes leave a pendingAction, which the view's
 * runAfterAnimation runs whenever isAttached is true. Short-lived requests go into disposables,
 * while the wallet subscription and the two quote subscriptions live in their own fields so each
 * can be replaced alone.
 */
package app.buy.paycard;

import app.asset.GetAssetsUseCase;
import app.base.mvp.BasePresenter;
import app.bitcoin.send.BitcoinWalletCreator;
import app.buy.model.Currency2;
import app.buy.model.ListItem;
import app.buy.model.SuggestedAmount;
import app.buy.model2.BuyLimits;
import app.buy.model2.BuyPayment;
import app.buy.model2.BuyQuote;
import app.buy.wallet.BuyAddressHolder;
import app.buy.wallet.BuyAddressHolderTwo;
import app.buy.wallet.BuyErrors;
import app.buy.wallet.BuyUseCaseDependencies;
import app.buy.wallet.CurrencyWhitelist;
import app.buy.wallet.GetBuyWalletsUseCase;
import app.buy.wallet.LimitsFilter;
import app.buy.wallet.SellCheckErrorMapper;
import app.buy.wallet.SellCheckUseCase;
import app.buy.wallet.SellCheckUseCaseErrorMapper;
import app.buy.wallet.SellCheckUseCaseHolder;
import app.buy.wallet.SubmitSellOrder;
import app.buy.wallet.SubmitSellRequest;
import app.analytics.AppExtensionsKt;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.model.tx.option.AccountType;
import app.model.tx.option.CoinType;
import app.portfolio.fiat.CurrencyListSource;
import app.portfolio.fiat.PriceGatewayHolder;
import app.portfolio.fiat.PriceGatewayRef;
import app.wallet.eth.WalletAccountsCombiner;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.Asset;
import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.Coin;
import app.wallet.model3.EosWallet;
import app.wallet.model3.EthAccount;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.usecase.WalletAddressResolver;
import app.wallet.usecase.WalletObserver;
import app.wallet.usecase.WalletsUseCase;

import com.dordeza.android.App;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.internal.operators.completable.CompletableError;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMaterialize;
import io.reactivex.subjects.BehaviorSubject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import unnamed.ListItemSortKeys;

public final class BuyPresenter extends BasePresenter<ExchangeView> {
    /**
     * Currency with its min and max purchase amounts; null until loadData succeeds, and while it
     * is null no quote is requested and validateAndSubmit closes the screen.
     */
    public BuyLimits selectedCurrency;
    /**
     * Destination wallet; written by loadData and by every emission of observeWallet's
     * subscription, so a removed wallet turns this to null.
     */
    public Coin selectedWallet;
    /**
     * Latest quote from either fetch; every input change resets it to null, so validateAndSubmit
     * fails with QuoteError until the quote for the current amount arrives.
     */
    public BuyQuote digitalQuote;
    /**
     * Suggested fiat amounts; code here only clears their selected flags, and null makes
     * updateFiatItemSelection do nothing.
     */
    public List<SuggestedAmount> fiatItems;
    /**
     * Retry or reload waiting to run; every input change clears it so an old retry cannot replace
     * a fresh quote, and setPendingAction's wrapper clears it just before running it.
     */
    public Function0<Unit> pendingAction;
    /**
     * Gates both running the pending action and showing progress on input changes.
     */
    public boolean isAttached;
    /**
     * Kept outside disposables so observeWallet and loadData can drop this one subscription
     * without touching the others; c disposes all three.
     */
    public Disposable walletSubscription;
    /**
     * Holds the request from fetchFiatQuote, which prices a typed crypto amount in fiat.
     */
    public Disposable priceSubscription;
    /**
     * Holds the request from fetchDigitalQuote, which prices a typed fiat amount in crypto.
     */
    public Disposable quoteSubscription;
    public final Coin initialWallet;

    public CurrencyWhitelist buyLimitUseCase;
    public SellCheckUseCase digitalQuoteUseCase;
    public SellCheckUseCaseHolder fiatQuoteUseCase;
    public BuyUseCaseDependencies createOrderUseCase;
    public CurrencyListSource fiatCurrenciesUseCase;
    public WalletsUseCase allWalletsUseCase;
    public WalletAddressResolver walletsUseCase;
    public GetBuyWalletsUseCase buyWalletsUseCase;
    public BuyAddressHolder buyAddressHolder;
    public BuyAddressHolderTwo buyAddressHolderTwo;
    public WalletSyncManager walletSyncManager;
    public PriceGatewayRef walletUsdPriceUseCase;
    public WalletAccountsCombiner ethAccountsUseCase;
    public WalletObserver observeWalletUseCase;
    public BitcoinWalletCreator feeUseCase;
    public PriceGatewayHolder fiatCurrencyUseCase;
    public BuyErrors validateBuyDataUseCase;
    public GetAssetsUseCase getAssetsUseCase;

    /**
     * Filled by loadData's combiner and read by refreshFiatChanges to build the currency rows.
     */
    public List<BuyLimits> currencies;
    /**
     * Buy assets from the last loadData; loadWalletItems offers only these, so before any load its
     * list is empty.
     */
    public List<Asset> wallets;
    /**
     * Both amounts start at zero and are never set to null; the input handlers compare them with
     * zero.
     */
    public BigDecimal currencyValue;
    public BigDecimal digitalValue;
    /**
     * Which side was typed last, so the other side is the derived one; NON means the typed amount
     * was zero.
     */
    public InputMode inputMode;
    /**
     * Created with no value, so observeBuyUrl waits until a payment is pushed.
     */
    public BehaviorSubject<BuyPayment> buyUrlSubject;
    /**
     * loadData moves it to LOADING, and its callbacks to SUCCESS or ERROR.
     */
    public LoadState loadState;

    public BuyPresenter(Coin initialWallet) {
        super();

        this.initialWallet = initialWallet;

        AppComponent component = (AppComponent) App.getAppComponent();

        component.settingsProvider.get();
        prefsHolder = component.prefsHolderProvider.get();
        getUserIdUseCase = component.getUserIdUseCase();
        tradeApi = component.tradeApiProvider.get();
        currencyApi = component.currencyApiProvider.get();

        buyLimitUseCase = new CurrencyWhitelist(component.buyGatewayProvider.get());
        component.priceGatewayProvider.get();
        digitalQuoteUseCase = new SellCheckUseCase(component.buyGatewayProvider.get(), component.getUserIdUseCase());
        fiatQuoteUseCase = new SellCheckUseCaseHolder(component.buyGatewayProvider.get(), component.getUserIdUseCase());
        createOrderUseCase = new BuyUseCaseDependencies(component.buyGatewayProvider.get(), component.walletGatewayProvider.get(), component.getUserIdUseCase(), component.getSessionUseCase());
        fiatCurrenciesUseCase = component.getFiatCurrenciesUseCase();
        allWalletsUseCase = component.getAllWalletsUseCase();
        walletsUseCase = component.getWalletAddressResolver();
        buyWalletsUseCase = new GetBuyWalletsUseCase(component.buyGatewayProvider.get(), component.walletStorageProvider.get());
        buyAddressHolder = new BuyAddressHolder(component.walletGatewayProvider.get());
        buyAddressHolderTwo = new BuyAddressHolderTwo(component.walletGatewayProvider.get());
        walletSyncManager = component.walletSyncManagerProvider.get();
        walletUsdPriceUseCase = new PriceGatewayRef(component.priceGatewayProvider.get());
        ethAccountsUseCase = component.getEthAccountsUseCase();
        observeWalletUseCase = component.getObserveWalletUseCase();
        feeUseCase = component.getBitcoinWalletCreator();
        fiatCurrencyUseCase = new PriceGatewayHolder(component.priceGatewayProvider.get());
        validateBuyDataUseCase = new BuyErrors();
        getAssetsUseCase = component.getAssetsUseCase();

        // Empty until loadData's combiner replaces them.
        currencies = (List) EmptyList.INSTANCE;
        wallets = (List) EmptyList.INSTANCE;
        digitalValue = currencyValue = BigDecimal.ZERO;
        inputMode = InputMode.NON;

        buyUrlSubject = BehaviorSubject.create();
        loadState = LoadState.IDLE;
    }

    /**
     * Stores the fiat amount, pushes it to the view and refreshes suggestion selection, like
     * setCurrencyValue. Bit 4 of mask replaces shouldAnimate with true: mask 4 gives 4 & 4 = 4,
     * nonzero, so animation is on, and every call in this file passes 4.
     */
    public static void setCurrencyValueDefault(BuyPresenter presenter, BigDecimal value, boolean isEmptyQuote, boolean shouldAnimate, int mask) {
        boolean shouldAnimate0 = (mask & 4) != 0 ? true : shouldAnimate;
        presenter.currencyValue = value;
        ((ExchangeView) presenter.view).updateAmounts(value, isEmptyQuote, shouldAnimate0);
        presenter.updateFiatItemSelection(value);
    }

    /**
     * Same mask rule as setCurrencyValueDefault; setDigitalValue does the rest.
     */
    public static void setDigitalValueDefault(BuyPresenter presenter, BigDecimal value, boolean isEmptyQuote, boolean shouldAnimate, int mask) {
        presenter.setDigitalValue(value, isEmptyQuote, (mask & 4) != 0 ? true : shouldAnimate);
    }

    /**
     * Zeroes both amounts and returns to NON; loadData calls it with animation after a success and
     * without after a failure.
     */
    public static final void resetInputs(BuyPresenter presenter, boolean shouldAnimateAmounts, boolean shouldAnimateEstimate) {
        presenter.inputMode = InputMode.NON;
        setCurrencyValueDefault(presenter, BigDecimal.ZERO, shouldAnimateAmounts, false, 4);
        presenter.setDigitalValue(BigDecimal.ZERO, shouldAnimateEstimate, true);
    }

    /**
     * Keeps only the leading digit of the integer part: 4567.89 becomes 4567, which has 4 digits,
     * so it is divided by 10^3 to 4 and multiplied back to 4000. Zero stays zero because 10^0 is
     * 1. The presenter argument is not read.
     */
    public static final BigDecimal truncateToLeadingDigit(BuyPresenter presenter, BigDecimal decimal) {
        BigInteger value = decimal.toBigInteger();
        int digits = value.toString(10).length();
        value = value.divide(BigInteger.TEN.pow(digits - 1)).multiply(BigInteger.TEN.pow(digits - 1));
        BigDecimal res = new BigDecimal(value);
        return res;
    }

    /**
     * When attached, the view runs the action after its animation; otherwise the action waits in
     * pendingAction for applyPendingAction.
     */
    public final void setPendingAction(Function0<Unit> action) {
        pendingAction = action;
        if (isAttached) {
            ((ExchangeView) view).runAfterAnimation(() -> {
                // Cleared before invoking so an action that leaves a new pending action, such as a
                // retry that fails again, keeps it.
                pendingAction = null;
                action.invoke();
                return Unit.INSTANCE;
            });
        }
    }

    public final void clearCurrencyValue() {
        // The view gets null rather than zero, while the stored amount is zero.
        currencyValue = BigDecimal.ZERO;
        ((ExchangeView) view).updateAmounts(null, true, true);
    }

    public final void clearDigitalValue() {
        digitalValue = BigDecimal.ZERO;
        ((ExchangeView) view).updateEstimate(null, true, true);
        // The rate needs both amounts, so it is zeroed with the crypto side.
        updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
    }

    /**
     * Clears the side derived from the typed one: CURRENCY clears the crypto amount, DIGITAL
     * clears the fiat amount, NON clears both.
     */
    public final void clearByInputMode(InputMode mode) {
        switch (mode) {
            case CURRENCY:
                clearDigitalValue();
                break;
            case DIGITAL:
                clearCurrencyValue();
                break;
            default:
                clearCurrencyValue();
                clearDigitalValue();
        }
    }

    public final void setCurrencyValue(BigDecimal value, boolean isEmptyQuote, boolean shouldAnimate) {
        currencyValue = value;
        ((ExchangeView) view).updateAmounts(value, isEmptyQuote, shouldAnimate);
        updateFiatItemSelection(value);
    }

    public final void setDigitalValue(BigDecimal value, boolean isEmptyQuote, boolean shouldAnimate) {
        digitalValue = value;
        Coin wallet = selectedWallet;
        // Keeps full precision in digitalValue but shows it floored to the wallet's rank decimals,
        // 8 when no wallet is selected: 0.123456789 shows as 0.12345678.
        int rank = wallet != null ? wallet.getRank() : 8;
        ((ExchangeView) view).updateEstimate(value.setScale(rank, RoundingMode.FLOOR), isEmptyQuote, shouldAnimate);
    }

    /**
     * Shows digitalAmount times (fiatAmount / digitalAmount at 16 decimals, rounded up), which
     * comes out at about the fiat amount: fiat 100 and crypto 0.003 give rate
     * 33333.3333333333333334 and a shown value just above 100. A zero fiat amount shows zero; a
     * nonzero fiat with a zero crypto amount makes divide throw ArithmeticException, and callers
     * here pass either two zeros or a quote's pair. Without a currency, nulls hide the rate.
     */
    public final void updateRate(BigDecimal fiatAmount, BigDecimal digitalAmount) {
        BuyLimits limits = selectedCurrency;
        if (limits != null) {
            String currency = limits.currency;
            if (currency != null) {
                BigDecimal rate;
                if (fiatAmount.compareTo(BigDecimal.ZERO) == 0) {
                    rate = BigDecimal.ZERO;
                } else {
                    rate = fiatAmount.divide(digitalAmount, 16, RoundingMode.CEILING);
                }
                ((ExchangeView) view).showRate(digitalAmount.multiply(rate), currency);
                return;
            }
        }
        ((ExchangeView) view).showRate(null, null);
    }

    @Override
    public void a(com.arellomobile.mvp.MvpView mvpView) {
        // After super.a, redraws only the remembered typed amount, not the derived side, and
        // resumes watching the selected wallet.
        super.a((ExchangeView) mvpView);
        switch (inputMode) {
            case CURRENCY:
                // The flag passed as isEmptyQuote is whether a currency is selected.
                setCurrencyValueDefault(this, currencyValue, selectedCurrency != null, false, 4);
                break;
            case DIGITAL:
                setDigitalValue(digitalValue, selectedWallet != null, true);
                break;
            default:
                break;
        }
        Coin wallet = selectedWallet;
        if (wallet != null) {
            observeWallet(wallet);
        }
    }

    @Override
    public void c() {
        // Cancels every request in disposables and the three subscriptions held in fields, so no
        // later result reaches the view.
        disposables.clear();
        if (walletSubscription != null) {
            AppExtensionsKt.disposeSafely(walletSubscription);
        }
        if (priceSubscription != null) {
            AppExtensionsKt.disposeSafely(priceSubscription);
        }
        if (quoteSubscription != null) {
            AppExtensionsKt.disposeSafely(quoteSubscription);
        }
    }

    /**
     * Selects a currency, shows it and zeroes the rate before anything loads for it.
     */
    public final void setCurrency(BuyLimits limits) {
        selectedCurrency = limits;
        ((ExchangeView) view).showSelectedWallet(limits);
        updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
        // Null also drops the suggested amounts and hides their list.
        if (limits == null) {
            fiatItems = null;
            ((ExchangeView) view).showAccountList(null, null);
        } else {
            // Takes only the first value of the currency's balance stream; QuoteLimitsConsumer
            // receives it with the chosen limits, ErrorLimitsConsumer any error.
            PriceGatewayHolder useCase = fiatCurrencyUseCase;
            String name = limits.currency;
            Disposable disposable = useCase.priceGateway.observeBalance(name).firstOrError()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QuoteLimitsConsumer<>(this, limits), new ErrorLimitsConsumer<>(this));
            // Kept in disposables so c cancels it if the screen goes away first.
            AppExtensionsKt.addTo(disposable, disposables);
        }
    }

    /**
     * Redraws the remembered amount for mode and, for CURRENCY or DIGITAL, feeds it back through
     * the input handler so a fresh quote fills the other side; NON zeroes both. The view gets
     * isEmptyQuote true in every case.
     */
    public final void restoreInputMode(InputMode mode, boolean shouldAnimate) {
        switch (mode) {
            case CURRENCY: {
                BigDecimal value = currencyValue;
                currencyValue = value;
                ((ExchangeView) view).updateAmounts(value, true, shouldAnimate);
                updateFiatItemSelection(value);
                // toPlainString writes the amount without an exponent, e.g. 1E+3 becomes 1000.
                onCurrencyInputChanged(currencyValue.toPlainString());
                break;
            }
            case DIGITAL: {
                setDigitalValue(digitalValue, true, shouldAnimate);
                onDigitalInputChanged(digitalValue.toPlainString());
                break;
            }
            case NON: {
                BigDecimal value = BigDecimal.ZERO;
                currencyValue = value;
                ((ExchangeView) view).updateAmounts(value, true, shouldAnimate);
                updateFiatItemSelection(value);
                setDigitalValue(BigDecimal.ZERO, true, shouldAnimate);
                break;
            }
            default:
        }
    }

    /**
     * Bounds are inclusive: with min 50 and max 1000, both 50 and 1000 pass and 49.99 fails. Only
     * a passing value hides the loading indicator.
     */
    public final boolean isWithinLimits(BuyLimits limits, BigDecimal value) {
        boolean res = false;
        if (value.compareTo(limits.minAmount) >= 0 && value.compareTo(limits.maxAmount) <= 0) {
            ((ExchangeView) view).hideLoading();
            res = true;
        }
        return res;
    }

    public final void validateAndSubmit() {
        ((ExchangeView) view).hideLoading();
        // Checks a snapshot of selection, amounts and quote in a fixed order; the first failing
        // check picks the error given to PurchaseErrorConsumer, and only when all pass does the
        // empty Completable complete and run QuoteRequestAction with the snapshot.
        BuyLimits limits = selectedCurrency;
        Coin wallet = selectedWallet;
        // No currency closes the screen; no wallet only hides the keyboard.
        if (limits == null) {
            ((ExchangeView) view).closeScreen();
            return;
        }
        if (wallet == null) {
            ((ExchangeView) view).hideKeyboard();
            return;
        }
        // Read once so the order uses these values even if the inputs change while it runs.
        BigDecimal currencyAmount = currencyValue;
        BigDecimal coinAmount = digitalValue;
        BuyQuote quote = digitalQuote;
        ((ExchangeView) view).onRetry();

        Completable completable;
        // compareTo returns -1, 0 or 1, so != 1 means zero or negative: a fiat amount of 0 gives
        // OrderError, while 20 against a minimum of 50 gives WalletNotFoundError.
        if (currencyAmount.compareTo(BigDecimal.ZERO) != 1) {
            completable = new CompletableError(new BuyErrors.OrderError());
        } else if (currencyAmount.compareTo(limits.minAmount) == -1) {
            completable = new CompletableError(new BuyErrors.WalletNotFoundError());
        } else if (currencyAmount.compareTo(limits.maxAmount) == 1) {
            completable = new CompletableError(new BuyErrors.AssetNotFoundError());
        } else if (coinAmount.compareTo(BigDecimal.ZERO) != 1) {
            completable = new CompletableError(new BuyErrors.TimeoutError());
        } else if (quote == null) {
            // Reached while a quote is still loading, since every input change sets digitalQuote
            // to null.
            completable = new CompletableError(new BuyErrors.QuoteError());
        } else {
            completable = CompletableEmpty.INSTANCE;
        }
        // observeOn moves both callbacks to the main thread, although the error or completion is
        // emitted as soon as it is subscribed.
        Disposable disposable = completable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QuoteRequestAction(this, limits, wallet, currencyAmount, coinAmount, quote),
                        new PurchaseErrorConsumer<>(this, limits));
        AppExtensionsKt.addTo(disposable, disposables);
    }

    /**
     * Prices a crypto amount in fiat: the user id Single feeds SubmitSellRequest, errors pass
     * through SellCheckUseCaseErrorMapper, and the result fills the fiat side and the rate.
     */
    public final void fetchFiatQuote(BuyLimits limits, Coin wallet, BigDecimal digitalAmount) {
        // Blanks the fiat side while the quote loads.
        clearCurrencyValue();
        SellCheckUseCaseHolder useCase = fiatQuoteUseCase;
        String digitalCurrency = wallet.getShortName();
        String fiatCurrency = limits.currency;
        Single quoteSingle = useCase.getUserIdUseCase.invoke()
                .flatMap(new SubmitSellRequest<>(useCase, digitalCurrency, fiatCurrency, digitalAmount))
                .onErrorResumeNext(SellCheckUseCaseErrorMapper.INSTANCE);

        // Stored in priceSubscription rather than disposables so the next input change can cancel
        // a stale quote before it lands.
        priceSubscription = quoteSingle.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyQuote>() {
                    @Override
                    public void accept(BuyQuote quote) {
                        digitalQuote = quote;
                        // Shows the total fiat amount, while the rate is built from the base
                        // amount.
                        setCurrencyValueDefault(BuyPresenter.this, quote.fiatTotalAmount, true, false, 4);
                        updateRate(quote.fiatBaseAmount, quote.digitalAmount);
                    }
                }, new QuoteCallback(BuyPresenter.this, limits, wallet, digitalAmount) {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        // Any failure zeroes the fiat side and the rate.
                        setCurrencyValueDefault(BuyPresenter.this, BigDecimal.ZERO, true, false, 4);
                        updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
                        // This mapped error gets no retry; its only further effect is a limit
                        // check of zero, which hides loading only when zero lies within the
                        // limits.
                        if (throwable instanceof SellCheckUseCaseHolder.SellCheckUseCaseException) {
                            BuyLimits current = selectedCurrency;
                            if (current != null) {
                                isWithinLimits(current, BigDecimal.ZERO);
                            }
                        } else {
                            // Other errors leave a retry; this callback holds the same currency,
                            // wallet and amount, so RetryQuoteAction can repeat this request.
                            setPendingAction(new RetryQuoteAction(this));
                        }
                    }
                });
    }

    /**
     * Mirror of fetchFiatQuote for a typed fiat amount: SubmitSellOrder through
     * SellCheckErrorMapper, result kept in quoteSubscription, crypto side and rate filled on
     * success.
     */
    public final void fetchDigitalQuote(BuyLimits limits, Coin wallet, BigDecimal fiatAmount) {
        clearDigitalValue();
        SellCheckUseCase useCase = digitalQuoteUseCase;
        String digitalCurrency = wallet.getShortName();
        String fiatCurrency = limits.currency;
        Single quoteSingle = useCase.getUserIdUseCase.invoke()
                .flatMap(new SubmitSellOrder<>(useCase, digitalCurrency, fiatCurrency, fiatAmount))
                .onErrorResumeNext(SellCheckErrorMapper.INSTANCE);

        quoteSubscription = quoteSingle.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyQuote>() {
                    @Override
                    public void accept(BuyQuote quote) {
                        digitalQuote = quote;
                        setDigitalValueDefault(BuyPresenter.this, quote.digitalAmount, true, false, 4);
                        updateRate(quote.fiatBaseAmount, quote.digitalAmount);
                    }
                }, new WalletCallback(BuyPresenter.this, limits, wallet, fiatAmount) {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        setDigitalValueDefault(BuyPresenter.this, BigDecimal.ZERO, true, false, 4);
                        updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
                        // SellCheckException ends the attempt; any other error leaves
                        // RetryWalletAction with this callback's captured arguments.
                        if (!(throwable instanceof SellCheckUseCase.SellCheckException)) {
                            setPendingAction(new RetryWalletAction(this));
                        }
                    }
                });
    }

    /**
     * Reloads from scratch: cancels the wallet and both quote subscriptions, zeroes the inputs,
     * then fetches buy limits and buy wallets together.
     */
    public final void loadData() {
        loadState = LoadState.LOADING;

        if (walletSubscription != null) {
            AppExtensionsKt.disposeSafely(walletSubscription);
        }
        if (priceSubscription != null) {
            AppExtensionsKt.disposeSafely(priceSubscription);
        }
        if (quoteSubscription != null) {
            AppExtensionsKt.disposeSafely(quoteSubscription);
        }

        inputMode = InputMode.NON;
        clearCurrencyValue();
        clearDigitalValue();

        // Limits are the gateway's result mapped through LimitsFilter; the buy wallets Single is
        // combined with it below.
        Single limitsSingle = buyLimitUseCase.buyGateway.observeWallets().map(LimitsFilter.INSTANCE);
        Single walletsSingle = buyWalletsUseCase.getBuyWallets();

        // Runs when both lists arrive: stores them on the presenter first, so currencies and
        // wallets change even if the later choice fails, then returns a Single zipping a currency
        // from LocaleCurrencyCallable over the list with a wallet chosen by WalletSelector from
        // the first emission of all wallets.
        BiFunction combiner = new BiFunction() {
            @Override
            public Object apply(Object first, Object second) {
                List currencyList = (List) first;
                List walletList = (List) second;
                BuyPresenter.this.currencies = currencyList;
                BuyPresenter.this.wallets = walletList;
                SingleFromCallable currencySingle = new SingleFromCallable<>(new LocaleCurrencyCallable<>(currencyList));
                Single walletSingle = WalletsUseCase.getWallets$default(allWalletsUseCase, false, false, 3).firstOrError()
                        .flatMap(new WalletSelector<>(BuyPresenter.this, walletList));
                return Single.zip(currencySingle, walletSingle, CurrencyWalletZipper.INSTANCE);
            }
        };

        SingleMaterialize materializedLimits = new SingleMaterialize<>(limitsSingle);
        SingleMaterialize materializedWallets = new SingleMaterialize<>(walletsSingle);
        // The combiner returns a Single, so flatMap subscribes to it and passes on its
        // CurrencyWalletPair.
        Disposable disposable = AppExtensionsKt.saveZip(limitsSingle, walletsSingle, combiner).flatMap(single -> (Single) single)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CurrencyWalletPair>() {
                    @Override
                    public void accept(CurrencyWalletPair pair) {
                        // setCurrency runs before the wallet is set, and resetInputs runs last so
                        // the new selection starts from zero amounts.
                        setCurrency(pair.currency);
                        Coin wallet = pair.wallet;
                        selectedWallet = wallet;
                        observeWallet(wallet);
                        ((ExchangeView) view).showWalletDetails(wallet);
                        resetInputs(BuyPresenter.this, true, true);
                        loadState = LoadState.SUCCESS;
                    }
                }, new RefreshCallback(BuyPresenter.this) {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the state reads ERROR, inputs reset without animation, and a
                        // full reload waits as the pending action.
                        loadState = LoadState.ERROR;
                        throwable.printStackTrace();
                        resetInputs(BuyPresenter.this, false, false);
                        setPendingAction(new RefreshBalanceAction(this));
                    }
                });
        AppExtensionsKt.addTo(disposable, disposables);
    }

    /**
     * Replaces any earlier wallet subscription; a null wallet only cancels it.
     */
    public final void observeWallet(Coin wallet) {
        if (walletSubscription != null) {
            AppExtensionsKt.disposeSafely(walletSubscription);
        }
        if (wallet != null) {
            walletSubscription = observeWalletUseCase.observe(wallet)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Optional>() {
                        @Override
                        public void accept(Optional optional) {
                            // Each emission overwrites selectedWallet; an empty value means the
                            // wallet is gone, so everything reloads and loadData picks a wallet
                            // again.
                            if ((selectedWallet = (Coin) optional.value) == null) {
                                loadData();
                            }
                        }
                    }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        }
    }

    /**
     * Builds the currency picker rows, and does nothing unless both a currency and a wallet are
     * selected. It zips the first fiat rate of the wallet's coin with the first list of fiat
     * currencies.
     */
    public final void refreshFiatChanges() {
        BuyLimits limit = selectedCurrency;
        if (limit != null) {
            Coin wallet = selectedWallet;
            if (wallet != null) {
                String walletName = wallet.getShortName();
                Single priceSingle = walletUsdPriceUseCase.priceGateway.observeFiatRate(walletName).firstOrError();
                Single fiatsSingle = fiatCurrenciesUseCase.getCurrencies().firstOrError();

                Disposable disposable = Single.zip(priceSingle, fiatsSingle, PriceFiatsZip.INSTANCE)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Pair>() {
                            @Override
                            public void accept(Pair pair) {
                                ExchangeView exchangeView = (ExchangeView) view;
                                Iterable<BuyLimits> limits = currencies;
                                WalletUsdPrice usdPrice = (WalletUsdPrice) ((Optional) pair.getFirst()).value;
                                BigDecimal price = usdPrice != null ? usdPrice.price : null;
                                List fiats = (List) pair.getSecond();

                                // One row per buy currency, presized from the list's size.
                                ArrayList<Currency2> list = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(limits, 10));
                                for (BuyLimits item : limits) {
                                    FiatCurrency fiat = null;
                                    for (Object candidate : fiats) {
                                        // Fiat is matched by short name ignoring case, e.g. usd
                                        // matches USD; the first match wins.
                                        if (StringsKt.equals(((FiatCurrency) candidate).shortName, item.currency, true)) {
                                            fiat = (FiatCurrency) candidate;
                                            break;
                                        }
                                    }
                                    // The row for the currency selected when this method ran is
                                    // marked selected.
                                    boolean selected = Objects.equals(item.currency, limit.currency);
                                    String shortName = fiat != null ? fiat.shortName : null;
                                    BigDecimal amount;
                                    // Amount is usdRate times the coin price: 0.9 times 30000
                                    // gives 27000. A missing fiat or missing price leaves it null.
                                    if (fiat != null && price != null) {
                                        amount = fiat.usdRate.multiply(price);
                                    } else {
                                        amount = null;
                                    }
                                    list.add(new Currency2(item, selected, shortName, amount));
                                }
                                // The wallet captured at call time names the list, even if the
                                // selection changed meanwhile.
                                exchangeView.showCurrencyList(list, wallet.getShortName());
                                AppExtensionsKt.logEvent(getAnalytics(), "buy_fiat_change");
                            }
                        }, Functions.ON_ERROR_MISSING);
                AppExtensionsKt.addTo(disposable, disposables);
            }
        }
    }

    /**
     * Builds the wallet picker from three first emissions, all wallets, Ethereum accounts and
     * assets: each offered buy asset becomes an added wallet, a not-added placeholder or a group,
     * and the sorted result goes to the view.
     */
    public final void loadWalletItems() {
        Single walletsSingle = WalletsUseCase.getWallets$default(allWalletsUseCase, false, false, 3).firstOrError();
        Single accountsSingle = ethAccountsUseCase.invoke().firstOrError();
        Single assetsSingle = getAssetsUseCase.getAssets(false).firstOrError();

        Single itemsSingle = Single.zip(walletsSingle, accountsSingle, assetsSingle, new Function3() {
            @Override
            public Object apply(Object first, Object second, Object third) {
                List<Coin> walletList = (List<Coin>) first;
                List<EthAccount> ethAccounts = (List<EthAccount>) second;
                List<Asset> assets = (List<Asset>) third;
                // Only assets from the last successful loadData are offered.
                List<Asset> buyCurrencies = BuyPresenter.this.wallets;
                Coin selected = selectedWallet;

                ArrayList items = new ArrayList<>();
                // Wallets are split by kind once, for the per-asset lookups below.
                ArrayList<BtcWallet> btcWallets = new ArrayList<>();
                for (Object wallet : walletList) {
                    if (wallet instanceof BtcWallet) {
                        btcWallets.add((BtcWallet) wallet);
                    }
                }
                ArrayList<EthWallet> ethWallets = new ArrayList<>();
                for (Object wallet : walletList) {
                    if (wallet instanceof EthWallet) {
                        ethWallets.add((EthWallet) wallet);
                    }
                }
                ArrayList<EosWallet> eosWallets = new ArrayList<>();
                for (Object wallet : walletList) {
                    if (wallet instanceof EosWallet) {
                        eosWallets.add((EosWallet) wallet);
                    }
                }

                // EOS is offered only when at least one EOS wallet is activated
                boolean hideEos = true;
                for (EosWallet eosWallet : eosWallets) {
                    if (eosWallet != null) {
                        hideEos = false;
                        break;
                    }
                }
                ArrayList<Asset> offered = new ArrayList<>();
                for (Asset asset : buyCurrencies) {
                    if (!(hideEos && asset.family == CoinType.EOS)) {
                        offered.add(asset);
                    }
                }

                // Each offered asset takes one branch: Ethereum wallet, Ethereum token, any coin
                // other than the two Bitcoin families, or Bitcoin.
                for (Asset asset : offered) {
                    CoinType type = asset.family;
                    if (type == CoinType.ETH && asset.category == AccountType.WALLET) {
                        if (ethWallets.isEmpty()) {
                            // With no Ethereum wallet the placeholder names the first Ethereum
                            // account; first throws NoSuchElementException if that list is empty.
                            items.add(new ListItem.WalletItem.NotAddedWallet(asset, CollectionsKt.first(ethAccounts).alias,
                                    CollectionsKt.first(ethAccounts).accountIndex, false));
                        } else if (ethWallets.size() == 1) {
                            // One wallet is shown alone; two or more are wrapped in a group named
                            // after the asset.
                            items.add(new ListItem.WalletItem.AddedWallet(CollectionsKt.first(ethWallets), asset,
                                    CollectionsKt.first(ethWallets).isSameAs(selected)));
                        } else {
                            ArrayList children = new ArrayList<>();
                            for (EthWallet ethWallet : ethWallets) {
                                children.add(new ListItem.WalletItem.AddedWallet(ethWallet, asset, ethWallet.isSameAs(selected)));
                            }
                            items.add(new ListItem.WalletGroup(asset.name, asset.shortName, children));
                        }
                    } else if (type == CoinType.ETH && asset.category == AccountType.TOKEN) {
                        if (ethWallets.isEmpty()) {
                            items.add(new ListItem.WalletItem.NotAddedWallet(asset, CollectionsKt.first(ethAccounts).alias,
                                    CollectionsKt.first(ethAccounts).accountIndex, false));
                        } else if (ethWallets.size() == 1) {
                            // A token counts only if it sits on the account of the single Ethereum
                            // wallet; otherwise a placeholder for that wallet is offered.
                            Coin token = null;
                            for (Coin wallet : walletList) {
                                if (wallet.matches(asset) && wallet instanceof EthToken
                                        && ((EthToken) wallet).accountIndex == CollectionsKt.first(ethWallets).accountIndex) {
                                    token = wallet;
                                    break;
                                }
                            }
                            if (token != null) {
                                items.add(new ListItem.WalletItem.AddedWallet(token, asset, token.isSameAs(selected)));
                            } else {
                                items.add(new ListItem.WalletItem.NotAddedWallet(asset, CollectionsKt.first(ethWallets).getName(),
                                        CollectionsKt.first(ethWallets).accountIndex, false));
                            }
                        } else {
                            // Per Ethereum wallet, either the token on that account or a
                            // placeholder naming the wallet, so each account gets exactly one row.
                            ArrayList children = new ArrayList<>();
                            for (EthWallet ethWallet : ethWallets) {
                                Coin token = null;
                                for (Coin wallet : walletList) {
                                    if (wallet.matches(asset) && wallet instanceof EthToken
                                            && ((EthToken) wallet).accountIndex == ethWallet.accountIndex) {
                                        token = wallet;
                                        break;
                                    }
                                }
                                if (token != null) {
                                    children.add(new ListItem.WalletItem.AddedWallet(token, asset, token.isSameAs(selected)));
                                } else {
                                    children.add(new ListItem.WalletItem.NotAddedWallet(asset, ethWallet.getName(), ethWallet.accountIndex, false));
                                }
                            }
                            items.add(new ListItem.WalletGroup(asset.name, asset.shortName, children));
                        }
                    } else if (type != CoinType.BTC && type != CoinType.BTC_SEGWIT) {
                        // The first wallet matching the asset is used; none gives a placeholder
                        // with no name and account 0.
                        Coin match = null;
                        for (Coin wallet : walletList) {
                            if (wallet.matches(asset)) {
                                match = wallet;
                                break;
                            }
                        }
                        if (match != null) {
                            items.add(new ListItem.WalletItem.AddedWallet(match, asset, match.isSameAs(selected)));
                        } else {
                            items.add(new ListItem.WalletItem.NotAddedWallet(asset, "", 0, false));
                        }
                    } else {
                        // Bitcoin assets always become a group, whichever branch fills it.
                        ArrayList children = new ArrayList<>();
                        // No Bitcoin wallet: placeholders for the first BTC asset as Legacy at
                        // index 0 and the first BTC_SEGWIT asset as Segwit at index 1, each only
                        // if the asset list has one.
                        if (btcWallets.isEmpty()) {
                            Asset legacy = null;
                            for (Asset candidate : assets) {
                                if (candidate.family == CoinType.BTC) {
                                    legacy = candidate;
                                    break;
                                }
                            }
                            if (legacy != null) {
                                children.add(new ListItem.WalletItem.NotAddedWallet(legacy, "Legacy", 0, false));
                            }
                            Asset segwit = null;
                            for (Asset candidate : assets) {
                                if (candidate.family == CoinType.BTC_SEGWIT) {
                                    segwit = candidate;
                                    break;
                                }
                            }
                            if (segwit != null) {
                                children.add(new ListItem.WalletItem.NotAddedWallet(segwit, "Segwit", 1, false));
                            }
                        } else if (btcWallets.size() == 1) {
                            children.add(new ListItem.WalletItem.AddedWallet(CollectionsKt.first(btcWallets), asset,
                                    CollectionsKt.first(btcWallets).isSameAs(selected)));
                            // With one wallet, the other address type is offered: a P2PKH wallet
                            // adds a Segwit placeholder, any other type a Legacy one.
                            if (CollectionsKt.first(btcWallets).getAddressType() == BtcWallet.AddressType.P2PKH) {
                                Asset segwit = null;
                                for (Asset candidate : assets) {
                                    if (candidate.family == CoinType.BTC_SEGWIT) {
                                        segwit = candidate;
                                        break;
                                    }
                                }
                                if (segwit != null) {
                                    children.add(new ListItem.WalletItem.NotAddedWallet(segwit, "Segwit", 1, false));
                                }
                            } else {
                                Asset legacy = null;
                                for (Asset candidate : assets) {
                                    if (candidate.family == CoinType.BTC) {
                                        legacy = candidate;
                                        break;
                                    }
                                }
                                if (legacy != null) {
                                    children.add(new ListItem.WalletItem.NotAddedWallet(legacy, "Legacy", 0, false));
                                }
                            }
                        } else {
                            // Two or more wallets are listed without placeholders.
                            for (BtcWallet btcWallet : btcWallets) {
                                children.add(new ListItem.WalletItem.AddedWallet(btcWallet, asset, btcWallet.isSameAs(selected)));
                            }
                        }
                        // Every offered asset of family BTC or BTC_SEGWIT makes its own group.
                        items.add(new ListItem.WalletGroup(asset.name, asset.shortName, children));
                    }
                }
                // Ordered by the PRIMARY key, ties broken by SECONDARY.
                CollectionsKt.sortWith(items, AppExtensionsKt.compareBy(ListItemSortKeys.PRIMARY, ListItemSortKeys.SECONDARY));
                return items;
            }
        }).observeOn(AndroidSchedulers.mainThread());

        Consumer<List> onSuccess = new Consumer<List>() {
            @Override
            public void accept(List walletItems) {
                ((ExchangeView) view).showWallets(walletItems);
                AppExtensionsKt.logEvent(getAnalytics(), "buy_crypto_change");
            }
        };

        // Errors are only printed; the view keeps whatever list it showed.
        Disposable disposable = itemsSingle.subscribe(onSuccess, new ConsumerAdapter(ThrowablePrinter.INSTANCE));
        AppExtensionsKt.addTo(disposable, disposables);
    }

    public final void observeBuyUrl() {
        BehaviorSubject<BuyPayment> subject = buyUrlSubject;
        // BehaviorSubject replays its latest value, so a payment already pushed shows at once,
        // otherwise the next one does; firstOrError delivers just one payment per call.
        Single firstPayment = new ObservableHide<>(subject).firstOrError();

        Consumer<BuyPayment> onSuccess = new Consumer<BuyPayment>() {
            @Override
            public void accept(BuyPayment payment) {
                ((ExchangeView) view).showMessage(payment.redirectData);
            }
        };

        Disposable disposable = firstPayment.subscribe(onSuccess, new ConsumerAdapter(BuyUrlThrowablePrinter.INSTANCE));
        AppExtensionsKt.addTo(disposable, disposables);
    }

    /**
     * Handles an edit of the crypto amount: drops any pending retry, forgets the quote, parses the
     * text and requests the fiat side.
     */
    public final void onDigitalInputChanged(String value) {
        pendingAction = null;
        if (isAttached) {
            ((ExchangeView) view).showProgress();
        }
        ((ExchangeView) view).hideLoading();
        digitalQuote = null;

        BigDecimal digitalAmount;
        // Text that is not a number, e.g. 1,5 with a comma, counts as zero.
        try {
            digitalAmount = new BigDecimal(value);
        } catch (NumberFormatException e) {
            digitalAmount = BigDecimal.ZERO;
        }
        digitalValue = digitalAmount;
        // A zero amount puts the mode back to NON, so nothing is restored for it later.
        inputMode = digitalAmount.compareTo(BigDecimal.ZERO) == 0 ? InputMode.NON : InputMode.DIGITAL;

        // Cancelling both quote subscriptions stops an older response from overwriting the new
        // amount.
        if (priceSubscription != null) {
            AppExtensionsKt.disposeSafely(priceSubscription);
        }
        if (quoteSubscription != null) {
            AppExtensionsKt.disposeSafely(quoteSubscription);
        }

        BuyLimits limit = selectedCurrency;
        Coin wallet = selectedWallet;
        // Zero needs no quote: the fiat side and rate are zeroed and no analytics event is sent.
        if (digitalAmount.compareTo(BigDecimal.ZERO) == 0) {
            setCurrencyValueDefault(this, BigDecimal.ZERO, true, false, 4);
            updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
            return;
        }
        // Without a currency or wallet both sides stay zero and a reload becomes the pending
        // action.
        if (limit != null && wallet != null) {
            fetchFiatQuote(limit, wallet, digitalAmount);
        } else {
            setCurrencyValueDefault(this, BigDecimal.ZERO, true, false, 4);
            updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
            setPendingAction(() -> {
                loadData();
                return Unit.INSTANCE;
            });
        }
        // Here digitalValue equals digitalAmount, so the event fires for any positive amount: 0.5
        // logs, -1 does not.
        if (AppExtensionsKt.isNotZero(digitalValue) && digitalAmount.compareTo(BigDecimal.ZERO) > 0) {
            AppExtensionsKt.logEvent(getAnalytics(), "buy_enter_crypto_amount");
        }
    }

    /**
     * Fiat counterpart of onDigitalInputChanged, with a limits check before any quote is
     * requested.
     */
    public final void onCurrencyInputChanged(String value) {
        pendingAction = null;
        if (isAttached) {
            ((ExchangeView) view).showProgress();
        }
        digitalQuote = null;

        BigDecimal currencyAmount;
        try {
            currencyAmount = new BigDecimal(value);
        } catch (NumberFormatException e) {
            currencyAmount = BigDecimal.ZERO;
        }
        // Suggestion selection is refreshed with the parsed amount before it is stored.
        updateFiatItemSelection(currencyAmount);
        currencyValue = currencyAmount;
        inputMode = currencyAmount.compareTo(BigDecimal.ZERO) == 0 ? InputMode.NON : InputMode.CURRENCY;

        if (priceSubscription != null) {
            AppExtensionsKt.disposeSafely(priceSubscription);
        }
        if (quoteSubscription != null) {
            AppExtensionsKt.disposeSafely(quoteSubscription);
        }

        BuyLimits limit = selectedCurrency;
        Coin wallet = selectedWallet;
        // Outside the currency's limits no quote is requested: 20 against a minimum of 50 zeroes
        // the crypto side and returns, as does zero when the minimum is above it. With no currency
        // selected the check is skipped.
        if (limit != null && !isWithinLimits(limit, currencyValue)) {
            setDigitalValue(BigDecimal.ZERO, true, true);
            updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
            return;
        }
        // Reached within limits or with no currency; a missing currency or wallet makes a reload
        // the pending action.
        if (limit != null && wallet != null) {
            fetchDigitalQuote(limit, wallet, currencyAmount);
        } else {
            setDigitalValue(BigDecimal.ZERO, true, true);
            updateRate(BigDecimal.ZERO, BigDecimal.ZERO);
            setPendingAction(() -> {
                loadData();
                return Unit.INSTANCE;
            });
        }
        // Logged for any positive amount that got past the limits check.
        if (AppExtensionsKt.isNotZero(currencyValue) && currencyAmount.compareTo(BigDecimal.ZERO) > 0) {
            AppExtensionsKt.logEvent(getAnalytics(), "buy_enter_fiat_amount");
        }
    }

    /**
     * Clears the selected flag of each suggestion whose amount differs from value, compared
     * numerically so 100 and 100.00 count as equal; it never sets a flag. The list is then redrawn
     * when a currency is selected.
     */
    public final void updateFiatItemSelection(BigDecimal value) {
        List<SuggestedAmount> items = fiatItems;
        if (items != null) {
            for (SuggestedAmount item : items) {
                if (value.compareTo(item.amount) != 0) {
                    item.selected = false;
                }
            }
        }
        List<SuggestedAmount> current = fiatItems;
        if (current != null) {
            BuyLimits limits = selectedCurrency;
            if (limits != null) {
                ((ExchangeView) view).showAccountList(current, limits.currency);
            }
        }
    }

    /**
     * Result of loadData's inner zip: the currency and wallet chosen by a load.
     */
    public static final class CurrencyWalletPair {
        public final BuyLimits currency;
        public final Coin wallet;

        public CurrencyWalletPair(BuyLimits currency, Coin wallet) {
            this.currency = currency;
            this.wallet = wallet;
        }
    }

    /**
     * CURRENCY and DIGITAL name the side that was typed; NON means no nonzero typed amount.
     */
    public enum InputMode {
        CURRENCY,
        DIGITAL,
        NON
    }

    /**
     * Set only by loadData and its two callbacks.
     */
    public enum LoadState {
        IDLE,
        LOADING,
        SUCCESS,
        ERROR
    }

    /** What the constructor keeps from the component beside the use cases. */
    public app.credential.UserIdSource getUserIdUseCase;
    /**
     * Typed as Object; assigned in the constructor from the component's providers.
     */
    public Object tradeApi, currencyApi;
    /** The tips dialog opens with its proceed button before a purchase is submitted. */
    public boolean isConfirmPurchaseNeeded = true;

    /** A retry that fetchFiatQuote's failure leaves: the same quote again (RetryQuoteAction). */
    public abstract static class QuoteCallback implements Consumer<Throwable> {
        public final BuyPresenter presenter;
        public final BuyLimits currency;
        public final Coin wallet;
        public final BigDecimal amount;

        /**
         * Captures the request's arguments so a retry built from this callback repeats the same
         * quote.
         */
        public QuoteCallback(BuyPresenter presenter, BuyLimits currency, Coin wallet, BigDecimal amount) {
            this.presenter = presenter;
            this.currency = currency;
            this.wallet = wallet;
            this.amount = amount;
        }
    }

    /** A retry that fetchDigitalQuote's failure leaves (RetryWalletAction). */
    public abstract static class WalletCallback extends QuoteCallback {
        /**
         * Adds nothing to QuoteCallback's captured fields.
         */
        public WalletCallback(BuyPresenter presenter, BuyLimits currency, Coin wallet, BigDecimal amount) {
            super(presenter, currency, wallet, amount);
        }
    }

    /** The reload that loadData's failure leaves (RefreshBalanceAction). */
    public abstract static class RefreshCallback implements Consumer<Throwable> {
        public final BuyPresenter presenter;

        /**
         * Only the presenter is kept, since a reload needs no arguments.
         */
        public RefreshCallback(BuyPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Public access to getAnalytics.
     */
    public app.analytics.AnalyticsTracker analytics() {
        return getAnalytics();
    }

    /** A retry or reload left while the screen was away runs once it is back. */
    public final void applyPendingAction() {
        // Sending the stored action through setPendingAction runs it only when attached; otherwise
        // it stays stored.
        Function0<Unit> action = pendingAction;
        if (action != null) {
            setPendingAction(action);
        }
    }

    /** The tips: the purchase dialog without its proceed button. */
    public final void onMessageClick() {
        ((ExchangeView) view).setExchangeEnabled(false);
    }

    /** The purchase dialog's proceed: the order is checked and placed. */
    public final void confirmExchange() {
        validateAndSubmit();
    }
}
