/*
 * On a failed load, prints the throwable's stack trace, hides loading and disables the CPU, NET
 * and RAM update buttons; presenter.accountInfo is left unchanged.
 */
package app.eos.accountresource;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    @Override
    public void accept(Object o) {

        // A non-Throwable argument fails this cast with ClassCastException.
        Throwable throwable = (Throwable)o;
        throwable.printStackTrace();
        ErrorConsumer.this.presenter.view.hideLoading();
        ErrorConsumer.this.presenter.view.disableUpdateCpuButton();
        ErrorConsumer.this.presenter.view.disableUpdateNetButton();
        ErrorConsumer.this.presenter.view.disableUpdateRamButton();

    }

    public ErrorConsumer(AccountResourcePresenter presenter) {
        this.presenter = presenter;
    }

    public final AccountResourcePresenter presenter;
}
