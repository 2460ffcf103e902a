/*
 * Turns the favorites update response into a Completable for updateWallets: it completes on status
 * "success" and otherwise errors with an AppException carrying the response's error.
 */
package app.market.feed;

import app.error.AppException;
import app.wallet.api.response.FavoritesUpdateResponse;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateTickersResponseMapper implements Function {
  @Override
  public Object apply(Object value) {
    return invoke((FavoritesUpdateResponse) value);
  }

  public final Completable invoke(FavoritesUpdateResponse response) {
    // Only the status is checked here; no data is read. The failure is returned as
    // Completable.error, which flatMapCompletable passes downstream.
    if (!Intrinsics.areEqual(response.getStatus(), "success")) {
      return Completable.error(new AppException(response.getError()));
    } else {
      return Completable.complete();
    }
  }
}
