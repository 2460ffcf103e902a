/*
 * Presenter for the TorvaFen screen, built around one EosAccountResources. d() shows that object's
 * balance. loadRamPrice() shows the eosGateway.getTotalBalance() price scaled to a kilobyte and
 * caches it in ramPrice; on failure it zeroes ramPrice and signals an error.
 */
package app.torvafen.confirm;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.eos.model2.EosAccountResources;
import app.eos.wallet.usecase.ElbeVikHolder;
import app.prefs.PrefsHolder;

import com.dordeza.android.App;

import java.math.BigDecimal;
import java.math.RoundingMode;

import r0.s.c.j;

public final class TorvaFenPresenter extends BasePresenter<TorvaFenView> {
    public final EosAccountResources accountResources;
    /**
     * Holds the last unscaled price from a successful load; it is zero before any load and after a
     * failure.
     */
    public BigDecimal ramPrice;
    public final BigDecimal transactionFee;
    public ElbeVikHolder ramPriceUseCase;

    public TorvaFenPresenter(EosAccountResources eosAccountResources) {
        j.e(eosAccountResources, "accountInfo");
        this.accountResources = eosAccountResources;
        BigDecimal bigDecimal = BigDecimal.ZERO;
        j.d(bigDecimal, "BigDecimal.ZERO");
        this.ramPrice = bigDecimal;
        // Built from a string, so the value is exactly 0.0002 with scale 4.
        this.transactionFee = new BigDecimal("0.0002");
        AppComponent app = (AppComponent) App.getAppComponent();
        this.ramPriceUseCase = new ElbeVikHolder(app.accountRepository.get());
    }

    @Override
    public void d() {
        TorvaFenView view = this.view;
        String balance = this.accountResources.balance;
        view.showAvailableBalance(balance);
    }

    public final void loadRamPrice() {
        ElbeVikHolder elbeVikHolder = this.ramPriceUseCase;
        if (elbeVikHolder == null) {
            j.k("getRamPriceUseCase");
            throw null;
        }
        addDisposable(elbeVikHolder.eosGateway.getTotalBalance().compose(BigDecimalSchedulingTransformer.INSTANCE).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                // Example: a price of 0.09765625 times 1024 is 100; setScale gives 100.0000,
                // stripTrailingZeros gives 1E+2 and toPlainString prints 100. CEILING rounds any
                // excess digits up, so 0.0125952 becomes 0.0126.
                BigDecimal price = (BigDecimal) o;
                // price per byte scaled to one kilobyte
                String priceOfKb = price.multiply(new BigDecimal(1024)).setScale(4, RoundingMode.CEILING).stripTrailingZeros()
                        .toPlainString();
                view.showRamPrice(priceOfKb);
                // The field keeps the unscaled price, not the kilobyte figure just shown.
                ramPrice = price;
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                BigDecimal zero = BigDecimal.ZERO;
                j.d(zero, "BigDecimal.ZERO");
                ramPrice = zero;
                view.showRamPriceLoadingError();
                view.shakeRefreshField();
            }
        }));
    }
}
