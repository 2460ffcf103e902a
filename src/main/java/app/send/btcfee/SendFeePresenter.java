/*
 * Holds the fee screen's state and turns fee and currency changes into view calls. Fees pushed
 * into amountProcessor are combined in onFirstViewAttach with the selected fiat currency.
 * FeeChangeConsumer skips repeats, and updateFee then either clears the view for a zero fee or
 * converts the fee and passes the result through FeeSatConsumer to showFee. Each attach redraws
 * the stored fee with the first available currency. setFeeList and the fragment's selection
 * callback keep feeType, customFee and the shown label in step.
 */
package app.send.btcfee;

import app.client.core.ui.base.mvp.BasePresenter;
import app.wallet.core.di.component.DaggerAppComponent;
import app.send.mode.SendMode;
import app.wallet.model2.FiatCurrency;
import app.fee.doge.DogeFee;
import app.wallet.model3.DogeWallet;
import app.portfolio.fiat.CurrencySource;
import app.portfolio.fiat.DogeConverter;

import com.dordeza.android.App;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.processors.PublishProcessor;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;


public final class SendFeePresenter extends BasePresenter<FeeSelectionView> {
    public boolean selectable;
    public final SendMode sendMode;
    public List<DogeFee> feeList;
    public final DogeWallet dogeWallet;
    public CurrencySource getSelectedFiatCurrencyUseCase;
    public DogeConverter convertDogeToFiatUseCase;
    public DogeFee customFee;
    public int feeType;
    public BigDecimal amount;
    /**
     * feeAmount and fiatName hold what was last passed to updateFee; FeeChangeConsumer compares
     * against them and CurrencyFeeUpdater redraws from feeAmount.
     */
    public BigDecimal feeAmount;
    public String fiatName;
    /**
     * Fed by the fragment's setFee and by setFeeList; as a PublishProcessor it delivers nothing
     * pushed before onFirstViewAttach subscribes.
     */
    public final PublishProcessor<BigDecimal> amountProcessor;

    public SendFeePresenter(SendMode sendMode, List<DogeFee> feeList, DogeWallet dogeWallet) {
        super();
        this.sendMode = sendMode;
        this.feeList = feeList;
        this.dogeWallet = dogeWallet;
        // dependencies taken from the application component
        DaggerAppComponent component = (DaggerAppComponent) App.getAppComponent();
        component.sessionProvider.get();
        analytics = component.analyticsProvider.get();
        preferences = component.preferences();
        resources = component.resourcesProvider.get();
        errorHandler = component.errorHandlerProvider.get();
        getSelectedFiatCurrencyUseCase = component.getSelectedFiatCurrencyUseCase();
        convertDogeToFiatUseCase = new DogeConverter(component.ratesRepositoryProvider.get());
        customFee = new DogeFee(0L, 3);
        feeType = 1;
        feeAmount = amount = BigDecimal.ZERO;
        fiatName = "";
        amountProcessor = PublishProcessor.create();
    }

    /**
     * The fee and currency name are stored before the zero test, so they are current even on the
     * early return. compareTo treats 0 and 0.00 alike. A nonzero fee such as 0.5 is converted,
     * delivered on the main thread to a FeeSatConsumer remembering 0.5, and the subscription is
     * kept with the presenter's disposables.
     */
    public static void updateFee(SendFeePresenter sendFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        sendFeePresenter.feeAmount = bigDecimal;
        sendFeePresenter.fiatName = fiatCurrency.shortName;
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeSelectionView) sendFeePresenter.view).clearValues(fiatCurrency.shortName);
            return;
        }
        DogeConverter dogeConverter = sendFeePresenter.convertDogeToFiatUseCase;
        Disposable disposable = dogeConverter.convert(bigDecimal).observeOn(AndroidSchedulers.mainThread()).subscribe((io.reactivex.functions.Consumer) new FeeSatConsumer<>(sendFeePresenter, bigDecimal, fiatCurrency), Functions.ON_ERROR_MISSING);
        sendFeePresenter.addDisposable(disposable);
    }

    @Override
    public void attachView(com.arellomobile.mvp.MvpView feeSelectionView) {
        super.attachView(feeSelectionView);
        CurrencySource currencySource = this.getSelectedFiatCurrencyUseCase;
        Disposable updateWhenCurrencyChanged = currencySource.getCurrency().firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(new CurrencyFeeUpdater<>(this), Functions.ON_ERROR_MISSING);
        addViewDisposable(updateWhenCurrencyChanged);
    }

    @Override
    public void onFirstViewAttach() {
        SendMode mode = this.sendMode;
        if (mode != null && mode != SendMode.SEND) {
            if (mode == SendMode.EXCHANGE) {
                ((FeeSelectionView) this.view).showExchangeTheme();
            } else if (mode == SendMode.WITHDRAW) {
                ((FeeSelectionView) this.view).showWithdrawTheme();
            }
        } else {
            ((FeeSelectionView) this.view).showSendTheme();
        }
        CurrencySource currencySource = this.getSelectedFiatCurrencyUseCase;
        // combineLatest emits nothing until both a currency and a fee have arrived, then once per
        // change of either; onBackpressureLatest keeps only the newest fee if fees arrive faster
        // than the main thread takes them.
        Disposable disposable = Flowable.combineLatest(currencySource.getCurrency(), this.amountProcessor.onBackpressureLatest(), CurrencyFeeZipper.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeChangeConsumer<>(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        addDisposable(disposable);
        List<DogeFee> list = this.feeList;
        if (list != null) {
            setFeeList(list);
        }
    }

    /**
     * Pushing zero ends in clearValues unless the presenter already holds zero in the same
     * currency.
     */
    public final void setFeeList(List<DogeFee> list) {
        this.feeList = list;
        this.amountProcessor.onNext(BigDecimal.ZERO);
        // Takes the first fee whose level equals feeType: with levels [1, 2] and feeType 2 the
        // second entry is emitted, while feeType 3 emits nothing yet still shows the custom label.
        DogeFee found = null;
        Iterator<DogeFee> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                DogeFee next = it.next();
                if (next.level == this.feeType) {
                    found = next;
                    break;
                }
            } else {
                break;
            }
        }
        DogeFee matchingFee = found;
        if (matchingFee != null) {
            ((FeeSelectionView) this.view).emitFeeSelectedEvent(matchingFee);
        }
        // fee types: 1 regular, 2 fast, 3 custom
        int type = this.feeType;
        if (type == 1) {
            ((FeeSelectionView) this.view).showRegularFee();
        } else if (type == 2) {
            ((FeeSelectionView) this.view).showFastFee();
        } else if (type == 3) {
            ((FeeSelectionView) this.view).showCustomFee();
        }
    }
}
