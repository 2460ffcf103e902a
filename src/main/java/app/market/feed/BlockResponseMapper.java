/*
 * Turns a settings response into the ordered list of home sections it names, and fetchSavedCoins
 * uses it as an RxJava map step. A failed or empty response ends the stream with an AppException.
 * Otherwise each name in getMarketComponents yields exactly one HomeSection, in the same order.
 */
package app.market.feed;

import app.error.AppException;
import app.market.model2.HomeSection;
import app.wallet.settings.model.SettingsResponse;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class BlockResponseMapper implements Function {
  @Override
  public Object apply(Object value) {
    return invoke((SettingsResponse) value);
  }

  public final List<HomeSection> invoke(SettingsResponse response) {
    // Intrinsics.areEqual is null-safe, so a missing status fails just like any value other than
    // "success".
    if (!Intrinsics.areEqual(response.getStatus(), "success")
        || response.getData() == null) {
      // sneakyThrow never returns normally; putting it after throw tells the compiler that this
      // branch ends here.
      throw sneakyThrow(new AppException(null, 1));
    } else {
      List<String> from = response.getData().getMarketComponents();
      List<HomeSection> tmp = new ArrayList<>(from.size());
      for (String blockName : from) {
        // Locale.ENGLISH keeps lowercasing the same whatever the device locale is, so "RATES" and
        // "Rates" both become "rates".
        String lowercase = blockName.toLowerCase(Locale.ENGLISH);

        HomeSection section;
        switch (lowercase) {
          case "rates":
            section = HomeSection.RATES;
            break;
          case "news":
            section = HomeSection.NEWS;
            break;
          case "more to explore":
            section = HomeSection.MORE_TO_EXPLORE;
            break;
          // Names must match exactly after lowercasing, with no trimming. "More to Explore" maps
          // to MORE_TO_EXPLORE, while "more_to_explore" or "Charts" fall through to UNKNOWN.
          default:
            section = HomeSection.UNKNOWN;
            break;
        }

        tmp.add(section);
      }

      return tmp;
    }
  }

    // Throws the exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
