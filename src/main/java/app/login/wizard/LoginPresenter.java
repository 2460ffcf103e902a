/*
 * The presenter for the login wizard screen. Its constructor pulls every collaborator from the
 * application's dependency component and stores it in a public field. The completion actions and
 * error consumers in this package read these fields, together with the inherited view, to record
 * authorization and backup state, navigate, and report results.
 */
package app.login.wizard;

import app.backup.BackupPromptHolder;
import app.base.mvp.BasePresenter;
import app.device.lock.usecase.SetAuthorizedUseCase;
import app.di.AppComponent;
import app.transfer.WalletGateways;
import app.onboarding.OnboardingDependencies;

import com.dordeza.android.App;

public final class LoginPresenter extends BasePresenter<LoginView> {
	public LoginPresenter() {
		var c = (AppComponent) App.getAppComponent();
		this.analytics = c.analyticsTracker.get();
		this.dbCreateProfile = new OnboardingDependencies(c.profileGateway.get(), c.credentialGateway.get(), c.preferenceStore.get(), c.createEthWalletUseCase.get(), c.createBtcWalletUseCase.get(), c.resourceGateway.get());
		this.setAuthorizedUseCase = c.provideSetAuthorizedUseCase();
		this.setBackupNeededUseCase = new BackupPromptHolder(c.generalGateway.get());
		// setBackupNeededUseCase must be assigned before this line. The same BackupPromptHolder
		// instance is passed into WalletGateways, so moving this line up would pass null instead.
		this.importMnemonicUseCase = new WalletGateways(c.profileGateway.get(), c.credentialGateway.get(), c.preferenceStore.get(), this.setBackupNeededUseCase, c.createEthWalletUseCase.get(), c.createBtcWalletUseCase.get(), c.resourceGateway.get());
	}
	
	public OnboardingDependencies dbCreateProfile;
	public WalletGateways importMnemonicUseCase;
	public app.analytics.AnalyticsTracker analytics;
	public BackupPromptHolder setBackupNeededUseCase;
	public SetAuthorizedUseCase setAuthorizedUseCase;
	
}
