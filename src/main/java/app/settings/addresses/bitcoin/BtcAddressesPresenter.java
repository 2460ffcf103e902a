/*
 * Builds a BtcAddressesPresenter whose notification, storage, session and wallet dependencies are
 * taken from the application-wide AppComponent during construction.
 */
package app.settings.addresses.bitcoin;

import com.dordeza.android.App;

import app.base.mvp.BasePresenter;
import app.di.AppComponent;

public final class BtcAddressesPresenter extends BasePresenter<BtcAddressesView> {

	public BtcAddressesPresenter() {
		// Construction fails with ClassCastException unless App.getAppComponent() returns an
		// AppComponent.
		AppComponent appComponent = (AppComponent)App.getAppComponent();

		appComponent.prefsHolderProvider.get();
		this.notificationUseCase = appComponent.notificationUseCaseProvider.get();
		this.storage = appComponent.provideStorage();
		this.sessionUseCase = appComponent.sessionUseCaseProvider.get();
		this.walletUseCase = appComponent.walletUseCaseProvider.get();
	}
}
