/*
 * Reactive list handler that passes each emitted list straight to
 * HistoryPresenter.showGroupedHistory for the presenter given at construction.
 */
package app.history.ui;

import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryListConsumer1<T> implements Consumer<List> {

  public final HistoryPresenter presenter;

  @Override
  public void accept(List it) {
    HistoryPresenter historyPresenter = this.presenter;
    // A null emission throws here, before it reaches the presenter.
    Intrinsics.checkExpressionValueIsNotNull(it, "it");
    HistoryPresenter.showGroupedHistory(historyPresenter, it);
  }

  public HistoryListConsumer1(HistoryPresenter presenter) {
    this.presenter = presenter;
  }
}
