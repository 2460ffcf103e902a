/*
 * Drives a sell screen with two linked amount fields, a coin (digital) amount and a fiat amount:
 * whichever field the user types into, tracked in inputSource, drives a quote request that fills
 * the other field. onStart loads the sellable currencies, picks a wallet and a fiat currency, and
 * loads the limits before zeroing both fields; the constructor builds the use cases from the app
 * component. Each quote, limits or wallet request stores its Disposable in a field and disposes
 * the old one before starting again. Results are observed on the Android main thread and written
 * into shared fields (amounts, quote, limits, selected wallet and currency). submitSell reads
 * those fields, so they must reflect the latest input.
 */
package app.wallet.sell;

import app.analytics.AppExtensionsKt;
import app.base.BasePresenter;
import app.di.AppComponent;
import app.domain.usecase.WalletSyncManager;
import app.portfolio.fiat.CurrencyListSource;
import app.portfolio.fiat.PriceGatewayRef;
import app.prefs.PrefsHolder;
import app.sell.usecase.AssetsErrorMapper;
import app.sell.usecase.CancelSellUseCase;
import app.sell.usecase.CreateSellErrorMapper;
import app.sell.usecase.CreateSellUseCase;
import app.sell.usecase.EosWalletLoader;
import app.sell.usecase.SellAssetsUseCase;
import app.sell.usecase.SellByUserIdAmountMapper;
import app.sell.usecase.SellByUserIdMapper;
import app.sell.usecase.SellErrorMapper2;
import app.sell.usecase.SellPreconditionsAction;
import app.sell.usecase.SellRequestUseCase;
import app.sell.usecase.SellValidationErrors;
import app.sell.usecase.SellableCurrenciesLoader;
import app.sell.usecase.UserIdLookupUseCase;
import app.wallet.model.Wallet;
import app.wallet.model.Currency2;
import app.wallet.model.WalletCurrencyPair;
import app.wallet.model.chart.WalletUsdPrice;
import app.wallet.model2.Asset;
import app.wallet.model2.Optional;
import app.wallet.model3.Coin;
import app.wallet.model3.EthToken;
import app.wallet.model3.EthWallet;
import app.wallet.sell2.SellCurrencies;
import app.wallet.sell2.SellCurrencies.DigitalCurrency;
import app.wallet.sell2.SellCurrencies.FiatCurrency;
import app.wallet.sell2.SellLimits;
import app.wallet.sell2.SellQuote;
import app.wallet.usecase.WalletAddressResolver;
import app.wallet.usecase.WalletObserver;
import app.wallet.usecase.WalletsUseCase;

import com.dordeza.android.App;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import unnamed.WalletSortKeys;

public final class SellPresenter extends BasePresenter<AmountView> {
    /**
     * Coin passed in by the caller; loadSellCurrencies preselects it only if its short name
     * matches a sellable digital currency, ignoring case; may be null.
     */
    public final Coin initialWallet;
    /**
     * Current amounts in the two fields; they start at zero and the clear and reset paths set them
     * back to zero, while quotes overwrite the field the user did not type.
     */
    public BigDecimal mDigitalValue;
    public BigDecimal mFiatValue;

    public UserIdLookupUseCase getSellDigitalQuoteUseCase;
    public CreateSellUseCase getSellFiatQuoteUseCase;

    /**
     * In-flight quote requests: fiatQuoteSubscription is set by quoteFiatForDigital and
     * digitalQuoteSubscription by quoteDigitalForFiat; each input handler disposes its own
     * previous request before issuing a new one.
     */
    public io.reactivex.disposables.Disposable digitalQuoteSubscription;
    public io.reactivex.disposables.Disposable fiatQuoteSubscription;

    public CurrencyListSource getFiatCurrencies;
    public WalletsUseCase getAllWalletsUseCase;
    public WalletAddressResolver getWalletUseCase;
    public WalletObserver observeWalletUseCase;
    public app.portfolio.fiat.PriceGatewayRef getWalletUsdPriceUseCase;
    /**
     * Balance observation of the selected wallet, replaced on each observeWallet call.
     */
    public io.reactivex.disposables.Disposable walletSubscription;

    public SellAssetsUseCase getSellCurrenciesUseCase;
    public SellRequestUseCase getDigitalQuoteUseCase;

    public CancelSellUseCase getSellLimitsUseCase;
    /**
     * Pending limits request started by selectCurrency; disposed before a new one is started.
     */
    public io.reactivex.disposables.Disposable limitsSubscription;

    public SellValidationErrors validateSellDataUseCase;

    /**
     * Sellable digital and fiat currencies from the last successful load; loadWallets and
     * loadFiatCurrencies do nothing while this is null.
     */
    public SellCurrencies currencies;
    public Coin selectedWallet;

    public FiatCurrency selectedCurrency;
    /**
     * Limits for the selected wallet and currency; null when no wallet is selected, which makes
     * checkLimits return false and blocks quotes for typed coin amounts.
     */
    public SellLimits limits;
    /**
     * Last quote received; each new input sets it back to null, so submitSell only sees a quote
     * produced for the current amount.
     */
    public SellQuote quote;

    /**
     * Which field last held a non-zero typed value; NON when the value is zero or unparseable. It
     * decides what attachView redisplays and which value a currency change keeps and requotes.
     */
    public InputSource inputSource;

    /**
     * Builds every use case from the app component; the quote, currency and limits use cases each
     * get the sell gateway from the component's provider.
     */
    public SellPresenter(Coin wallet) {
        initialWallet = wallet;

        {
            AppComponent component = (AppComponent) App.getAppComponent();
            PrefsHolder prefs = component.getPrefsHolderProvider().get();

            this.scheduler = component.getSchedulerProvider().get();
            this.userIdUseCase = component.provideGetUserIdUseCase();
            this.analytics = component.getAnalyticsProvider().get();
            this.settings = component.getSettingsProvider().get();
            this.getSellDigitalQuoteUseCase = new UserIdLookupUseCase(component.getSellGatewayProvider().get(), component.provideGetUserIdUseCase());
            this.getSellFiatQuoteUseCase = new CreateSellUseCase(component.getSellGatewayProvider().get(), component.provideGetUserIdUseCase());
            this.getDigitalQuoteUseCase = new SellRequestUseCase(component.getSellGatewayProvider().get(), component.provideGetUserIdUseCase());
            this.getWalletUseCase = component.provideSyncUseCase();
            this.getAllWalletsUseCase = component.provideRefreshUseCase();
            this.getSellCurrenciesUseCase = new SellAssetsUseCase(component.getSellGatewayProvider().get(), component.provideCurrencyUseCase(), component.provideTransferUseCase());
            WalletSyncManager syncManager = component.getWalletSyncManagerProvider().get();
            this.validateSellDataUseCase = new SellValidationErrors();
            this.observeWalletUseCase = component.provideWalletFetcher();
            this.getWalletUsdPriceUseCase = new app.portfolio.fiat.PriceGatewayRef(component.getPriceGatewayProvider().get());
            this.getFiatCurrencies = component.provideSearchUseCase();
            this.getSellLimitsUseCase = new CancelSellUseCase(component.getSellGatewayProvider().get());
        }

        // Both amounts start at zero with no input source, so nothing is quoted until the user
        // types or a load completes.
        mDigitalValue = mFiatValue = BigDecimal.ZERO;
        inputSource = InputSource.NON;
    }

    @Override
    public void attachView(AmountView view) {
        // The view must be attached before the value is redisplayed, because the calls below go
        // through viewState.
        super.attachView(view);

        // Redisplays only a value the user typed; with NON nothing is shown here.
        switch (inputSource) {
            case DIGITAL: {
                showDigitalValue(mDigitalValue);
                break;
            }
            case FIAT: {
                mFiatValue = mFiatValue;
                viewState.showFiatValue(mFiatValue);
                break;
            }
        }

        // Restarts the balance observation for the selected wallet; observeWallet disposes any
        // earlier subscription first.
        final Coin wallet = selectedWallet;
        if (wallet != null) {
            observeWallet(wallet);
        }
    }

    @Override
    public void onStart() {
        // Every start reloads currencies from scratch, which also resets the input source and both
        // amounts.
        loadSellCurrencies();
    }

    @Override
    public void onStop() {
        // clear() disposes the load, list and submit subscriptions but leaves the composite
        // usable, so onStart can add to it again; the field-held subscriptions are not in the
        // composite and are disposed separately.
        compositeDisposable.clear();
        disposeSubscriptions();
    }

    /**
     * Each field is null until its first request has run, hence the null checks.
     */
    public final void disposeSubscriptions() {
        if (digitalQuoteSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(digitalQuoteSubscription);
        }
        if (fiatQuoteSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(fiatQuoteSubscription);
        }
        if (walletSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(walletSubscription);
        }
        if (limitsSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(limitsSubscription);
        }
    }

    /**
     * Handles a change to the coin field: parses it, records the input source and requests a fiat
     * quote when the amount passes the limits.
     */
    public final void onDigitalInput(String value) {
        // digital field had been changed

        viewState.hideError();

        // Any earlier quote no longer matches the new amount.
        quote = null;

        BigDecimal digitalValue;
        // Unparseable text such as "" or "abc" counts as zero, as does "0.00", because compareTo
        // ignores scale.
        try {
            digitalValue = new BigDecimal(value);
        } catch (NumberFormatException ignored) {
            digitalValue = BigDecimal.ZERO;
        }
        mDigitalValue = digitalValue;

        inputSource = digitalValue.compareTo(BigDecimal.ZERO) == 0 ? InputSource.NON : InputSource.DIGITAL;

        // Cancels the previous fiat quote so an older response cannot overwrite the field for the
        // new amount.
        if (fiatQuoteSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(fiatQuoteSubscription);
        }

        // Zero or negative amounts, for example "-5", zero the fiat field, hide the limit message
        // and send no request.
        if (digitalValue.compareTo(BigDecimal.ZERO) != 1) {
            mFiatValue = BigDecimal.ZERO;
            viewState.showFiatValue(BigDecimal.ZERO);
            viewState.hideMinAmountMessage();
            return;
        }

        // A quote is only requested when a wallet and a currency are selected and checkLimits
        // returns true, which it does only for loaded limits with min <= amount <= max. It also
        // shows a min or max message as a side effect: with min 0.01, typing 0.005 shows the min
        // message and leaves fiat at zero.
        final SellLimits limits = this.limits;
        final Coin wallet = selectedWallet;
        final FiatCurrency currency = this.selectedCurrency;
        if (wallet != null && currency != null) {
            if (checkLimits(limits, digitalValue)) {
                quoteFiatForDigital(wallet, currency, digitalValue);
                return;
            }
        }

        // Reached when the wallet, the currency or the limits are missing, or when the amount is
        // out of range.
        mFiatValue = BigDecimal.ZERO;
        viewState.showFiatValue(BigDecimal.ZERO);
    }

    /**
     * Handles a change to the fiat field: mirrors onDigitalInput, except that no limit check comes
     * before the request; limits are checked later on the coin amount the quote returns.
     */
    public final void onFiatInput(String value) {
        // fiat field had been changed

        viewState.hideError();

        // Any earlier quote no longer matches the new amount.
        quote = null;

        BigDecimal fiatValue;
        try {
            // Unparseable or all-zero text becomes zero and sets the source to NON.
            fiatValue = new BigDecimal(value);
        } catch (NumberFormatException ignored) {
            fiatValue = BigDecimal.ZERO;
        }
        this.mFiatValue = fiatValue;

        inputSource = fiatValue.compareTo(BigDecimal.ZERO) == 0 ? InputSource.NON : InputSource.FIAT;

        // Cancels the previous coin quote so an older response cannot overwrite the field for the
        // new amount.
        if (digitalQuoteSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(digitalQuoteSubscription);
        }

        // Zero or negative fiat zeroes the coin field, storing zero through showDigitalValue, and
        // sends no request.
        if (fiatValue.compareTo(BigDecimal.ZERO) != 1) {
            showDigitalValue(BigDecimal.ZERO);
            viewState.hideMinAmountMessage();
            return;
        }

        final Coin wallet = this.selectedWallet;
        final FiatCurrency currency = this.selectedCurrency;

        // Requests the coin amount for this fiat amount when a wallet and a currency are selected.
        if (wallet != null && currency != null) {
            quoteDigitalForFiat(wallet, currency, fiatValue);
            return;
        }

        // Reached when no wallet or no currency is selected.
        showDigitalValue(BigDecimal.ZERO);
    }

    /**
     * Empties the fiat field while waiting, fetches the user id, then asks for a quote with the
     * wallet's short name, the currency's short name and the coin amount. Errors pass through
     * CreateSellErrorMapper before reaching the error callback.
     */
    public final void quoteFiatForDigital(Coin wallet, FiatCurrency currency, BigDecimal digitalValue) {
        clearFiatValue();

        final CreateSellUseCase useCase = getSellFiatQuoteUseCase;
        final Single<SellQuote> quoteSingle = useCase.getUserIdUseCase.invoke()
                .flatMap(new SellByUserIdAmountMapper<>(useCase, wallet.getShortName(), currency.shortName, digitalValue))
                .onErrorResumeNext(CreateSellErrorMapper.INSTANCE);

        fiatQuoteSubscription = quoteSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quote -> {
                    // The stored quote is what submitSell later validates and pays with.
                    this.quote = quote;
                    mFiatValue = quote.fiatAmount;
                    viewState.showFiatValue(mFiatValue);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        mFiatValue = BigDecimal.ZERO;
                        viewState.showFiatValue(BigDecimal.ZERO);
                        // A user-id lookup failure only zeroes the field; any other error offers a
                        // retry that reruns this request with the same wallet, currency and
                        // amount.
                        if (!(throwable instanceof UserIdLookupUseCase.UserIdLookupException)) {
                            viewState.showError(new ReloadQuoteAction(new FiatQuoteRequest(SellPresenter.this, wallet, currency, digitalValue)));
                        }
                    }
                });
    }

    /**
     * Empties the coin field while waiting, fetches the user id, then asks for a quote with the
     * wallet's short name, the currency's short name and the fiat amount; errors pass through
     * SellErrorMapper2.
     */
    public final void quoteDigitalForFiat(Coin wallet, FiatCurrency currency, BigDecimal fiatValue) {
        clearDigitalValue();

        final UserIdLookupUseCase useCase = getSellDigitalQuoteUseCase;
        final Single<SellQuote> quoteSingle = useCase.getUserIdUseCase.invoke()
                .flatMap(new SellByUserIdMapper<>(useCase, wallet.getShortName(), currency.shortName, fiatValue))
                .onErrorResumeNext(SellErrorMapper2.INSTANCE);

        digitalQuoteSubscription = quoteSingle
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(quote -> {
                    this.quote = quote;
                    showDigitalValue(quote.digitalAmount);
                    // The quoted coin amount is checked against the limits field as it stands when
                    // the result arrives; the boolean is ignored, only the min or max message is
                    // shown or hidden.
                    checkLimits(limits, quote.digitalAmount);
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();
                        showDigitalValue(BigDecimal.ZERO);
                        // With a zero amount, checkLimits only hides the min message, and only
                        // when limits are loaded.
                        if (throwable instanceof UserIdLookupUseCase.UserIdLookupException) {
                            checkLimits(limits, BigDecimal.ZERO);
                        } else {
                            viewState.showError(new ReloadLimitsAction(new DigitalQuoteRequest(SellPresenter.this, wallet, currency, fiatValue)));
                        }
                    }
                });
    }

    /**
     * Switches the fiat currency. Nothing happens while no currency is selected yet, because the
     * first one is set by loadSellCurrencies; selecting the current currency again also does
     * nothing.
     */
    public final void selectCurrency(FiatCurrency currency) {
        final Coin wallet = selectedWallet;
        if (selectedCurrency != null) {
            if (selectedCurrency.equals(currency)) {
                return;
            }

            // hide limit messages
            viewState.hideMinAmountMessage();

            // clear previous subscriptions
            if (digitalQuoteSubscription != null) {
                // Pending quotes and limits belong to the old currency and are cancelled.
                AppExtensionsKt.disposeIfNotDisposed(digitalQuoteSubscription);
            }
            if (fiatQuoteSubscription != null) {
                AppExtensionsKt.disposeIfNotDisposed(fiatQuoteSubscription);
            }
            if (limitsSubscription != null) {
                AppExtensionsKt.disposeIfNotDisposed(limitsSubscription);
            }

            // Keeps the value the user typed and empties the other field.
            clearOtherValues(inputSource);

            Single<Optional<SellLimits>> limitsSingle;
            if (wallet != null) {
                // Limits come from the sell gateway for the wallet and the new currency. With no
                // wallet, an empty Optional makes the limits null.
                limitsSingle = getSellLimitsUseCase.sellGateway.getMinimalAmount(wallet.getShortName(), currency.shortName).map(LimitsToOptionalMapper.INSTANCE);
            } else {
                // empty Optional built through its default-argument constructor
                limitsSingle = Single.just(new Optional<>(null, 1));
            }

            limitsSubscription = limitsSingle
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(limits -> {
                        // selectedCurrency changes only on success, so after a failure the old
                        // currency stays selected. Limits are set first so that
                        // refreshInputDisplay requotes the kept value against the new limits.
                        this.limits = limits.value;
                        selectedCurrency = currency;
                        viewState.showFiatCurrency(currency.shortName);
                        refreshInputDisplay(inputSource);
                        // In FIAT mode mDigitalValue is zero here until the new quote arrives, so
                        // this just hides the message.
                        checkLimits(this.limits, mDigitalValue);
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            // On failure the dependent field is zeroed (both fields when nothing
                            // was typed), and the error offers a retry of this currency selection.
                            switch (inputSource) {
                                case DIGITAL: {
                                    mFiatValue = BigDecimal.ZERO;
                                    viewState.showFiatValue(BigDecimal.ZERO);
                                    break;
                                }
                                case FIAT: {
                                    showDigitalValue(BigDecimal.ZERO);
                                    break;
                                }
                                default: {
                                    resetState();
                                    break;
                                }
                            }
                            viewState.showError(new ShowFiatAction(new SelectCurrencyRequest(SellPresenter.this, currency)));
                        }
                    });
        }
    }

    /**
     * Empties, rather than zeroes, the field the user did not type, keeping the typed one; NON
     * empties both.
     */
    public final void clearOtherValues(InputSource source) {
        switch (source) {
            case DIGITAL: {
                clearFiatValue();
                break;
            }
            case FIAT: {
                clearDigitalValue();
                break;
            }
            default: {
                clearDigitalValue();
                clearFiatValue();
                break;
            }
        }
    }

    /**
     * Redisplays the kept value and replays it through the matching input handler so a fresh quote
     * is requested.
     */
    public final void refreshInputDisplay(InputSource source) {
        switch (source) {
            case NON: {
                // With nothing typed, both fields show zero.
                showDigitalValue(BigDecimal.ZERO);
                mFiatValue = BigDecimal.ZERO;
                viewState.showFiatValue(mFiatValue);
                break;
            }
            case DIGITAL: {
                final Coin wallet = selectedWallet;
                if (wallet == null) {
                    break;
                }
                // Rescales the coin amount to getRank() decimals, rounding toward negative
                // infinity, then strips trailing zeros. For example, 1.234567 with getRank() 4
                // becomes 1.2345, and 2.50000 with getRank() 8 becomes 2.5.
                mDigitalValue = mDigitalValue.setScale(wallet.getRank(), BigDecimal.ROUND_FLOOR).stripTrailingZeros();
                showDigitalValue(mDigitalValue);
                // Replays the rescaled amount as if it were typed, which clears the quote and
                // requests the fiat quote again.
                onDigitalInput(mDigitalValue.toPlainString());
                break;
            }
            case FIAT: {
                mFiatValue = mFiatValue;
                viewState.showFiatValue(mFiatValue);
                // Replays the fiat amount as typed, requesting a new coin quote.
                onFiatInput(mFiatValue.toPlainString());
                break;
            }
        }
    }

    /**
     * Returns true only when limits are loaded and the amount is non-zero and within min..max,
     * bounds included. For example, with min 0.001 and max 10: 0.0005 shows the min message and
     * returns false, 12 shows the max message and returns false, and 5 hides the message and
     * returns true. With null limits it returns false and leaves the messages untouched.
     */
    public final boolean checkLimits(SellLimits limits, BigDecimal digitalAmount) {
        if (limits != null) {
            // A zero amount hides the message but still returns false.
            if (digitalAmount.compareTo(BigDecimal.ZERO) == 0) {
                viewState.hideMinAmountMessage();
            } else if (digitalAmount.compareTo(limits.digitalLimit.min) < 0) {
                viewState.showMinAmountMessage(limits.digitalLimit.min, limits.digitalLimit.name);
            } else if (digitalAmount.compareTo(limits.digitalLimit.max) > 0) {
                viewState.showMaxAmountMessage(limits.digitalLimit.max, limits.digitalLimit.name);
            } else {
                viewState.hideMinAmountMessage();
                return true;
            }
        }
        return false;
    }

    /**
     * Resets both fields and the input source, then loads sellable currencies, chooses a wallet
     * and a fiat currency, and loads the limits, before applying the result on the main thread.
     */
    public final void loadSellCurrencies() {
        // Drops pending quotes, limits and the balance observation from any earlier selection.
        disposeSubscriptions();

        inputSource = InputSource.NON;

        clearDigitalValue();
        clearFiatValue();

        viewState.hideMinAmountMessage();
        viewState.showLoading();

        final SellAssetsUseCase useCase = getSellCurrenciesUseCase;
        // Coins from the sell gateway pass through two loaders; any error is replaced by what
        // AssetsErrorMapper returns.
        final Single currenciesSingle = useCase.sellGateway.getCoins()
                .flatMap(new SellableCurrenciesLoader<>(useCase))
                .flatMap(new EosWalletLoader<>(useCase))
                .onErrorResumeNext(AssetsErrorMapper.INSTANCE);

        final Single<WalletCurrencyPair> pair = currenciesSingle
                .flatMap(new Function() {
                    @Override
                    public Object apply(Object o) {
                        SellCurrencies currencies = (SellCurrencies) o;
                        // The currencies are stored as soon as they arrive, before a wallet is
                        // chosen, so the list dialogs can use them even if a later step fails.
                        SellPresenter.this.currencies = currencies;
                        List digitalCurrencies = currencies.digitalCurrencies;

                        Single walletSingle = null;
                        // The initial coin is used only when a digital currency has the same short
                        // name, ignoring case; otherwise walletSingle stays null and the wallet
                        // list is used.
                        if (initialWallet != null) {
                            Object match = null;
                            for (Object item : digitalCurrencies) {
                                if (StringsKt.equals(((DigitalCurrency) item).shortName, initialWallet.getShortName(), true)) {
                                    match = item;
                                    break;
                                }
                            }
                            if (match != null) {
                                walletSingle = Single.just(new Optional<>(initialWallet));
                            }
                        }
                        if (walletSingle == null) {
                            // mask 3: both flags take their default values
                            walletSingle = WalletsUseCase.getWallets$default(getAllWalletsUseCase, false, false, 3)
                                    .firstOrError()
                                    .map(new SupportedWalletFilter<>(digitalCurrencies))
                                    .map(WalletListMapper.INSTANCE);
                        }

                        Single defaultSelection = walletSingle.map(new WalletFiatCurrencyMapper<>(SellPresenter.this, currencies));
                        // The chosen wallet is mapped to a default currency, then the limits
                        // loader yields the wallet and currency pair.
                        return defaultSelection.flatMap(new SellLimitsLoader<>(new LimitsRequest(SellPresenter.this)));
                    }
                });

        final Disposable subscription = pair.observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair1 -> {
                    // The new wallet is stored first because showDigitalValue, called from
                    // resetState, reads selectedWallet.
                    selectedWallet = pair1.wallet;

                    observeWallet(pair1.wallet);
                    viewState.showWalletFrom(pair1.wallet);

                    selectedCurrency = pair1.currency;
                    viewState.showFiatCurrency(pair1.currency.shortName);

                    // A fresh selection starts with both fields at zero and no quote.
                    resetState();
                    viewState.hideLoading();
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        throwable.printStackTrace();

                        // On failure the fields are zeroed and the error offers a retry of the
                        // whole load.
                        resetState();
                        viewState.hideLoading();
                        viewState.showError(new ResetAction(new ResetRequest(SellPresenter.this)));
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Builds the wallet picker: one row per sellable digital currency, matched by short name,
     * ignoring case, to the first emitted wallet list. Currencies without a wallet still get a
     * row, with exists false and a zero balance. Nothing is shown while currencies are not loaded.
     */
    public final void loadWallets() {
        final Disposable subscription = WalletsUseCase.getWallets$default(getAllWalletsUseCase, false, false, 3)
                .firstOrError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    List wallets = (List) o;
                    SellCurrencies currencies = this.currencies;
                    if (currencies != null) {
                        List digitalCurrencies = currencies.digitalCurrencies;
                        if (digitalCurrencies != null) {
                            // The selection is read when the wallet list arrives, not when the
                            // call was made.
                            Coin selected = this.selectedWallet;
                            ArrayList<Wallet> items = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(digitalCurrencies, 10));
                            for (Object item : digitalCurrencies) {
                                DigitalCurrency digitalCurrency = (DigitalCurrency) item;
                                Coin wallet = null;
                                for (Object candidate : wallets) {
                                    if (StringsKt.compareTo(((Coin) candidate).getShortName(), digitalCurrency.shortName, true) == 0) {
                                        wallet = (Coin) candidate;
                                        break;
                                    }
                                }

                                // Only Ethereum tokens and wallets carry an account badge with
                                // their name and icon; other coins get none.
                                Wallet.Account badge;
                                if (wallet instanceof EthToken) {
                                    badge = new Wallet.Account(wallet.getName(), ((EthToken) wallet).iconRes);
                                } else if (wallet instanceof EthWallet) {
                                    badge = new Wallet.Account(wallet.getName(), ((EthWallet) wallet).iconRes);
                                } else {
                                    badge = null;
                                }

                                // The wallet's display name is preferred; without one the
                                // currency's asset name is used, and the name may stay null.
                                String name = wallet != null ? wallet.getDisplayName() : null;
                                if (name == null) {
                                    Asset asset = digitalCurrency.asset;
                                    name = asset != null ? asset.name : null;
                                }

                                String shortName = digitalCurrency.shortName;
                                boolean isSelected = selected != null && StringsKt.compareTo(shortName, selected.getShortName(), true) == 0;
                                boolean exists = wallet != null;
                                Asset currencyAsset = digitalCurrency.asset;
                                BigDecimal balance = wallet != null ? wallet.getCoinBalance() : null;
                                if (balance == null) {
                                    balance = BigDecimal.ZERO;
                                }
                                items.add(new Wallet(name, shortName, isSelected, exists, currencyAsset, balance, badge));
                            }
                            // Rows are sorted by six keys applied in order before reaching the
                            // view.
                            viewState.selectWallet(CollectionsKt.sortedWith(items,
                                    AppExtensionsKt.compareBy(WalletSortKeys.PRIMARY, WalletSortKeys.SECONDARY, WalletSortKeys.TERTIARY,
                                            WalletSortKeys.QUATERNARY, WalletSortKeys.QUINARY, WalletSortKeys.SENARY)));
                        }
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Builds the fiat picker, only once a currency is selected. Each row's price is the currency's
     * USD rate times the wallet coin's USD price from the first rate emission.
     */
    public final void loadFiatCurrencies() {
        final FiatCurrency selectedCurrency = this.selectedCurrency;
        if (selectedCurrency != null) {
            final Coin wallet = this.selectedWallet;
            // The wallet is captured at call time and used for both the rate lookup and the title.
            Disposable subscription = getFiatCurrencies.getCurrencies()
                    .firstOrError()
                    .flatMap(o -> {
                        List fiats = (List) o;
                        Single result;
                        // With no wallet an empty Optional stands for an unknown coin price.
                        if (wallet != null) {
                            result = ((io.reactivex.Flowable) getWalletUsdPriceUseCase.priceGateway.observeFiatRate(wallet.getShortName()))
                                    .firstOrError()
                                    .map(new PriceWithWalletsMapper<>(fiats));
                        } else {
                            // empty Optional built through its default-argument constructor
                            result = Single.just(new Pair<>(new Optional<>(null, 1), fiats));
                        }
                        return result;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        Pair pair = (Pair) o;
                        SellCurrencies currencies = this.currencies;
                        if (currencies != null) {
                            List fiatCurrencies = currencies.fiatCurrencies;
                            if (fiatCurrencies != null) {
                                WalletUsdPrice usdPrice = (WalletUsdPrice) ((Optional) pair.getFirst()).value;
                                BigDecimal walletUsdPrice = usdPrice != null ? usdPrice.price : null;
                                List fiats = (List) pair.getSecond();
                                ArrayList<Currency2> items = new ArrayList<>(AppExtensionsKt.collectionSizeOrDefault(fiatCurrencies, 10));
                                for (Object item : fiatCurrencies) {
                                    FiatCurrency fiatCurrency = (FiatCurrency) item;
                                    app.wallet.model2.FiatCurrency rate = null;
                                    for (Object candidate : fiats) {
                                        // Each sellable fiat currency is matched by short name,
                                        // ignoring case, to the first emitted rate list.
                                        if (StringsKt.equals(((app.wallet.model2.FiatCurrency) candidate).shortName, fiatCurrency.shortName, true)) {
                                            rate = (app.wallet.model2.FiatCurrency) candidate;
                                            break;
                                        }
                                    }
                                    String shortName = fiatCurrency.shortName;
                                    String name = rate != null ? rate.name : null;
                                    // Unlike the matching above, the selection check compares
                                    // short names exactly, case included.
                                    boolean isSelected = Objects.equals(shortName, selectedCurrency.shortName);
                                    BigDecimal price;
                                    // No matching rate entry gives a null price. An unknown coin
                                    // price gives zero. Otherwise usdRate 0.9 and a coin price of
                                    // 100 give 90.
                                    if (rate == null) {
                                        price = null;
                                    } else {
                                        price = rate.usdRate.multiply(walletUsdPrice != null ? walletUsdPrice : BigDecimal.ZERO);
                                    }
                                    items.add(new Currency2(shortName, name, isSelected, price));
                                }
                                viewState.selectCurrency(items, wallet != null ? wallet.getShortName() : null);
                            }
                        }
                    });
            AppExtensionsKt.addToComposite(subscription, compositeDisposable);
        }
    }

    /**
     * Validates and submits the sell for the selected wallet and currency. Single.just(false) only
     * runs the body through the main-thread scheduler, and the flag is ignored.
     */
    public final void submitSell() {
        final Disposable subscription = Single.just(false)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(flag -> {
                    final Coin wallet = this.selectedWallet;
                    // Without a selected wallet or currency nothing happens and no loading
                    // indicator is shown.
                    if (wallet == null) {
                        return;
                    }
                    final FiatCurrency currency = this.selectedCurrency;
                    if (currency == null) {
                        return;
                    }

                    // The fields are snapshotted so later input cannot change the values passed to
                    // validation and payment.
                    final BigDecimal digitalAmount = mDigitalValue;
                    final BigDecimal fiatAmount = mFiatValue;
                    final SellLimits limits = this.limits;
                    final SellQuote quote = this.quote;

                    viewState.showLoading();

                    // SellPreconditionsAction runs as a Completable action: if it throws, the
                    // error goes to PaymentErrorHandler; if it completes, SellPaymentAction gets
                    // the snapshotted quote, wallet, currency and amounts.
                    final Completable validation = Completable.fromAction(new SellPreconditionsAction(wallet, digitalAmount, limits, fiatAmount, quote));

                    final Disposable subscription2 = validation
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new SellPaymentAction(this, quote, wallet, currency, digitalAmount, fiatAmount), new PaymentErrorHandler<>(this, wallet));

                    AppExtensionsKt.addToComposite(subscription2, compositeDisposable);
                }, PrintErrorConsumer.INSTANCE);

        AppExtensionsKt.addToComposite(subscription, compositeDisposable);
    }

    /**
     * Replaces the balance observation with one for this wallet. An empty emission means the
     * wallet is gone: selectedWallet becomes null and the whole currency load runs again to pick
     * another wallet. Otherwise the updated coin replaces selectedWallet and its balance is shown.
     */
    public final void observeWallet(Coin wallet) {
        if (walletSubscription != null) {
            AppExtensionsKt.disposeIfNotDisposed(walletSubscription);
        }
        if (wallet != null) {
            walletSubscription = observeWalletUseCase.observe(wallet)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                        Optional result = (Optional) o;
                        Object value = result.value;
                        selectedWallet = (Coin) value;
                        if (value == null) {
                            loadSellCurrencies();
                        } else {
                            viewState.showAvailableBalance(((Coin) value).getCoinBalance());
                        }
                    });
        } else {
            // With no wallet the available balance shows zero.
            viewState.showAvailableBalance(BigDecimal.ZERO);
        }
    }

    /**
     * Stores zero but shows an empty field (null) rather than "0"; used while a quote is pending
     * or a field is being cleared.
     */
    public final void clearDigitalValue() {
        mDigitalValue = BigDecimal.ZERO;
        viewState.showDigitalValue(null, true);
    }

    /**
     * Stores zero but shows an empty fiat field (null).
     */
    public final void clearFiatValue() {
        mFiatValue = BigDecimal.ZERO;
        viewState.showFiatValue(null);
    }

    /**
     * Every coin amount shown goes through here, so the stored and displayed values stay equal;
     * the flag tells the view whether a wallet is selected.
     */
    public final void showDigitalValue(BigDecimal digitalValue) {
        this.mDigitalValue = digitalValue;
        viewState.showDigitalValue(digitalValue, selectedWallet != null);
    }

    /**
     * Drops the quote and input source and shows zero, not empty, in both fields.
     */
    public final void resetState() {
        this.quote = null;

        this.inputSource = InputSource.NON;
        this.showDigitalValue(BigDecimal.ZERO);
        this.mFiatValue = BigDecimal.ZERO;
        viewState.showFiatValue(BigDecimal.ZERO);
    }

    public enum InputSource {
        /**
         * NON means no non-zero value has been typed.
         */
        DIGITAL, FIAT, NON
    }

    /** What a retry, a currency change or the limits step reruns, as the actions and loaders of this package read it. */
    public static class ResetRequest {
        public final SellPresenter presenter;

        public ResetRequest(SellPresenter presenter) {
            this.presenter = presenter;
        }
    }

    /**
     * Carries only the presenter; loadSellCurrencies passes it to SellLimitsLoader.
     */
    public static final class LimitsRequest extends ResetRequest {
        public LimitsRequest(SellPresenter presenter) {
            super(presenter);
        }
    }

    /**
     * Passed to ShowFiatAction when loading limits fails, so the retry can select the same
     * currency again.
     */
    public static final class SelectCurrencyRequest extends ResetRequest {
        public final FiatCurrency currency;

        public SelectCurrencyRequest(SellPresenter presenter, FiatCurrency currency) {
            super(presenter);
            this.currency = currency;
        }
    }

    /**
     * Holds the arguments of a failed quoteFiatForDigital call for ReloadQuoteAction to retry.
     */
    public static final class FiatQuoteRequest extends ResetRequest {
        public final Coin wallet;
        public final FiatCurrency fiatCurrency;
        public final BigDecimal digitalAmount;

        public FiatQuoteRequest(SellPresenter presenter, Coin wallet, FiatCurrency fiatCurrency, BigDecimal digitalAmount) {
            super(presenter);
            this.wallet = wallet;
            this.fiatCurrency = fiatCurrency;
            this.digitalAmount = digitalAmount;
        }
    }

    /**
     * Holds the arguments of a failed quoteDigitalForFiat call; passed to ReloadLimitsAction.
     */
    public static final class DigitalQuoteRequest extends ResetRequest {
        public final Coin wallet;
        public final FiatCurrency fiatCurrency;
        public final BigDecimal fiatAmount;

        public DigitalQuoteRequest(SellPresenter presenter, Coin wallet, FiatCurrency fiatCurrency, BigDecimal fiatAmount) {
            super(presenter);
            this.wallet = wallet;
            this.fiatCurrency = fiatCurrency;
            this.fiatAmount = fiatAmount;
        }
    }
}
