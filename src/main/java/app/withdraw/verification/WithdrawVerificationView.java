/*
 * The two actions the verification screen offers: opening an email app and closing.
 */
package app.withdraw.verification;

import app.base.mvp.BaseView;

public interface WithdrawVerificationView extends BaseView {

    void openEmailApp();

    void close();
}
