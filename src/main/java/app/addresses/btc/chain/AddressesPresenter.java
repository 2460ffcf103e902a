/*
 * Loads the address list for one chain and keeps it for filtering. The constructor takes its
 * collaborators from the application component and starts with an empty list and an empty query. d
 * picks a source by the chain's ordinal, takes the first value of observeAccountTransactions for
 * P2PKH and maps it with ChangeAddressesLoader or ReceiveAddressesLoader. On the main thread it
 * stores the full list and shows the addresses that contain the current query. A failure prints
 * the stack trace and resets the stored list to empty.
 */
package app.addresses.btc.chain;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.doge.history.ChangeAddressesLoader;
import app.doge.history.ReceiveAddressesLoader;
import app.doge.history.WalletDependencies;
import app.doge.history.WalletDependencies2;
import app.prefs.PrefsHolder;
import app.wallet.address.AddressOrigin;
import app.wallet.model3.DogeWallet;

import com.dordeza.android.App;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

import r0.s.c.j;

public final class AddressesPresenter extends BasePresenter<AddressesView> {
    /**
     * The unfiltered list from the last successful load; the fragment's filterAddresses filters
     * this list.
     */
    public List<String> addresses;
    public WalletDependencies btcExternalUseCase;
    public WalletDependencies2 btcInternalUseCase;
    public final AddressOrigin chain;
    /**
     * Updated by the fragment's filterAddresses and applied to each newly loaded list, so a query
     * typed before loading ends still holds.
     */
    public String query;

    public AddressesPresenter(AddressOrigin addressChain) {
        j.e(addressChain, "addressChain");
        this.chain = addressChain;
        AppComponent it = (AppComponent) App.getAppComponent();
        PrefsHolder prefs = it.prefsHolder.get();
        this.errorHandler = it.errorHandler();
        this.router = it.navigatorProvider.get();
        this.btcExternalUseCase = new WalletDependencies(it.walletService.get(), it.getTransactionsUseCase.get());
        this.btcInternalUseCase = new WalletDependencies2(it.walletService.get(), it.getTransactionsUseCase.get());
        this.addresses = EmptyList.INSTANCE;
        this.query = "";
    }

    @Override
    public void d() {
        Single fetchAddressList;
        // Ordinals 0 and 1 choose the two sources; any other constant yields an empty list, so the
        // view shows its empty state.
        int ordinal = this.chain.ordinal();
        if (ordinal == 0) {
            WalletDependencies walletDependencies = this.btcExternalUseCase;
            if (walletDependencies != null) {
                DogeWallet.AddressType addressType = DogeWallet.AddressType.P2PKH;
                j.e(addressType, "addressType");
                // firstOrError turns the stream into a Single of its first item and fails if the
                // stream completes with none.
                fetchAddressList = walletDependencies.dogeGateway.observeAccountTransactions(addressType).firstOrError()
                        .map(new ChangeAddressesLoader<>(walletDependencies, addressType));
                j.d(fetchAddressList, "dogeGateway.getDogeWalle\u2026        }\n        }\n    }");
            } else {
                j.k("getBtcExternalAddressesUseCase");
                throw null;
            }
        } else if (ordinal != 1) {
            Single emptySingle = Single.just(EmptyList.INSTANCE);
            j.d(emptySingle, "Single.just(emptyList())");
            fetchAddressList = emptySingle;
        } else {
            WalletDependencies2 internalUseCase = this.btcInternalUseCase;
            if (internalUseCase != null) {
                DogeWallet.AddressType internalAddressType = DogeWallet.AddressType.P2PKH;
                j.e(internalAddressType, "addressType");
                fetchAddressList = internalUseCase.dogeGateway.observeAccountTransactions(internalAddressType).firstOrError()
                        .map(new ReceiveAddressesLoader<>(internalUseCase, internalAddressType));
                j.d(fetchAddressList, "dogeGateway.getDogeWalle\u2026        }\n        }\n    }");
            } else {
                j.k("getBtcInternalAddressesUseCase");
                throw null;
            }
        }
        // observeOn delivers both the result and the error on the Android main thread, where the
        // view can be touched.
        io.reactivex.disposables.Disposable disposable = fetchAddressList.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                List<String> addresses = (List<String>) o;
                AddressesPresenter presenter = AddressesPresenter.this;
                j.d(addresses, "addresses");
                presenter.addresses = addresses;
                AddressesView addressesView = AddressesPresenter.this.C;
                Iterable<String> iterable = addresses;
                ArrayList arrayList = new ArrayList();
                for (String str : iterable) {
                    // The same case-sensitive substring test as filterAddresses, using the stored
                    // query.
                    if (StringsKt.contains(str, AddressesPresenter.this.query, false)) {
                        arrayList.add(str);
                    }
                }
                addressesView.showAddresses(arrayList);
            }
        }, new io.reactivex.functions.Consumer() {
            @Override
            public void accept(Object o) {
                ((Throwable) o).printStackTrace();
                // The view is not called here, so it keeps showing whatever it showed before the
                // failure.
                AddressesPresenter.this.addresses = EmptyList.INSTANCE;
            }
        });
        j.d(disposable, "getAddressList()\n       \u2026mptyList()\n            })");
        addDisposable(disposable);
    }
}
