/*
 * Reactive list handler that passes every emitted list to HistoryPresenter.showGroupedHistory for
 * the presenter it holds.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer9<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // Null lists throw here before the presenter is reached.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer9(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
