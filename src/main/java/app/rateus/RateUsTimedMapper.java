/*
 * Delays each initial message in its own one-item Observable: 500 ms normally and 1000 ms for the
 * last in its group, so the closing line arrives after a longer pause.
 */
package app.rateus;

import app.chat.message.Message.Incoming;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public final class RateUsTimedMapper<T, R> implements o0.b.d0.j {
   public static final RateUsTimedMapper INSTANCE = new RateUsTimedMapper<>();

   @Override
   public Object apply(Object item) {
      Incoming it = (Incoming)item;
      r0.s.c.j.e(it, "it");
      return Observable.just(it).delay((long)(it.lastInGroup ? 1000 : 500), TimeUnit.MILLISECONDS);
   }
}
