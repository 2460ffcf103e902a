/*
 * Lists the calls the login presenter can make on its screen: five navigation targets, a button
 * toggle, and import and create error messages.
 */
package app.login.wizard;

import app.base.mvp.BaseView;

public interface LoginView extends BaseView {
	void navigateToMnemonicCheck();
	void navigateToPinForCreate();
	void navigateToWalletModeImport();
	void navigateToWalletModeCreate();
	void navigateToPinForImport();
	void disableButtons(boolean enabled);
	void showErrorImportWallet(String importErrorMessage);
	void showErrorCreateWallet(String createErrorMessage);
}
