/*
 * An RxJava completion callback: it marks the user authorized, sets the backup-needed flag to
 * true, calls disableButtons(false), navigates to create mode, logs a success event and then
 * flushes analytics.
 */
package app.login.wizard;

import app.analytics.AppExtensionsKt;

public final class CreateWalletCompleteAction implements io.reactivex.functions.Action {
	
		public final LoginPresenter presenter;
	
		public CreateWalletCompleteAction (LoginPresenter presenter)  {
			this.presenter = presenter;
		}
	
	@Override
	public final void run() {
		var p = presenter;
		p.setAuthorizedUseCase.setAuthorized(true);
		p.setBackupNeededUseCase.generalGateway.setNeedBackup(true);
		p.view.disableButtons(false);
		p.view.navigateToWalletModeCreate();
		AppExtensionsKt.logEvent(p.analytics, "create_new_wallet_success", null);
		p.analytics.flush();
	}
}
