package app.login.wizard;

import app.backup.BackupPromptHolder;
import app.base.mvp.BasePresenter;
import app.device.lock.usecase.SetAuthorizedUseCase;
import app.di.AppComponent;
import app.transfer.WalletGateways;
import app.onboarding.OnboardingDependencies;

import com.dordeza.android.App;

/**
 * Takes no arguments. All dependencies come from the App component, and LoginPresenterModule
 * creates it with new.
 */
public final class LoginPresenter extends BasePresenter<LoginView> {
	public LoginPresenter() {
		var c = (AppComponent) App.getAppComponent();
		var settings = c.settingsProvider.get();
		this.router = c.routerProvider.get();
		this.resources = c.resources();
		this.preferences = c.preferencesProvider.get();
		this.analytics = c.analyticsProvider.get();
		this.importWalletUseCase = new OnboardingDependencies(c.walletRepositoryProvider.get(), c.coinRepositoryProvider.get(), c.cryptoRepositoryProvider.get(), c.mnemonicRepository(), c.addressRepository(), c.preferencesProvider.get());
		this.setAuthorizedUseCase = c.setAuthorizedUseCase();
		this.setBackupNeededUseCase = c.setBackupNeededUseCase();
		// setBackupNeededUseCase() is called again instead of reusing the field. Whether both
		// share one instance depends on the component.
		this.createWalletUseCase = new WalletGateways(c.walletRepositoryProvider.get(), c.coinRepositoryProvider.get(), c.cryptoRepositoryProvider.get(), c.setBackupNeededUseCase(), c.mnemonicRepository(), c.addressRepository(), c.preferencesProvider.get());
	}
	
	/**
	 * Public so the completion actions and error consumers can read these directly.
	 */
	public OnboardingDependencies importWalletUseCase;
	public WalletGateways createWalletUseCase;
	public BackupPromptHolder setBackupNeededUseCase;
	public SetAuthorizedUseCase setAuthorizedUseCase;
	
}
