package app.sign.message;

/**
 * Presenters reach this only through SignMessageNotifier.
 */
public interface SignMessageView extends com.arellomobile.mvp.MvpView {
    void showMessage(String message);

    void showSendSuccessfully();

    void showLoading();

    void hideLoading();
}
