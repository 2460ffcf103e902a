/*
 * Renders one buy transaction: the fiat and digital amounts, the fiat amount converted into the
 * user's selected currency, the date, the payment id, and the status text. The constructor takes
 * its use cases from the app component. onFirstViewAttach renders once, then subscribes to
 * selected-currency changes so that every emission calls updateExchangeDetails again. Each render
 * zips the first selected currency with the first entry for the transaction's currency and pushes
 * the results to the view. Every subscription is registered through addDisposable.
 */
package app.simplex.transaction;

import app.analytics.AnalyticsTracker;
import app.base.mvp.BasePresenter;
import app.buy.model2.BuyTransaction;
import app.di.AppComponent;
import app.model.tx.option.TransactionStatus;
import app.portfolio.fiat.CurrencySource;
import app.portfolio.fiat.PriceGatewayHolder;
import app.prefs.PrefsHolder;
import app.transfer.SupportEmailIntentUseCase;
import app.wallet.model2.FiatCurrency;
import app.wallet.model2.Optional;

import com.dordeza.android.App;
import com.dordeza.android.R;

import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

public final class TransactionPresenter extends BasePresenter<TransactionView> {
    /**
     * Public and mutable; each method checks it for null and stops with an exception before
     * subscribing.
     */
    public CurrencySource selectedFiatCurrencyUseCase;
    public SupportEmailIntentUseCase contactSupport;
    public PriceGatewayHolder fiatCurrencyUseCase;
    /**
     * May be null when the activity's intent carries no transaction; updateExchangeDetails then
     * shows the empty state.
     */
    public final BuyTransaction transaction;

    public TransactionPresenter(BuyTransaction simplexTransaction) {
        transaction = simplexTransaction;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.selectedFiatCurrencyUseCase = appComponent.provideSettingsUseCase();
        this.fiatCurrencyUseCase = new PriceGatewayHolder(appComponent.priceGatewayProvider.get());
        this.contactSupport = appComponent.supportEmailIntentUseCase();
    }

    @Override
    public void onFirstViewAttach() {
        // The first render happens before the subscription, so the view is filled even if the
        // currency stream has not emitted yet.
        updateExchangeDetails();
        CurrencySource currencySource = this.selectedFiatCurrencyUseCase;
        if (currencySource == null) {
            r0.s.c.j.k("getSelectedFiatCurrencyUseCase");
            throw null;
        }
        // Refresh the details whenever the selected fiat currency changes
        io.reactivex.disposables.Disposable disposable = currencySource.getCurrency()
                .compose(CurrencyFlowableTransformer.INSTANCE)
                .subscribe(new RateRefreshConsumer<>(this),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION,
                        io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        r0.s.c.j.d(disposable, "getSelectedFiatCurrencyU…rency()\n                }");
        // Each emission starts another updateExchangeDetails, which adds its own disposable.
        addDisposable(disposable);
    }

    public final void updateExchangeDetails() {
        CurrencySource currencySource = this.selectedFiatCurrencyUseCase;
        if (currencySource == null) {
            r0.s.c.j.k("getSelectedFiatCurrencyUseCase");
            throw null;
        }
        // Only the first emission is used; an empty stream fails with NoSuchElementException and
        // reaches PresenterErrorConsumer.
        io.reactivex.Single<FiatCurrency> selectedCurrencyObservable = currencySource.getCurrency().firstOrError();
        PriceGatewayHolder priceGatewayHolder = this.fiatCurrencyUseCase;
        if (priceGatewayHolder == null) {
            r0.s.c.j.k("getFiatCurrencyUseCase");
            throw null;
        }
        BuyTransaction simplexTransaction = this.transaction;
        String name;
        // A missing transaction or fiat code falls back to an empty name. The lookup still runs,
        // and the result then goes to the empty-state branch.
        if (simplexTransaction == null || (name = simplexTransaction.fiatCurrency) == null) {
            name = "";
        }
        r0.s.c.j.e(name, "name");
        io.reactivex.Flowable<Optional<FiatCurrency>> transactionCurrencyObservable = priceGatewayHolder.priceGateway.observeBalance(name);
        r0.s.c.j.d(selectedCurrencyObservable, "selectedCurrencyObservable");
        io.reactivex.Single<Optional<FiatCurrency>> transactionCurrencySingle = transactionCurrencyObservable.firstOrError();
        r0.s.c.j.d(transactionCurrencySingle, "transactionCurrencyObservable.firstOrError()");
        // Both singles must succeed. A failure in either goes to PresenterErrorConsumer, and
        // nothing is shown.
        io.reactivex.disposables.Disposable disposable = io.reactivex.Single.zip(selectedCurrencyObservable, transactionCurrencySingle, CurrencyPairCombiner.INSTANCE).compose(SingleSchedulerTransformer.INSTANCE).subscribe(
                result -> {
                    kotlin.Pair pair = (kotlin.Pair) result;
                    FiatCurrency selectedCurrency = (FiatCurrency) pair.getFirst();
                    // The Optional's value may be null; its rate then counts as zero.
                    FiatCurrency transactionCurrency = (FiatCurrency) ((Optional) pair.getSecond()).value;
                    if (transaction != null) {
                        view.showTransactionFrom(transaction.fiatCurrency, transaction.fiatAmount.toPlainString());
                        view.showTransactionTo(transaction.digitalCurrency, transaction.digitalAmount.toPlainString());
                        BigDecimal bigDecimal = transactionCurrency != null ? transactionCurrency.usdRate : null;
                        if (bigDecimal == null) {
                            bigDecimal = BigDecimal.ZERO;
                        }
                        // Only a positive rate is used; a zero or missing rate skips the price
                        // line instead of dividing by zero.
                        if (bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
                            r0.s.c.j.d(bigDecimal, "currencyRate");
                            // Convert the fiat amount into the selected currency through both USD rates
                            BigDecimal divide = selectedCurrency.usdRate.divide(bigDecimal, RoundingMode.HALF_EVEN);
                            r0.s.c.j.d(divide, "this.divide(other, RoundingMode.HALF_EVEN)");
                            String plainString = transaction.fiatAmount.multiply(divide).setScale(2, 4).stripTrailingZeros().toPlainString();
                            view.showFiatPrice(plainString + " " + selectedCurrency.shortName);
                        }
                        // createdAt is read by Date as milliseconds since the epoch.
                        view.showDate(new Date(transaction.createdAt));
                        view.showTransactionId(transaction.paymentId);
                        TransactionStatus transactionStatus = TransactionStatus.Companion.fromCode(transaction.status);
                        TransactionView statusView = view;
                        // Ordinals 0, 1 and 2 get their own texts, while 3 and 4 share the unknown
                        // text. Any other ordinal throws NoWhenBranchMatchedException, so adding a
                        // status means extending both mappings.
                        int ordinal = transactionStatus.ordinal();
                        int statusText;
                        if (ordinal == 0) {
                            statusText = R.string.activity_simplex_transaction_status_submitted;
                        } else if (ordinal == 1) {
                            statusText = R.string.activity_simplex_transaction_status_approved;
                        } else if (ordinal == 2) {
                            statusText = R.string.activity_simplex_transaction_status_declined;
                        } else if (ordinal == 3 || ordinal == 4) {
                            statusText = R.string.activity_simplex_transaction_status_unknown;
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        statusView.showTransactionStatus(statusText);
                        TransactionView aboutView = view;
                        // Same ordinal mapping as the status text; the two mappings must stay in
                        // step.
                        int ordinal2 = transactionStatus.ordinal();
                        int aboutText;
                        if (ordinal2 == 0) {
                            aboutText = R.string.activity_simplex_transaction_about_submitted;
                        } else if (ordinal2 == 1) {
                            aboutText = R.string.activity_simplex_transaction_about_approved;
                        } else if (ordinal2 == 2) {
                            aboutText = R.string.activity_simplex_transaction_about_declined;
                        } else if (ordinal2 == 3 || ordinal2 == 4) {
                            aboutText = R.string.activity_simplex_transaction_about_unknown;
                        } else {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        aboutView.showTransactionAbout(aboutText);
                    } else {
                        // Reached only after both lookups succeed, even though nothing from them
                        // is used.
                        view.showEmptyTransaction();
                    }
                },
                PresenterErrorConsumer.INSTANCE);
        r0.s.c.j.d(disposable, "saveZip(selectedCurrency…Trace()\n                }");
        addDisposable(disposable);
    }
}
