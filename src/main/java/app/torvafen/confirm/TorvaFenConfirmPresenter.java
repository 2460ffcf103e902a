/*
 * Turns a byte count and an EOS amount, fixed at construction, into five display strings when d()
 * runs, and passes them to the view in one showTxData call. Only the fee and its percent depend on
 * each other; the KiB size and the price come straight from the inputs. The constructor reads an
 * EOS API and a DB helper from the app component at once, so the component must be ready first.
 */
package app.torvafen.confirm;

import com.dordeza.android.App;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.eos.torvafen.TorvaFenDependencies;
import app.prefs.PrefsHolder;
import app.wallet.keys.CoinRate;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TorvaFenConfirmPresenter extends BasePresenter<TorvaFenView2> {

    public final BigDecimal bytes;
    public final BigDecimal eos;

    public TorvaFenDependencies torvaFenDependencies;

    @SuppressWarnings("ConstantConditions")
    public TorvaFenConfirmPresenter(BigDecimal bytesValue, BigDecimal eosValue) {
        bytes = bytesValue;
        eos = eosValue;
        // dependencies are taken from the app component by hand
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        torvaFenDependencies = new TorvaFenDependencies(appComponent.eosApiProvider.get(), appComponent.dbHelperProvider.get());
    }

    @Override
    public void d() {
        // fee is 0.5% of the EOS amount
        final BigDecimal fee = eos.divide(new BigDecimal(200), 4, RoundingMode.UP);
        // Example: eos 1.23 gives 0.00615, rounded UP to 0.0062; then 0.62 / 1.23 is 0.504...,
        // which CEILING raises to 0.51, so the shown percent can pass 0.5. A zero eos makes this
        // divide throw ArithmeticException.
        final BigDecimal feePercent = fee.multiply(new BigDecimal(100)).divide(eos, 2, RoundingMode.CEILING);

        TorvaFenView2 view = (TorvaFenView2) C;
        String eosText = eos.stripTrailingZeros().toPlainString();
        // bytes are shown in KiB
       String bytesValueText  = bytes.divide(new BigDecimal(1024), 3, RoundingMode.CEILING)
               .stripTrailingZeros().toPlainString();
        String feeText = fee.stripTrailingZeros().toPlainString();
        String feePercentText = feePercent.stripTrailingZeros().toPlainString();

        BigDecimal eosBD = eos;
        CoinRate rateEOS = App.getAppComponent().appStorage.get().rateRepository.findByShortName("EOS");
        BigDecimal rateEOSValue = rateEOS == null ? null : rateEOS.getPrice();
        if (rateEOSValue == null) {
            rateEOSValue = BigDecimal.ZERO;
        }
        // A missing rate or price becomes zero, so the price shows as 0; e.g. 1.5 at 3.337 is
        // 5.0055, rounded up to 5.01.
        String eosPriceText = eosBD.multiply(rateEOSValue).setScale(2, RoundingMode.CEILING).stripTrailingZeros().toPlainString();

        view.showTxData(eosText, eosPriceText, bytesValueText, feeText, feePercentText);
    }
}
