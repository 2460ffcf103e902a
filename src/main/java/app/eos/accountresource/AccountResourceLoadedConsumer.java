/*
 * Receives a loaded EosAccountResources and stores it on the presenter as accountInfo. It then
 * tells the presenter's view, in this order, to enable the CPU, NET and RAM update buttons, hide
 * loading and show the resources.
 */
package app.eos.accountresource;

import app.eos.model2.EosAccountResources;

import r0.s.c.j;

public final class AccountResourceLoadedConsumer<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) {

        EosAccountResources it = (EosAccountResources)o;
        AccountResourcePresenter presenter = AccountResourceLoadedConsumer.this.presenter;
        j.d( it, "it" );
        // Assigned before any view call, so accountInfo already holds this value when the view
        // reacts.
        presenter.accountInfo = it;
        AccountResourceLoadedConsumer.this.presenter.view.enableUpdateCpuButton();
        AccountResourceLoadedConsumer.this.presenter.view.enableUpdateNetButton();
        AccountResourceLoadedConsumer.this.presenter.view.enableUpdateRamButton();
        AccountResourceLoadedConsumer.this.presenter.view.hideLoading();
        AccountResourceLoadedConsumer.this.presenter.view.showAccountResources( it );
    }

    public AccountResourceLoadedConsumer(AccountResourcePresenter presenter) {
        this.presenter = presenter;
    }

    public final AccountResourcePresenter presenter;
}
