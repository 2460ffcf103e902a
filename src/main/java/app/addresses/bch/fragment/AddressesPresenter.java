/*
 * Loads the addresses of one chain, picked by the AddressKind given at construction, and shows
 * those containing the current query. The constructor takes its dependencies from the
 * application's AppComponent and builds one loader context for each chain. d() chooses a loader by
 * the kind's ordinal and runs it on the io scheduler. On the main thread it stores the full result
 * in addresses and then filters it for the view. On failure the stack trace is printed, addresses
 * is reset to empty, and the view is not told.
 */
package app.addresses.bch.fragment;

import com.dordeza.android.App;
import app.prefs.PrefsHolder;
import app.di.AppComponent;
import app.bch.transaction.ChangeAddressLoader;
import app.bch.transaction.ChangeAddressLoaderContext;
import app.bch.transaction.ReceiveAddressLoader;
import app.bch.transaction.ReceiveAddressLoaderContext;
import app.base.mvp.BasePresenter;
import app.wallet.address.AddressKind;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;
import io.reactivex.schedulers.Schedulers;

import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;

public final class AddressesPresenter extends BasePresenter<AddressesView> {
    public final AddressKind addressChain;
    public ReceiveAddressLoaderContext externalAddressesUseCase;
    public ChangeAddressLoaderContext internalAddressesUseCase;
    /**
     * Holds the full, unfiltered result of the last successful load. It starts empty, so filtering
     * before a load shows nothing.
     */
    public List<String> addresses;
    /**
     * Starts empty, which matches every address.
     */
    public String query;

    public AddressesPresenter(final AddressKind addressChain) {
        super();
        this.addressChain = addressChain;
        final AppComponent appComponent = (AppComponent) App.getAppComponent();
        // the provider is queried although its value is not used
        final PrefsHolder prefsHolder = appComponent.prefsHolderProvider.get();
        this.resourceManager = appComponent.resourceManagerProvider.get();
        this.errorHandler = appComponent.errorHandler();
        this.schedulers = appComponent.schedulersProvider.get();
        this.analytics = appComponent.analyticsProvider.get();
        // Both contexts are built whatever addressChain is, though d() uses only the one its
        // ordinal selects.
        this.externalAddressesUseCase = new ReceiveAddressLoaderContext(appComponent.walletManagerProvider.get(), appComponent.bchNetworkProvider.get());
        this.internalAddressesUseCase = new ChangeAddressLoaderContext(appComponent.walletManagerProvider.get(), appComponent.bchNetworkProvider.get());
        this.addresses = EmptyList.INSTANCE;
        this.query = "";
    }

    // Loads the addresses of the chain and shows those matching the current query.
    @Override
    public void d() {
        final int ordinal = this.addressChain.ordinal();
        final Single getAddressList;
        // Ordinal 0 uses ReceiveAddressLoader over externalAddressesUseCase, and ordinal 1 uses
        // ChangeAddressLoader over internalAddressesUseCase.
        if (ordinal != 0) {
            if (ordinal != 1) {
                // Any other ordinal emits an empty list at once, so the view shows its empty
                // state.
                getAddressList = new SingleJust<>(EmptyList.INSTANCE);
            } else {
                final ChangeAddressLoaderContext useCase = this.internalAddressesUseCase;
                final ChangeAddressLoader loader = new ChangeAddressLoader<>(useCase);
                // SingleFromCallable runs the loader at each subscription. The subscription below
                // moves that work to the io scheduler.
                getAddressList = new SingleFromCallable<>(loader);
            }
        } else {
            final ReceiveAddressLoaderContext useCase = this.externalAddressesUseCase;
            final ReceiveAddressLoader loader = new ReceiveAddressLoader<>(useCase);
            getAddressList = new SingleFromCallable<>(loader);
        }
        // observeOn brings the result back to the main thread, so the callbacks can write
        // presenter fields and call the view there.
        final Disposable disposable = getAddressList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(final Object o) {
                final List list = (List) o;
                final AddressesPresenter presenter = AddressesPresenter.this;
                // The unfiltered list is stored before filtering, so later filterAddresses calls
                // search all loaded addresses.
                presenter.addresses = list;
                final AddressesView view = AddressesPresenter.this.view;
                final ArrayList filtered = new ArrayList<>();
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    final Object address = iterator.next();
                    // This is the same case-sensitive substring rule as the fragment's
                    // filterAddresses, so both paths give the same subset for a given query.
                    if (StringsKt.contains((String) address, AddressesPresenter.this.query, false)) {
                        filtered.add(address);
                    }
                }
                view.showAddresses(filtered);
            }
        }, new Consumer() {
            @Override
            public void accept(final Object o) {
                ((Throwable) o).printStackTrace();
                // Only the stored list is emptied; the view keeps what it last showed until the
                // next filter, which then shows nothing.
                AddressesPresenter.this.addresses = EmptyList.INSTANCE;
            }
        });
        this.addDisposable(disposable);
    }
}
