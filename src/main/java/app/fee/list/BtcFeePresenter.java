/*
 * Holds the state of the BTCV fee picker: the fee list, the chosen level (1 by default), the
 * selected entry, the send amount, the custom-fee flag, and the last fee amount and fiat name
 * shown. onFirstViewAttach picks the theme from SendMode and combines the selected fiat currency
 * with fee amounts pushed through amountProcessor. Each new pair goes through
 * CurrencyFeeChangeConsumer to updateFee, which clears the view on a zero fee or converts the fee
 * to fiat and shows it through FeeConversionConsumer. Every attachView also reads the currency
 * once, so the stored fee is shown again in it.
 */
package app.fee.list;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.fee.btcv.BtcvFee;
import app.portfolio.fiat.BtcvConverter;
import app.portfolio.fiat.CurrencySource;
import app.send.mode.SendMode;
import app.wallet.model2.FiatCurrency;
import app.wallet.model3.BtcvWallet;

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
    public boolean isCustomFeeEnabled;
    public final SendMode flow;
    /**
     * May be null until applyFeeList runs. While it is null, tapping the fee row opens no picker.
     */
    public List<BtcvFee> feeList;
    public final BtcvWallet btcvWallet;
    public CurrencySource fiatCurrencyUseCase;
    public BtcvConverter convertUseCase;
    /**
     * Appended after the fees in the picker list. It holds a chosen fee only after a level 3
     * choice.
     */
    public BtcvFee selectedFee;
    public int feeType;
    public BigDecimal amount;
    /**
     * Last fee amount and fiat name given to updateFee. CurrencyFeeChangeConsumer checks new pairs
     * against them.
     */
    public BigDecimal feeAmount;
    public String fiatName;
    /**
     * A PublishProcessor keeps no value, so fees pushed before onFirstViewAttach subscribes are
     * lost.
     */
    public final PublishProcessor<BigDecimal> amountProcessor;

    /**
     * Pulls the fiat-currency source and a price-backed converter from the app component. sendMode
     * and list may be null.
     */
    public BtcFeePresenter(SendMode sendMode, List<BtcvFee> list, BtcvWallet btcvWallet) {
        j.e(btcvWallet, "btcvWallet");
        this.flow = sendMode;
        this.feeList = list;
        this.btcvWallet = btcvWallet;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        this.fiatCurrencyUseCase = appComponent.selectedFiatCurrencyUseCase();
        this.convertUseCase = new BtcvConverter(appComponent.priceGatewayProvider.get());
        this.selectedFee = new BtcvFee(0, 3);
        this.feeType = 1;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        this.amount = bigDecimal;
        this.feeAmount = bigDecimal;
        this.fiatName = "";
        PublishProcessor<BigDecimal> processor = PublishProcessor.create();
        j.d(processor, "PublishProcessor.create<BigDecimal>()");
        this.amountProcessor = processor;
    }

    /**
     * Stores the values first so later duplicate checks see them. compareTo treats 0 and 0.00
     * alike, so any zero fee clears the view without a conversion. The conversion result is
     * delivered on the main thread. Its disposable belongs to the presenter, not the view.
     */
    public static final void updateFee(BtcFeePresenter btcFeePresenter, BigDecimal bigDecimal, FiatCurrency fiatCurrency) {
        btcFeePresenter.feeAmount = bigDecimal;
        btcFeePresenter.fiatName = fiatCurrency.shortName;
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            ((FeeView) btcFeePresenter.C).clearValues(fiatCurrency.shortName);
            return;
        }
        BtcvConverter btcvConverter = btcFeePresenter.convertUseCase;
        if (btcvConverter != null) {
            Disposable disposable = btcvConverter.convert(bigDecimal).observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeConversionConsumer(btcFeePresenter, bigDecimal, fiatCurrency), Functions.ON_ERROR_MISSING);
            j.d(disposable, "convertBtcvToFiatUseCase\u2026rtName)\n                }");
            btcFeePresenter.addDisposable(disposable);
            return;
        }
        j.k("convertBtcvToFiatUseCase");
        throw null;
    }

    /**
     * Pushing ZERO clears the fee shown, provided the currency subscription exists. The first fee
     * whose level equals feeType is then emitted, and the label follows feeType. If no fee has
     * that level, nothing is emitted.
     */
    public final void applyFeeList(List<BtcvFee> list) {
        j.e(list, "feeList");
        this.feeList = list;
        this.amountProcessor.onNext(BigDecimal.ZERO);
        Iterator<BtcvFee> it = list.iterator();
        Object obj = null;
        while (true) {
            if (it.hasNext()) {
                BtcvFee next = it.next();
                if (next.level == this.feeType) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        BtcvFee btcvFee = (BtcvFee) obj;
        if (btcvFee != null) {
            ((FeeView) view).emitFeeSelectedEvent(btcvFee);
        }
        int i = this.feeType;
        if (i == 1) {
            ((FeeView) view).showRegularFee();
        } else if (i != 2) {
            if (i == 3) {
                ((FeeView) view).showCustomFee();
            }
        } else {
            ((FeeView) view).showFastFee();
        }
    }

    /**
     * A single read of the current currency, bound to this view, repeats updateFee with the stored
     * fee amount.
     */
    @Override
    public void attachView(MvpView feeView) {
        super.attachView((FeeView) feeView);
        CurrencySource currencySource = this.fiatCurrencyUseCase;
        if (currencySource != null) {
            Disposable disposable = currencySource.getCurrency().firstOrError().observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeAmountConsumer(this), Functions.ON_ERROR_MISSING);
            j.d(disposable, "getSelectedFiatCurrencyU\u2026e(mFeeAmount, currency) }");
            addViewDisposable(disposable);
            return;
        }
        j.k("getSelectedFiatCurrencyUseCase");
        throw null;
    }

    @Override
    public void onFirstViewAttach() {
        SendMode sendMode = this.flow;
        if (sendMode == null || sendMode == SendMode.SEND) {
            ((FeeView) view).showSendTheme();
        } else if (sendMode == SendMode.EXCHANGE) {
            ((FeeView) view).showExchangeTheme();
        } else if (sendMode == SendMode.WITHDRAW) {
            ((FeeView) view).showWithdrawTheme();
        }
        CurrencySource currencySource = this.fiatCurrencyUseCase;
        if (currencySource != null) {
            // The subscription is created before applyFeeList, so the ZERO it pushes reaches a
            // subscriber. onBackpressureLatest keeps only the newest fee when values arrive faster
            // than the main thread takes them.
            Disposable disposable = Flowable.combineLatest(currencySource.getCurrency(), this.amountProcessor.onBackpressureLatest(), CurrencyFeePairFunction.INSTANCE).observeOn(AndroidSchedulers.mainThread()).subscribe(new CurrencyFeeChangeConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, RequestMax.INSTANCE);
            j.d(disposable, "Flowable.combineLatest(\n\u2026          }\n            }");
            addDisposable(disposable);
            List<BtcvFee> list = this.feeList;
            if (list != null) {
                applyFeeList(list);
                return;
            }
            return;
        }
        j.k("getSelectedFiatCurrencyUseCase");
        throw null;
    }

    /** From the BTCV amount screen: the amount its fee is for. */
    public final void onAmountChanged(BigDecimal amount) {
        this.amount = amount;
    }

    /** From the BTCV amount screen: whether the fee is its own (the amount set to all the balance). */
    public final void onCustomFeeChanged(boolean isCustomFee) {
        this.isCustomFeeEnabled = isCustomFee;
    }

    /** From the BTCV amount screen: the fee at its amount, shown with its fiat value. */
    public final void onFeeChanged(BigDecimal fee) {
        // Ignored until onFirstViewAttach has subscribed to the processor.
        this.amountProcessor.onNext(fee);
    }
}
