package app.market.watchlist;

import java.util.List;

import o0.b.d0.j;

import r0.n.g;

import app.error.AppException;
import app.market.model2.Holding;

/**
 * Gets the first element of the detail list or raises an error.
 */
public final class FirstDetailMapper<T, R> implements j {

  /**
   * The mapper keeps no state, so this one shared instance serves every caller.
   */
  public static final FirstDetailMapper INSTANCE = new FirstDetailMapper<>();

  @Override public Object apply(Object o) {
    List details = (List) o;
    r0.s.c.j.e(details, "details");
    Holding firstOpt = (Holding) g.k(details);
    // A null from g.k ends the call with AppException, thrown unchecked through sneakyThrow
    // without a throws clause.
    if (firstOpt == null) {
      throw sneakyThrow(new AppException(null, 1));
    }
    return firstOpt;
  }

  // Throws the exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
    throw (E) thrown;
  }

}
