/*
 * Holds the account resources last loaded for the screen. When constructed, it builds its own
 * EosDependencies from the app component's repository and storage providers.
 */
package app.eos.accountresource;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;
import app.eos.torvafen.EosDependencies;
import app.eos.model2.EosAccountResources;

import com.dordeza.android.App;

public final class AccountResourcePresenter extends BasePresenter<AccountResourceView>
{
    public AccountResourcePresenter()
    {
        final AppComponent app = (AppComponent) App.getAppComponent();
        this.resourceUpdater = new EosDependencies( app.eosRepositoryProvider.get(), app.appStorage.get() );
    }

    /**
     * Null from construction until AccountResourceLoadedConsumer assigns it.
     */
    public EosAccountResources accountInfo;
    public EosDependencies resourceUpdater;
}
