/*
 * Feeds the completed-exchange screen from one ExchangeTransaction. The constructor stores the
 * exchange, takes its collaborators from the application component and creates an
 * AssetExplorerLinks helper, which the fragment's click handlers also use. d() pushes the summary
 * to the view. For each side it either fetches the explorer name asynchronously or hides the link
 * at once, and every fetch subscription is added to disposables.
 */
package app.exchange.details.presenter;

import app.base.mvp.BasePresenter;
import app.wallet.core.di.component.DaggerAppComponent;
import app.wallet.model2.Asset;
import app.exchange2.ExchangeTransaction;
import app.analytics.AppExtensionsKt;
import app.transfer.AssetExplorerLinks;

import com.dordeza.android.App;

import io.reactivex.internal.functions.Functions;
import java.math.BigDecimal;

import r0.s.c.j;

public final class ExchangeDetailsPresenter extends BasePresenter<ExchangeLinkListener> {

    /**
     * Shared with ExchangeDetailsFragment's click handlers, which build transaction URLs from it.
     */
    public AssetExplorerLinks blockExplorer;
    public ExchangeTransaction exchange;

    public ExchangeDetailsPresenter(ExchangeTransaction exchangeTransaction) {
        j.e(exchangeTransaction, "exchange");
        this.exchange = exchangeTransaction;
        DaggerAppComponent component = (DaggerAppComponent) App.getAppComponent();
        component.prefsHolderProvider.get();
        analytics = component.analyticsProvider.get();
        errorHandler = component.errorHandler();
        resources = component.resourcesProvider.get();
        schedulers = component.schedulersProvider.get();
        blockExplorer = new AssetExplorerLinks();
    }

    @Override
    public void d() {
        BigDecimal bigDecimalZero;
        // compareTo is used instead of equals, so zeros of any scale, such as 0 and 0.00, take
        // this branch and avoid dividing by zero.
        if (this.exchange.amountFrom.compareTo(BigDecimal.ZERO) == 0) {
            bigDecimalZero = BigDecimal.ZERO;
        } else {
            ExchangeTransaction exchangeTransaction = this.exchange;
            // Rate is the expected target amount per source unit at scale 12 with rounding mode 0
            // (ROUND_UP, away from zero). Example: 1 expected for 3 sent gives 0.333333333334; 3
            // for 2 gives 1.500000000000.
            bigDecimalZero = exchangeTransaction.amountExpectedTo.divide(exchangeTransaction.amountFrom, 12, 0);
        }
        ExchangeLinkListener exchangeLinkListener = (ExchangeLinkListener) this.C;
        String str = this.exchange.transactionId;
        j.d(bigDecimalZero, "rate");
        ExchangeTransaction exchangeTransaction2 = this.exchange;
        exchangeLinkListener.showExchangeInfo(str, bigDecimalZero, exchangeTransaction2.currencyFrom, exchangeTransaction2.currencyTo, exchangeTransaction2.createdAt);
        // A missing source asset hides the outgoing link using the source currency; otherwise the
        // explorer name arrives later and becomes the link text.
        Asset asset = this.exchange.assetFrom;
        if (asset != null) {
            AssetExplorerLinks assetExplorerLinks = this.blockExplorer;
            if (assetExplorerLinks == null) {
                j.k("blockExplorer");
                throw null;
            }
            // C is read when the name arrives, not when subscribing.
            io.reactivex.disposables.Disposable subscription = assetExplorerLinks.fetchExplorerName(asset).subscribe(new io.reactivex.functions.Consumer<String>() {
                public void accept(String str2) {
                    ExchangeLinkListener exchangeLinkListener2 = (ExchangeLinkListener) C;
                    j.d(str2, "name");
                    exchangeLinkListener2.showOutgoingBlockExplorerLink(str2);
                }
            }, Functions.ON_ERROR_MISSING);
            j.d(subscription, "blockExplorer.getBlockEx\u2026BlockExplorerLink(name) }");
            AppExtensionsKt.addToComposite(subscription, this.disposables);
        } else {
            ((ExchangeLinkListener) this.C).hideOutgoingBlockExplorerLink(this.exchange.currencyFrom);
        }
        // Same handling for the target side, with assetTo and currencyTo.
        Asset asset2 = this.exchange.assetTo;
        if (asset2 != null) {
            AssetExplorerLinks assetExplorerLinks2 = this.blockExplorer;
            if (assetExplorerLinks2 == null) {
                j.k("blockExplorer");
                throw null;
            }
            io.reactivex.disposables.Disposable subscription2 = assetExplorerLinks2.fetchExplorerName(asset2).subscribe(new io.reactivex.functions.Consumer<String>() {
                public void accept(String str2) {
                    ExchangeLinkListener exchangeLinkListener2 = (ExchangeLinkListener) C;
                    j.d(str2, "name");
                    exchangeLinkListener2.showIncomingBlockExplorerLink(str2);
                }
            }, Functions.ON_ERROR_MISSING);
            j.d(subscription2, "blockExplorer.getBlockEx\u2026BlockExplorerLink(name) }");
            AppExtensionsKt.addToComposite(subscription2, this.disposables);
        } else {
            ((ExchangeLinkListener) this.C).hideIncomingBlockExplorerLink(this.exchange.currencyTo);
        }
    }
}
