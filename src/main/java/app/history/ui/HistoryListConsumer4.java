/*
 * Reactive list handler that forwards every emitted list to HistoryPresenter.showGroupedHistory
 * for the presenter it holds.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer4<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // Null emissions throw here, so showGroupedHistory only receives a real list.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer4(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
