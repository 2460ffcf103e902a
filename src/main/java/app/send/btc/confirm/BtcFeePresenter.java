/*
 * Holds the fee selection state for the BTC send screen and turns a BTC fee amount plus the user's
 * fiat currency into calls on the FeeSelectionView. onFirstViewAttach picks the theme, subscribes
 * a combineLatest of the currency stream and amountProcessor, then pushes the initial fee list.
 * Each change reaches access$updateFee, which clears the view for a zero fee or converts the fee
 * to fiat and shows it. attachView replays the stored fee with the first currency each time a view
 * attaches. The fragment reads and writes feeList, selectedFee, selectedFeeType and other public
 * fields directly.
 */
package app.send.btc.confirm;

import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.wallet.model2.FiatCurrency;
import app.fee.btc.BtcFee;
import app.wallet.model3.BtcWallet;
import app.portfolio.fiat.BtcConverter;
import app.portfolio.fiat.CurrencySource;
import app.client.core.ui.base.mvp.BasePresenter;
import app.send.mode.SendMode;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;
import r0.s.c.j;
import com.arellomobile.mvp.MvpView;
import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.processors.PublishProcessor;

public final class BtcFeePresenter extends BasePresenter {
    public final BtcWallet btcWallet;
    public CurrencySource getSelectedFiatCurrencyUseCase;
    public BigDecimal mAmount;
    public BtcConverter convertBtcToFiatUseCase;
    public BigDecimal mFeeAmount;
    /**
     * Level of the chosen fee. The fragment maps 1, 2 and 3 to the regular, fast and custom
     * labels.
     */
    public int selectedFeeType;
    /**
     * Appended as the last entry whenever the fee list opens, and replaced by a chosen custom fee.
     */
    public BtcFee selectedFee;
    public String fiatName;
    public List<BtcFee> feeList;
    public boolean feeLocked;
    /**
     * Feeds fee amounts into the combineLatest in onFirstViewAttach. Being a PublishProcessor, it
     * keeps nothing for later subscribers, so values pushed before that subscription are lost.
     */
    public final PublishProcessor<BigDecimal> amountProcessor;
    public final SendMode transactionKind;

    public BtcFeePresenter(SendMode sendMode, List<BtcFee> list, BtcWallet btcWallet2) {
        j.e(btcWallet2, "btcWallet");
        this.transactionKind = sendMode;
        // May be null. In that case no fee is emitted at first attach, and tapping the row opens
        // no dialog.
        this.feeList = list;
        this.btcWallet = btcWallet2;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.settingsStore = appComponent.settingsStoreProvider.get();
        this.syncUseCase = appComponent.syncTickerUseCase();
        this.networkGateway = appComponent.networkGatewayProvider.get();
        this.cacheStore = appComponent.cacheStoreProvider.get();
        this.getSelectedFiatCurrencyUseCase = appComponent.selectedFiatCurrencyUseCase();
        this.convertBtcToFiatUseCase = appComponent.convertBtcToFiatUseCase();
        this.selectedFee = new BtcFee(0, 3);
        // This default matches the fast-fee label the fragment shows on view creation.
        this.selectedFeeType = 2;
        this.mAmount = BigDecimal.ZERO;
        this.mFeeAmount = BigDecimal.ZERO;
        this.fiatName = "";
        PublishProcessor<BigDecimal> processor = PublishProcessor.create();
        j.d(processor, "PublishProcessor.create<BigDecimal>()");
        this.amountProcessor = processor;
    }

    @Override
    public void attachView(MvpView feeEventTarget) {
        super.attachView((FeeSelectionView) feeEventTarget);
        CurrencySource currencySource = this.getSelectedFiatCurrencyUseCase;
        if (currencySource != null) {
            // Takes only the first currency and re-runs the update with the stored mFeeAmount, so
            // a re-attached view gets its amounts again. The subscription is registered as an
            // attach disposable.
            Disposable disposable = currencySource.getCurrency().firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(new CurrencyUpdateConsumer<>(this), Functions.ON_ERROR_MISSING);
            j.d(disposable, "getSelectedFiatCurrencyU\u2026e(mFeeAmount, currency) }");
            addAttachDisposable(disposable);
            return;
        }
        j.k("getSelectedFiatCurrencyUseCase");
        throw null;
    }

    @Override
    public void onFirstViewAttach() {
        SendMode sendMode = this.transactionKind;
        // A null mode is treated like SEND.
        if (sendMode == null || sendMode == SendMode.SEND) {
            ((FeeSelectionView) this.view).showSendTheme();
        } else if (sendMode == SendMode.EXCHANGE) {
            ((FeeSelectionView) this.view).showExchangeTheme();
        } else if (sendMode == SendMode.WITHDRAW) {
            ((FeeSelectionView) this.view).showWithdrawTheme();
        }
        CurrencySource currencySource = this.getSelectedFiatCurrencyUseCase;
        if (currencySource != null) {
            Flowable currencyFlowable = currencySource.getCurrency();
            PublishProcessor<BigDecimal> processor = this.amountProcessor;
            // combineLatest emits only after both sources have produced a value, and then on every
            // later change of either. The latest-only backpressure keeps just the newest amount if
            // the consumer falls behind.
            Disposable disposable = Flowable.combineLatest(currencyFlowable, processor.onBackpressureLatest(), CurrencyFeeZipper.INSTANCE).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FeeChangeConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
            j.d(disposable, "Flowable.combineLatest(\n\u2026          }\n            }");
            addDisposable(disposable);
            // setFeeList runs after the subscription above, so its zero amount is not lost by the
            // PublishProcessor.
            List<BtcFee> list = this.feeList;
            if (list != null) {
                setFeeList(list);
                return;
            }
            return;
        }
        j.k("getSelectedFiatCurrencyUseCase");
        throw null;
    }

    public final void setFeeList(List<BtcFee> list) {
        j.e(list, "feeList");
        this.feeList = list;
        // Pushing zero lets the combined stream emit once a currency is known. Through
        // FeeChangeConsumer this can reach clearValues, which ends the view's loading state.
        this.amountProcessor.onNext(BigDecimal.ZERO);
        Iterator<BtcFee> it = list.iterator();
        Object next;
        // first fee whose level matches the selected fee type
        do {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
        } while (((BtcFee) next).level != this.selectedFeeType);
        // With an empty list or no matching level, nothing is emitted. For example, type 2 over
        // levels 1, 2, 3 emits the second entry.
        BtcFee t = (BtcFee) next;
        if (t != null) {
            ((FeeSelectionView) this.view).emitFeeSelectedEvent(t);
        }
    }

    public static final void access$updateFee(BtcFeePresenter btcFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        // The amount and fiat name are stored before anything else, so FeeChangeConsumer can
        // compare later pairs against them.
        btcFeePresenter.mFeeAmount = bigDecimal;
        btcFeePresenter.fiatName = fiatCurrency.shortName;
        // compareTo ignores scale, so 0.000 counts as zero here, where equals would not.
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeSelectionView) btcFeePresenter.C).clearValues(fiatCurrency.shortName);
            return;
        }
        BtcConverter btcConverter = btcFeePresenter.convertBtcToFiatUseCase;
        if (btcConverter != null) {
            // A non-zero fee is converted asynchronously, and FiatConversionConsumer shows the
            // result on the main thread. A null converter field ends in an exception instead.
            Disposable disposable = btcConverter.convert(bigDecimal).observeOn(AndroidSchedulers.mainThread()).subscribe(new FiatConversionConsumer<>(btcFeePresenter, bigDecimal, fiatCurrency), Functions.ON_ERROR_MISSING);
            j.d(disposable, "convertBtcToFiatUseCase(\u2026rtName)\n                }");
            btcFeePresenter.addDisposable(disposable);
            return;
        }
        j.k("convertBtcToFiatUseCase");
        throw null;
    }
}
