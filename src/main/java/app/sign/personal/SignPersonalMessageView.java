/*
 * The four calls that a personal-message signing view receives from SignPersonalMessageNotifier.
 */
package app.sign.personal;

public interface SignPersonalMessageView extends b.c.a.f {
    void onSendSuccessfully();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
