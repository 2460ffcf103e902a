/*
 * Declares the two navigation calls that TelsaTorViewDispatcher records and forwards.
 */
package telsator;

import app.base.mvp.BaseView;

@SuppressWarnings("NullableProblems")
public interface TelsaTorView extends BaseView {

    void navigateToResourcesScreen();

    void navigateToMainWalletScreen();
}
