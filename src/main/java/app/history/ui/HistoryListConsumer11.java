/*
 * Reactive list handler that forwards each emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter it was built with.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer11<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // A null list throws here rather than being passed on to the presenter.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer11(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
