package app.sign.message;

/**
 * The four screen calls, implemented by SignMessageFragment and SignMessageNotifier.
 */
public interface SignMessageView extends b.c.a.f {
    void showMessage(String message);

    void showSendSuccessfully();

    void showLoading();

    void hideLoading();
}
