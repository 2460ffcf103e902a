/*
 * Reactive list handler that hands every emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter given at construction.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer10<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // Fails fast with an exception on a null list, so the presenter never sees null.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer10(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
