/*
 * Loads the addresses of one AddressType from one chain and keeps a filtered copy on screen. The
 * constructor takes the origin and the type, and pulls schedulers, analytics, error handling,
 * routing and both address use cases from the app component. d() picks a use case by the origin's
 * ordinal and maps the first wallet emission to strings. On the main thread it stores the full
 * list and shows the part that matches searchQuery.
 */
package app.addresses.btc.type;

import com.dordeza.android.App;
import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.wallet.model3.BtcWallet.AddressType;
import app.bitcoin.send.BitcoinDependencies;
import app.bitcoin.send.AddressListMapper;
import app.bitcoin.send.AddressListMapper2;
import app.bitcoin.send.WalletDependencies;
import app.base.mvp.BasePresenter;
import app.wallet.address.AddressOrigin;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class AddressListPresenter extends BasePresenter<AddressListView> {
    /**
     * Holds the last loaded list, which every filter starts from. It is empty until d() succeeds
     * and is reset to empty on failure.
     */
    public List<String> allAddresses = EmptyList.INSTANCE;
    public final AddressOrigin addressChain;
    public final AddressType addressType;
    public BitcoinDependencies externalAddressesUseCase;
    public WalletDependencies internalAddressesUseCase;
    /**
     * The empty string matches every address, so nothing is filtered until a query is set.
     */
    public String searchQuery = "";

    public AddressListPresenter(AddressOrigin addressOrigin, AddressType addressType) {
        r0.s.c.j.e(addressOrigin, "addressChain");
        r0.s.c.j.e(addressType, "addressType");
        this.addressChain = addressOrigin;
        this.addressType = addressType;
        AppComponent component = (AppComponent) App.getAppComponent();
        PrefsHolder prefsHolder = component.prefsHolderProvider.get();
        this.schedulers = component.schedulersProvider.get();
        this.analytics = component.analyticsTracker();
        this.errorHandler = component.errorHandler();
        this.router = component.navigatorProvider.get();
        // Both use cases are built from the same pair of providers: network executor and
        // transaction repository.
        this.externalAddressesUseCase = new BitcoinDependencies(component.networkExecutorProvider.get(), component.transactionRepositoryProvider.get());
        this.internalAddressesUseCase = new WalletDependencies(component.networkExecutorProvider.get(), component.transactionRepositoryProvider.get());
    }

    @Override
    public void d() {
        Single addressesSingle;
        // Ordinal 0 selects the external use case and 1 the internal one. Any other value yields
        // an empty list without a request.
        int ordinal = this.addressChain.ordinal();
        if (ordinal == 0) {
            BitcoinDependencies bitcoinDependencies = this.externalAddressesUseCase;
            if (bitcoinDependencies != null) {
                AddressType type = this.addressType;
                r0.s.c.j.e(type, "addressType");
                // firstOrError takes only the first emission of the wallet stream, so later wallet
                // updates do not refresh this list. A stream that completes with nothing becomes
                // an error.
                addressesSingle = bitcoinDependencies.bitcoinGateway.observeWallets(type).firstOrError().map(new AddressListMapper<>(bitcoinDependencies, type));
                r0.s.c.j.d(addressesSingle, "bitcoinGateway.getBitcoi…        }\n        }\n    }");
            } else {
                r0.s.c.j.k("getBtcExternalAddressesUseCase");
                throw null;
            }
        } else if (ordinal != 1) {
            addressesSingle = new SingleJust<>(EmptyList.INSTANCE);
            r0.s.c.j.d(addressesSingle, "Single.just(emptyList())");
        } else {
            WalletDependencies walletDependencies = this.internalAddressesUseCase;
            if (walletDependencies != null) {
                AddressType type = this.addressType;
                r0.s.c.j.e(type, "addressType");
                addressesSingle = walletDependencies.bitcoinGateway.observeWallets(type).firstOrError().map(new AddressListMapper2<>(walletDependencies, type));
                r0.s.c.j.d(addressesSingle, "bitcoinGateway.getBitcoi…        }\n        }\n    }");
            } else {
                r0.s.c.j.k("getBtcInternalAddressesUseCase");
                throw null;
            }
        }
        // Results are observed on the main thread because they reach the adapter and views.
        Disposable subscription = addressesSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<? extends String>>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(List<? extends String> list) {
                List addresses = list;
                AddressListPresenter presenter = AddressListPresenter.this;
                r0.s.c.j.d(addresses, "addresses");
                presenter.allAddresses = addresses;
                AddressListView addressListView = AddressListPresenter.this.C;
                ArrayList arrayList = new ArrayList();
                Iterator iterator = addresses.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    Object next = iterator.next();
                    // Uses the same case-sensitive test as filterAddresses, with the query saved
                    // at the time the result arrives.
                    if (StringsKt.contains((String) next, AddressListPresenter.this.searchQuery, false)) {
                        arrayList.add(next);
                    }
                }
                addressListView.showAddresses(arrayList);
            }
        }, new Consumer<Throwable>() {
            @Override // io.reactivex.functions.Consumer
            public void accept(Throwable th) {
                th.printStackTrace();
                // On failure the error is only printed; the view is not told, so it keeps what it
                // showed before.
                AddressListPresenter.this.allAddresses = EmptyList.INSTANCE;
            }
        });
        r0.s.c.j.d(subscription, "getAddressList()\n       …mptyList()\n            })");
        // Handed to addDisposable from BasePresenter.
        addDisposable(subscription);
    }
}
