/*
 * Backs the fee dialog. On first attach it tells the view which option to preselect based on
 * feeType, then shows fiat prices by converting ETH amounts through convertEthToFiatUseCase. For
 * feeType 1 it seeds gasPrice and gasLimit from the level-1 entry and shows that entry's total.
 * For every feeType it prices the level-0 entry through MeldaNexConsumer. Each conversion result
 * arrives on the Android main thread, and its subscription is passed to addDisposable.
 */
package app.fee.list.dialog2;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.fee.gas2.GasFee;
import app.model.tx.ChainConstants;
import app.portfolio.fiat.EthConverter;
import app.prefs.PrefsHolder;
import com.dordeza.android.App;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;
import io.reactivex.disposables.Disposable;
import kotlin.Pair;

public final class GasFeePresenter extends BasePresenter<GasFeeView> {
    public final List<GasFee> feeOptions;
    public final int feeType;
    public final String coin;
    public EthConverter convertEthToFiatUseCase;
    public BigInteger gasPrice;
    public BigInteger gasLimit;

    public GasFeePresenter(List<GasFee> feeList, int feeType, String coin) {
        super();
        this.feeOptions = feeList;
        this.feeType = feeType;
        this.coin = coin;

        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        notificationUseCase = appComponent.notificationUseCaseProvider.get();
        feeUseCase = appComponent.provideFeeUseCase();
        settingsUseCase = appComponent.settingsUseCaseProvider.get();
        syncUseCase = appComponent.syncUseCaseProvider.get();
        convertEthToFiatUseCase = appComponent.getConvertEthToFiatUseCase();

        // Both stay zero unless onFirstViewAttach finds a level-1 entry while feeType is 1.
        gasPrice = gasLimit = BigInteger.ZERO;
    }

    @Override public void onFirstViewAttach() {
        // A feeType other than 0 or 1 matches neither case and goes straight to the level-0
        // pricing below.
        switch (feeType) {
            case 0:
                viewState.selectMeldaNex();
                break;
            case 1:
                // level 1 is the custom fee option
                GasFee customFee = null;
                // The first matching entry wins. With no level-1 entry, nothing custom is shown
                // and gasPrice and gasLimit stay zero.
                for (GasFee fee : feeOptions) {
                    if (fee.level == 1) {
                        customFee = fee;
                        break;
                    }
                }
                if (customFee != null) {
                    // wei -> gwei (9 decimals)
                    BigInteger gasPriceGwei = customFee.gasPrice.divide(BigInteger.TEN.pow(9));
                    // The view gets gasPriceGwei, which BigInteger division truncates (1500000000
                    // wei shows as 1). These fields keep the exact wei value used for the total.
                    gasPrice = customFee.gasPrice;
                    gasLimit = customFee.gasLimit;
                    viewState.showCustomFeeOption(gasPriceGwei, customFee.gasLimit);
                    showEstimatedFee(gasPrice, gasLimit);
                }
                break;
        }

        // level 0 is the optimal fee option
        GasFee meldaNexOptions = null;
        // Runs for every feeType, so the optimal price is shown even when the custom option is
        // preselected.
        for (GasFee fee : feeOptions) {
            if (fee.level == 0) {
                meldaNexOptions = fee;
                break;
            }
        }
        if (meldaNexOptions != null) {
            final BigDecimal feeEth = meldaNexOptions.getFeeInEth();
            // The result is a Pair of fiat amount and fiat name. Errors go to ON_ERROR_MISSING,
            // not to the view.
            Disposable disposable = convertEthToFiatUseCase.convert(feeEth)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MeldaNexConsumer<>(meldaNexOptions, feeEth, this), Functions.ON_ERROR_MISSING);
            addDisposable(disposable);
        }
    }

    public final void showEstimatedFee(BigInteger gasPrice, BigInteger gasLimit) {
        // The fee in wei is price times limit: 20000000000 times 21000 gives 420000000000000.
        BigDecimal feeWei = new BigDecimal(gasPrice).multiply(new BigDecimal(gasLimit));
        // Scale 18 with ROUND_CEILING means any remainder left by the division raises the last
        // digit instead of being dropped.
        final BigDecimal feeEth = feeWei.divide(new BigDecimal(ChainConstants.WEI_PER_ETHER), 18, BigDecimal.ROUND_CEILING);
        Disposable disposable = convertEthToFiatUseCase.convert(feeEth)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(item -> {
                Pair pair = (Pair) item;
                BigDecimal feeFiat = (BigDecimal) pair.getFirst();
                String feeFiatName = (String) pair.getSecond();
                viewState.showCustomFeeTotal(feeEth, feeFiat, feeFiatName);
            }, Functions.ON_ERROR_MISSING);
        addDisposable(disposable);
    }
}
