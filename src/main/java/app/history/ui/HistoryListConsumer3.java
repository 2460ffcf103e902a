/*
 * Reactive list handler that hands each emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter passed to its constructor.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer3<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // A null list fails here with an exception and is never shown.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer3(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
