package app.sign.personal;

/**
 * Presenters reach this only through SignPersonalMessageNotifier.
 */
public interface SignPersonalMessageView extends com.arellomobile.mvp.MvpView {
    void onSendSuccessfully();

    void showMessage(String message);

    void showLoading();

    void hideLoading();
}
