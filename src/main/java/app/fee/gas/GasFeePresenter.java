/*
 * Sets up the fee screen from a list of EthFee options when the first view attaches. Mode 0
 * selects the MeldaNex option. Mode 1 takes the first level-1 fee, stores its wei gas price and
 * limit, shows them with the price in gwei, and shows their ETH and fiat total. Any other mode
 * does neither. In every mode, the first level-0 fee is then converted to fiat, and
 * GasPriceConsumer shows that price and its gas price.
 */
package app.fee.gas;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.fee.eth2.EthFee;
import app.model.tx.ChainConstants;
import app.portfolio.fiat.EthConverter;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

public final class GasFeePresenter extends BasePresenter<FeeView> {
    public EthConverter convertEthToFiatUseCase;
    public final List<EthFee> feeList;
    /**
     * gasLimit is in gas units and gasPrice is in wei; both start at zero and stay zero unless
     * mode 1 finds a level-1 fee.
     */
    public BigInteger gasLimit;
    public BigInteger gasPrice;
    /**
     * 0 selects the MeldaNex option and 1 loads the custom fee; any other value skips both
     * branches of onFirstViewAttach.
     */
    public final int feeMode;
    public final String coin;

    @Override
    public void onFirstViewAttach() {
        final int mode = this.feeMode;
        if (mode != 0) {
            if (mode == 1) {
                EthFee customFee;
                // Takes the first fee with level 1; if none exists, customFee stays null and no
                // custom option or total is shown.
                Iterator<EthFee> iterator = this.feeList.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        EthFee fee = iterator.next();
                        if (fee.level == 1) {
                            customFee = fee;
                            break;
                        }
                    } else {
                        customFee = null;
                        break;
                    }
                }
                if (customFee != null) {
                    // wei -> gwei
                    BigInteger gasPriceGwei = customFee.gasPrice.divide(BigInteger.TEN.pow(9));
                    // The fields keep the exact wei value, while the gwei figure above is
                    // truncated, so 1,500,000,000 wei displays as 1 gwei.
                    this.gasPrice = customFee.gasPrice;
                    this.gasLimit = customFee.gasLimit;
                    BigInteger custogasLimit = customFee.gasLimit;
                    view.showCustomFeeOption(gasPriceGwei, custogasLimit);

                    BigInteger currentGasPrice = this.gasPrice;
                    BigInteger currentGasLimit = this.gasLimit;
                    showFeeInFiat(currentGasPrice, currentGasLimit);
                }
            }
        } else {
            view.selectMeldaNex();
        }

        // This runs for every mode: the first level-0 fee supplies the MeldaNex price, and without
        // one nothing more is shown.
        EthFee meldaNex;
        Iterator<EthFee> iterator = this.feeList.iterator();
        while (true) {
            if (iterator.hasNext()) {
                EthFee fee = iterator.next();
                if (fee.level == 0) {
                    meldaNex = fee;
                    break;
                }
            } else {
                meldaNex = null;
                break;
            }
        }
        if (meldaNex != null) {
            final BigDecimal feeEth = meldaNex.getFeeInEth();
            // The conversion emits a Pair of fiat amount and fiat name on the main thread; errors
            // go to RxJava's global handler through ON_ERROR_MISSING, so the view gets no error
            // call.
            Disposable disposable = this.convertEthToFiatUseCase.convert(feeEth).observeOn(AndroidSchedulers.mainThread()).subscribe(new GasPriceConsumer<>(meldaNex, feeEth, this), Functions.ON_ERROR_MISSING);

            addSubscription(disposable);
        }
    }

    public GasFeePresenter(List<EthFee> feeList, int mode, String coin) {
        super();
        this.feeList = feeList;
        this.feeMode = mode;
        this.coin = coin;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        // These fields are not declared in this class, so they come from BasePresenter.
        this.mainScheduler = appComponent.mainSchedulerProvider.get();
        this.feeSource = appComponent.provideFeeSource();
        this.gasSource = appComponent.gasSourceProvider.get();
        this.priceSource = appComponent.priceSourceProvider.get();
        this.convertEthToFiatUseCase = appComponent.provideEthConverter();
        BigInteger zero = BigInteger.ZERO;
        this.gasLimit = zero;
        this.gasPrice = zero;
    }

    public final void showFeeInFiat(BigInteger gasPrice, BigInteger gasLimit) {
        // The wei fee is price times limit, for example 20,000,000,000 × 21,000 =
        // 420,000,000,000,000; dividing by WEI_PER_ETHER at scale 18 with rounding mode 3
        // (ROUND_FLOOR) gives the ETH amount.
        BigDecimal feeWei = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit));
        final BigDecimal feeEth = feeWei.divide(new BigDecimal(ChainConstants.WEI_PER_ETHER), 18, 3);

        Disposable disposable = this.convertEthToFiatUseCase.convert(feeEth).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) {
                Pair pair = (Pair) obj;
                BigDecimal feeFiat = (BigDecimal) pair.getFirst();
                String fiatName = (String) pair.getSecond();
                view.showCustomFeeTotal(feeEth, feeFiat, fiatName);
            }
        }, Functions.ON_ERROR_MISSING);

        addSubscription(disposable);
    }
}
