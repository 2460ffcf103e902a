package app.buycrypto.wallets;

public class WalletPresenterProvider extends com.arellomobile.mvp.ViewStateProvider {

    @Override
    public com.arellomobile.mvp.viewstate.MvpViewState<? extends com.arellomobile.mvp.MvpView> getViewState() {
        // Returns a new SearchPresenter on every call.
        return new SearchPresenter();
    }
}
