/*
 * Presenter behind the fee dialog. It keeps the fee list and options it was built with, and at
 * construction it resolves its converters and shared presenter services from the app component. On
 * the first view attach it looks for a level-1 fee and, if one exists, runs an Rx chain: the fee
 * for an amount of one is calculated for the wallet, ConvertFeeMapper converts it to fiat,
 * FeeTotalMapper folds both into a TotalFee, and FeeTotalConsumer shows it on the main thread. The
 * subscription is kept in the presenter's disposables.
 */
package app.meldanex;

import app.client.core.ui.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.analytics.AppExtensionsKt;
import app.fee.simple.SimpleFee;
import app.portfolio.fiat.EverConverter;
import app.prefs.PrefsHolder;
import app.ton.transfer.CalculateTonFeeUseCase;
import app.wallet.model3.TonWallet;

import com.dordeza.android.App;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeeListPresenter extends BasePresenter<MeldaNexView> {
    /**
     * Also read directly by FeeListDialog's click handler, which repeats the level-1 search.
     */
    public final List<SimpleFee> feeList;
    public CalculateTonFeeUseCase calculateFee;
    public EverConverter convertTonToFiatUseCase;
    public final TonWallet tonWallet;
    public final int selectedLevel;
    public final boolean sendAll;

    /**
     * Value holder for the displayed fee; equals and hashCode accept null fields.
     */
    public static final class TotalFee {
        public final BigDecimal feeInCurrency;
        public final BigDecimal feeInFiat;
        public final String fiatName;

        public TotalFee(BigDecimal feeInCurrency, BigDecimal feeInFiat, String fiatName) {
            this.feeInCurrency = feeInCurrency;
            this.feeInFiat = feeInFiat;
            this.fiatName = fiatName;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TotalFee)) {
                return false;
            }
            TotalFee totalFee = (TotalFee) obj;
            return Intrinsics.areEqual(this.feeInCurrency, totalFee.feeInCurrency) && Intrinsics.areEqual(this.feeInFiat, totalFee.feeInFiat) && Intrinsics.areEqual(this.fiatName, totalFee.fiatName);
        }

        @Override
        public int hashCode() {
            BigDecimal bigDecimal = this.feeInCurrency;
            int i = 0;
            // Combines as (h(feeInCurrency) * 31 + h(feeInFiat)) * 31 + h(fiatName), where null
            // counts as 0, so all-null fields hash to 0.
            int hashCode = (bigDecimal != null ? bigDecimal.hashCode() : 0) * 31;
            BigDecimal bigDecimal2 = this.feeInFiat;
            int hashCode2 = (hashCode + (bigDecimal2 != null ? bigDecimal2.hashCode() : 0)) * 31;
            String str = this.fiatName;
            if (str != null) {
                i = str.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder("TotalFee(feeInCurrency=");
            builder.append(this.feeInCurrency);
            builder.append(", feeInFiat=");
            builder.append(this.feeInFiat);
            builder.append(", fiatName=");
            builder.append(this.fiatName);
            builder.append(")");
            return builder.toString();
        }
    }

    /**
     * Pulls all dependencies from App's component, so the component must already exist when the
     * presenter is constructed.
     */
    public FeeListPresenter(List<SimpleFee> feeList, int selectedLevel, BigDecimal amount, boolean sendAll, TonWallet tonWallet) {
        this.feeList = feeList;
        this.selectedLevel = selectedLevel;
        this.sendAll = sendAll;
        this.tonWallet = tonWallet;
        AppComponent appComponent = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = appComponent.prefsProvider.get();
        this.resourceGateway = appComponent.resourceGatewayProvider.get();
        this.analytics = appComponent.analyticsTracker();
        this.appState = appComponent.appStateProvider.get();
        this.resourceManager = appComponent.resourceManagerProvider.get();
        this.convertTonToFiatUseCase = new EverConverter(appComponent.fiatRatesProvider.get());
        this.calculateFee = appComponent.calculateTonFeeUseCase();
    }

    @Override
    public void onFirstViewAttach() {
        // selectMeldaNex is empty in FeeListDialog.
        if (this.selectedLevel == 1) {
            view.selectMeldaNex();
        }
        // Takes the first fee with level 1; when the loop runs out, simpleFee is reset to null.
        Iterator<SimpleFee> it = this.feeList.iterator();
        SimpleFee simpleFee;
        while (true) {
            if (!it.hasNext()) {
                simpleFee = null;
                break;
            }
            simpleFee = it.next();
            if (simpleFee.level == 1) {
                break;
            }
        }
        // Without a level-1 fee no request is made, and the view keeps whatever text it already
        // shows.
        if (simpleFee != null) {
            TonWallet tonWallet = this.tonWallet;
            CalculateTonFeeUseCase calculateTonFeeUseCase = this.calculateFee;
            BigDecimal bigDecimal = BigDecimal.ONE;
            // Fee for one unit, converted to fiat and shown on the main thread
            Single single = calculateTonFeeUseCase.calculateTonFee(bigDecimal, tonWallet, "").flatMap(new ConvertFeeMapper<>(this)).map(FeeTotalMapper.INSTANCE);
            // Errors go to RxJava's ON_ERROR_MISSING handler, which reports them to RxJavaPlugins;
            // the view is not told.
            Disposable disposable = single.observeOn(AndroidSchedulers.mainThread()).subscribe(new FeeTotalConsumer<>(this), Functions.ON_ERROR_MISSING);
            AppExtensionsKt.addToComposite(disposable, disposables);
        }
    }
}
