/*
 * Reactive list handler that sends each emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter it was built with.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer6<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // A null list throws here instead of reaching the presenter.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer6(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
