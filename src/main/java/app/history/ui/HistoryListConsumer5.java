/*
 * Reactive list handler that passes each emitted list on to HistoryPresenter.showGroupedHistory
 * for the presenter given at construction.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer5<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // Fails with an exception if the emitted list is null.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer5(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
