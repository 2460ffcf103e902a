/*
 * Reactive error handler: prints the failure's stack trace, then shows the presenter's existing
 * transactions again.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

public final class ErrorRefreshConsumer<T> implements Consumer<Throwable> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(Throwable throwable) {
    throwable.printStackTrace();
    // Reuses the list the presenter already holds, because no new data arrives on error.
    HistoryPresenter.showGroupedHistory(this.presenter, this.presenter.transactions);
  }

  public ErrorRefreshConsumer(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
