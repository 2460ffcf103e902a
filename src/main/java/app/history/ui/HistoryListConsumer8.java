/*
 * Reactive list handler that hands each emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter given at construction.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer8<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // A null emission fails here with an exception.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer8(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
