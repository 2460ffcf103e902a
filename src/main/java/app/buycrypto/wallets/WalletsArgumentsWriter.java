/*
 * Bundle-filling callback that stores a copy of the wallet list under "arg_wallets", the key
 * WalletPresenterBinder reads to build the presenter.
 */
package app.buycrypto.wallets;

import android.os.Bundle;

import app.buy.model.ListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WalletsArgumentsWriter extends Lambda<Unit> implements Function1<Bundle, Unit> {

    public final List<ListItem> wallets;

    public WalletsArgumentsWriter(List<ListItem> wallets) {
        super(1);
        this.wallets = wallets;
    }

    @Override
    public Unit invoke(Bundle bundle) {
        Bundle it = bundle;
        // Copying into a new ArrayList meets putParcelableArrayList's ArrayList parameter whatever
        // List type was passed in.
        it.putParcelableArrayList("arg_wallets", new ArrayList<ListItem>(wallets));
        return Unit.INSTANCE;
    }
}
