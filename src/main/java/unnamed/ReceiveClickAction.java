/*
 * Performs one of six receive-screen actions chosen by caseIndex. It holds a ReceiveActivity and a
 * wallet, and each case casts them to the types it needs. Index 0 fetches the wallet's address for
 * an AddressConsumer. Index 2 asks for the next ETH account index and passes it through a
 * WalletRenamer to a WalletUpdater. Both subscribe on the main thread, join the presenter's
 * disposables and track an event. Indexes 1, 3, 4 and 5 track "receive_show_all" and open the
 * address list screen for BTC, BCH, DOGE or BTCV.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.analytics.AppExtensionsKt;
import app.receive.AddressConsumer;
import app.receive.ErrorLogger;
import app.receive.ReceivePresenter;
import app.receive.ThrowableLogger;
import app.receive.WalletRenamer;
import app.receive.WalletUpdater;
import app.wallet.eth.NextAccountIndexUseCase;
import app.wallet.model3.BtcWallet;
import app.wallet.model3.BtcvWallet;
import app.wallet.model3.Coin;
import app.wallet.usecase.WalletAddressResolver;

import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.receive.ReceiveActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoin.BtcAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinCash.BchAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.bitcoinVault.BtcvAddressesActivity;
import com.dordeza.android.presentation.screens.settings.addresses.doge.DogeAddressesActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReceiveClickAction extends Lambda implements Function0 {
    public final int caseIndex;
    public final Object activity;
    public final Object wallet;

    public ReceiveClickAction(int caseIndex, Object activity, Object wallet) {
        super(0);
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.wallet = wallet;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        if (caseIndex != 0) {
            if (caseIndex != 1) {
                if (caseIndex != 2) {
                    if (caseIndex != 3) {
                        if (caseIndex != 4) {
                            if (caseIndex != 5) {
                                // Indexes outside 0 to 5 throw a NullPointerException.
                                throw null;
                            }
                            Bundle bundle = new Bundle();
                            // In every show-all case the event is tracked before navigation, so it
                            // is recorded even if starting the activity then throws.
                            bundle.putString("coin", ((Coin) this.wallet).getShortName());
                            ((ReceiveActivity) this.activity).getAnalytics().track("receive_show_all", bundle);
                            Activity activity = (ReceiveActivity) this.activity;
                            // The BTCV list needs the wallet's address type, which is passed under
                            // the "args address type" extra. The DOGE and BCH screens are started
                            // without extras.
                            BtcvWallet.AddressType addressType = ((BtcvWallet) this.wallet).getAddressType();
                            // Both the context and the address type are checked for null before
                            // the Intent is built.
                            Intrinsics.checkNotNullParameter(activity, "context");
                            Intrinsics.checkNotNullParameter(addressType, "addressType");
                            Intent intent = new Intent(activity, BtcvAddressesActivity.class);
                            intent.putExtra("args address type", addressType);
                            activity.startActivity(intent);
                            return Unit.INSTANCE;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("coin", ((Coin) this.wallet).getShortName());
                        ((ReceiveActivity) this.activity).getAnalytics().track("receive_show_all", bundle);
                        Activity activity = (ReceiveActivity) this.activity;
                        Intrinsics.checkNotNullParameter(activity, "context");
                        activity.startActivity(new Intent(activity, DogeAddressesActivity.class));
                        return Unit.INSTANCE;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", ((Coin) this.wallet).getShortName());
                    ((ReceiveActivity) this.activity).getAnalytics().track("receive_show_all", bundle);
                    ((ReceiveActivity) this.activity).startActivity(new Intent((ReceiveActivity) this.activity, BchAddressesActivity.class));
                    return Unit.INSTANCE;
                }
                ReceivePresenter presenter = ((ReceiveActivity) this.activity).getPresenter();
                Coin wallet = (Coin) this.wallet;
                // The default account name is read from the activity's string resources, so it
                // follows the app's current resource configuration.
                String defaultName = ((ReceiveActivity) this.activity).getString(R.string.wallets_new_eth_account);
                Intrinsics.checkNotNullExpressionValue(defaultName, "getString(R.string.wallets_new_eth_account)");
                // requireNonNull throws a NullPointerException if the activity returns no
                // presenter.
                Objects.requireNonNull(presenter);
                Intrinsics.checkNotNullParameter(wallet, "wallet");
                Intrinsics.checkNotNullParameter(defaultName, "defaultName");
                // shareUseCase is late-initialized. If it is unset, the exception below is thrown
                // and names getAvailableEthAccountIndexUseCase.
                NextAccountIndexUseCase accountIndexUseCase = presenter.shareUseCase;
                if (accountIndexUseCase != null) {
                    // Each account index goes through flatMap into WalletRenamer together with the
                    // default name and wallet. Results are observed on the Android main thread.
                    // Successes reach WalletUpdater and errors reach ErrorLogger.
                    Disposable subscription = accountIndexUseCase.nextAccountIndex().flatMap(new WalletRenamer<>(presenter, defaultName, wallet)).observeOn(AndroidSchedulers.mainThread()).subscribe(new WalletUpdater<>(presenter), ErrorLogger.INSTANCE);
                    Intrinsics.checkNotNullExpressionValue(subscription, "getAvailableEthAccountIn\u2026ackTrace()\n            })");
                    // Adding the subscription to presenter.disposables lets the presenter dispose
                    // of it together with its other subscriptions.
                    AppExtensionsKt.addToComposite(subscription, presenter.disposables);
                    Bundle bundle = new Bundle();
                    bundle.putString("coin", wallet.getShortName());
                    // The event is tracked once the request is subscribed, before it completes or
                    // fails.
                    presenter.getAnalytics().track("receive_generate_new", bundle);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("getAvailableEthAccountIndexUseCase");
                throw null;
            }
            Bundle bundle = new Bundle();
            bundle.putString("coin", ((Coin) this.wallet).getShortName());
            ((ReceiveActivity) this.activity).getAnalytics().track("receive_show_all", bundle);
            Activity activity = (ReceiveActivity) this.activity;
            // The BTC screen builds its own Intent through the companion factory, using the
            // wallet's address type.
            activity.startActivity(BtcAddressesActivity.Companion.createIntent(activity, ((BtcWallet) this.wallet).getAddressType()));
            return Unit.INSTANCE;
        }
        ReceivePresenter presenter = ((ReceiveActivity) this.activity).getPresenter();
        Coin wallet = (Coin) this.wallet;
        Objects.requireNonNull(presenter);
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        // addressUseCase is late-initialized. If it is unset, the exception below is thrown and
        // names getReceiveAddressUseCase.
        WalletAddressResolver addressUseCase = presenter.addressUseCase;
        if (addressUseCase != null) {
            // The address is delivered on the main thread to an AddressConsumer that holds the
            // presenter and wallet. Failures go to ThrowableLogger.
            Disposable subscription = addressUseCase.getWalletAddress(wallet).observeOn(AndroidSchedulers.mainThread()).subscribe(new AddressConsumer<>(presenter, wallet), ThrowableLogger.INSTANCE);
            Intrinsics.checkNotNullExpressionValue(subscription, "getReceiveAddressUseCase\u2026ackTrace()\n            })");
            AppExtensionsKt.addToComposite(subscription, presenter.disposables);
            Bundle bundle = new Bundle();
            bundle.putString("coin", wallet.getShortName());
            // "receive_share" is tracked as soon as the request starts, whether or not an address
            // arrives.
            presenter.getAnalytics().track("receive_share", bundle);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("getReceiveAddressUseCase");
        throw null;
    }
}
