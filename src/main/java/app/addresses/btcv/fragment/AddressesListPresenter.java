/*
 * Loads the addresses for one chain and address type, then sends the filtered list to the view.
 * onFirstViewAttach picks a loading task by the chain's ordinal and runs it as a Single observed
 * on the main thread. The full result is stored in addresses, and the view is shown the entries
 * that contain the current query. The fragment's filterAddresses writes query and filters this
 * same addresses list, so the two share that state.
 */
package app.addresses.btcv.fragment;

import app.base.mvp.BasePresenter;
import app.brilenor.tx.build.AddressDerivationCallable;
import app.brilenor.tx.build.BtcvKeyProvider;
import app.brilenor.tx.build.ScriptBuilderTask;
import app.brilenor.tx.build.WalletsContext;
import app.di.AppComponent;
import app.wallet.address.AddressSource;
import app.wallet.model3.BtcvWallet;

import com.dordeza.android.App;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleJust;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class AddressesListPresenter extends BasePresenter<AddressesListView> {
    public final AddressSource addressChain;
    public final BtcvWallet.AddressType addressType;
    public BtcvKeyProvider externalAddressesUseCase;
    public WalletsContext internalAddressesUseCase;
    /**
     * The full, unfiltered list from the last load. It stays empty until loading succeeds and is
     * reset to empty on failure.
     */
    public List<String> addresses;
    /**
     * The current filter text. The starting empty string matches every address.
     */
    public String query;

    public AddressesListPresenter(AddressSource addressChain, BtcvWallet.AddressType addressType) {
        super();
        this.addressChain = addressChain;
        this.addressType = addressType;
        AppComponent component = (AppComponent) App.getAppComponent();
        component.prefsHolder.get();
        this.prefsHolder = component.prefsHolder.get();
        this.externalAddressesUseCase = new BtcvKeyProvider(component.btcvEnvironment.get());
        this.internalAddressesUseCase = new WalletsContext(component.btcvEnvironment.get());
        this.addresses = CollectionsKt.emptyList();
        this.query = "";
    }

    @Override
    public void onFirstViewAttach() {
        Single<List<String>> singleAddresses;
        // Ordinal 0 loads through the external key provider and 1 through the internal wallets
        // context. Any other ordinal gives an empty list at once.
        int chainOrdinal = this.addressChain.ordinal();
        if (chainOrdinal != 0) {
            if (chainOrdinal != 1) {
                singleAddresses = new SingleJust<>(CollectionsKt.<String>emptyList());
            } else {
                WalletsContext btcvContext = this.internalAddressesUseCase;
                BtcvWallet.AddressType internalAddressType = this.addressType;
                // SingleFromCallable runs the task only when subscribed. No subscribeOn is set, so
                // the task runs on the thread that subscribes.
                singleAddresses = new SingleFromCallable<>(new ScriptBuilderTask(btcvContext, internalAddressType));
            }
        } else {
            BtcvKeyProvider btcvKeysProvider = this.externalAddressesUseCase;
            BtcvWallet.AddressType externalAddressType = this.addressType;
            singleAddresses = new SingleFromCallable<>(new AddressDerivationCallable(btcvKeysProvider, externalAddressType));
        }
        // observeOn delivers both the result and the error to the main thread before the view or
        // the fields are touched.
        Disposable disposable = singleAddresses.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public void accept(List<String> list) {
                AddressesListPresenter.this.addresses = list;
                AddressesListView addressesListView = AddressesListPresenter.this.view;
                ArrayList<String> filtered = new ArrayList<>();
                Iterator<String> iterator = list.iterator();
                while (iterator.hasNext()) {
                    String address = iterator.next();
                    // The query is read when the result arrives, so text typed while loading is
                    // still applied.
                    if (StringsKt.contains(address, AddressesListPresenter.this.query, false)) {
                        filtered.add(address);
                    }
                }
                addressesListView.showAddresses(filtered);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
                // On failure the list is emptied but the view is not called, so the screen keeps
                // whatever it last showed.
                AddressesListPresenter.this.addresses = CollectionsKt.emptyList();
            }
        });
        addDisposable(disposable);
    }
}
