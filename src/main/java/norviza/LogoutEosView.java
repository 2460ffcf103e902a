/*
 * Declares the three calls the logout screen handles; LogoutEosViewDispatcher forwards each one.
 */
package norviza;

import app.base.mvp.BaseView;

@SuppressWarnings("NullableProblems")
public interface LogoutEosView extends BaseView{

    void showExitConfirmation();

    void showLoading(boolean visible);

    void navigateToWalletScreen();
}
