package app.base.presenter;

/**
 * Base of the presenters of screens that answer a request: the screen's first view loads what it
 * shows (loadMessageText), and a screen that ends without an answer cancels it (cancelSigning).
 */
public abstract class BasePresenter<V> extends app.base.mvp.BasePresenter<V> {

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadMessageText();
    }

    @Override
    public void onDestroy() {
        cancelSigning();
        super.onDestroy();
    }

    public void loadMessageText() {
    }

    public void cancelSigning() {
    }
}
