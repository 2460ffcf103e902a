/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer. accept calls the function with each
 * item, and the null check throws if the function returns null.
 */
package app.buy.paycard;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumerAdapter implements Consumer {
  public final Function1 $f;

  public ConsumerAdapter(Function1 f) {
    this.$f = f;
  }

  @Override
  public final void accept(Object it) {
    Intrinsics.checkNotNullExpressionValue(this.$f.invoke(it), "invoke(...)");
  }
}
