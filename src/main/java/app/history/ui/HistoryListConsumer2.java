/*
 * Reactive list handler that passes each emitted list directly to
 * HistoryPresenter.showGroupedHistory for the presenter given at construction.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer2<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // Throws on a null emission before the presenter is called.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer2(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
