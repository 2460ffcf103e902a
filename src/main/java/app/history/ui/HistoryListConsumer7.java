/*
 * Reactive list handler that forwards each emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter passed in.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer7<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // Throws on null, so the presenter is called only with a real list.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer7(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
