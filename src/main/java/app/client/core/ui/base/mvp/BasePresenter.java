package app.client.core.ui.base.mvp;

import app.price.repository.WalletRepository;
import app.profile.ProfileRepository;
import app.ui.coin.drawable.ResourceProvider;

import io.reactivex.disposables.Disposable;

/**
 * Base of the send part's fee presenters (another build's base presenter): the app's repositories,
 * navigator and resources that their constructors take from the app component, and their
 * subscriptions, which end with the presenter.
 */
public abstract class BasePresenter<V> extends app.base.mvp.BasePresenter<V> {

    public WalletRepository walletRepository;
    public android.content.Context navigator;
    public ProfileRepository userRepository;
    public ResourceProvider resourceProvider;

    public void addSubscription(Disposable disposable) {
        addDisposable(disposable);
    }
}
