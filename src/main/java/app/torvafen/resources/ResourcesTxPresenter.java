/*
 * Turns a byte count and an EOS amount, fixed at construction, into five display strings when d()
 * runs, and hands them to the ResourcesView in one showTxData call. Only the fee and its percent
 * depend on each other; the KiB size and the price are computed separately from the inputs.
 */
package app.torvafen.resources;

import com.dordeza.android.App;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.prefs.PrefsHolder;
import app.wallet.keys.CoinRate;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Presenter for the resources transaction screen. It shows the same figures as
 * TorvaFenConfirmPresenter, with the same rounding.
 */
public final class ResourcesTxPresenter extends BasePresenter<ResourcesView> {

    public final BigDecimal bytes;
    public final BigDecimal eos;

    @SuppressWarnings("ConstantConditions")
    public ResourcesTxPresenter(BigDecimal bytesValue, BigDecimal eosValue) {
        bytes = bytesValue;
        eos = eosValue;
        // dependencies are taken from the app component by hand
        AppComponent appComponent = (AppComponent) App.getAppComponent();
    }

    @Override
    public void d() {
        // fee is 0.5% of the EOS amount
        final BigDecimal fee = eos.divide(new BigDecimal(200), 4, RoundingMode.UP);
        // With eos 1.5: fee is exactly 0.0075, then 0.75 / 1.5 gives 0.50, shown as 0.5. A zero
        // eos throws ArithmeticException here.
        final BigDecimal feePercent = fee.multiply(new BigDecimal(100)).divide(eos, 2, RoundingMode.CEILING);

        ResourcesView view = (ResourcesView) C;
        String eosText = eos.stripTrailingZeros().toPlainString();

        // bytes are shown in KiB
        String bytesValueText =  bytes.divide(new BigDecimal(1024), 3, RoundingMode.CEILING)
                .stripTrailingZeros().toPlainString();
        String feeText = fee.stripTrailingZeros().toPlainString();
        String feePercentText = feePercent.stripTrailingZeros().toPlainString();
        BigDecimal eosBD = eos;
        CoinRate rateEOS = App.getAppComponent().appStorage.get().rateRepository.findByShortName("EOS");
        BigDecimal rateEOSValue = rateEOS == null ? null : rateEOS.getPrice();
        if (rateEOSValue == null) {
            rateEOSValue = BigDecimal.ZERO;
        }
        // With no stored rate or price the result is 0; otherwise CEILING lifts any positive
        // product to the next 0.01 step, e.g. 0.001 becomes 0.01.
        String eosPriceText = eosBD.multiply(rateEOSValue).setScale(2, RoundingMode.CEILING).stripTrailingZeros().toPlainString();

        view.showTxData(eosText, eosPriceText, bytesValueText, feeText, feePercentText);
    }
}
