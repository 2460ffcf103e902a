/*
 * An RxJava completion callback: it marks the user authorized, sets the backup-needed flag to
 * false, calls disableButtons(false), navigates to import mode and flushes analytics without
 * logging an event.
 */
package app.login.wizard;

public final class ImportWalletCompleteAction implements io.reactivex.functions.Action {
	
		public final LoginPresenter presenter;
	
		public ImportWalletCompleteAction (LoginPresenter presenter)  {
			this.presenter = presenter;
		}
	
	@Override
	public final void run() {
		var p = presenter;
		p.setAuthorizedUseCase.setAuthorized(true);
		p.setBackupNeededUseCase.generalGateway.setNeedBackup(false);
		p.view.disableButtons(false);
		p.view.navigateToWalletModeImport();
		p.analytics.flush();
	}
}
