/*
 * Unwraps the favorites response into its list of tickers for fetchCoinsByCategory. If the
 * response failed, it ends the stream with an AppException that carries the response's error.
 */
package app.market.feed;

import app.error.AppException;
import app.wallet.api.response.FavoritesResponse;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoritesResponseMapper implements Function {
  @Override
  public Object apply(Object value) {
    return invoke((FavoritesResponse) value);
  }

  public final List<String> invoke(FavoritesResponse response) {
    // A null status fails too, because Intrinsics.areEqual treats null as unequal to "success".
    // The data check keeps the next line from dereferencing null.
    if (!Intrinsics.areEqual(response.getStatus(), "success") || response.getData() == null) {
      throw sneakyThrow(new AppException(response.getError()));
    } else {
      return response.getData().getFavorites();
    }
  }

    // Throws the exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
