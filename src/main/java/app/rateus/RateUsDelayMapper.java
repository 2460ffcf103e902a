/*
 * Maps each incoming message to a one-item Observable delayed by 1000 ms. Used with concatMap,
 * this plays replies one second apart. There are two shared instances, badDelay (kind 0) and
 * goodDelay (kind 1), and both produce the same delay.
 */
package app.rateus;

import app.chat.message.Message.Incoming;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public final class RateUsDelayMapper<T, R> implements o0.b.d0.j {
   public final int kind;
   public static final RateUsDelayMapper badDelay;
   public static final RateUsDelayMapper goodDelay;

   @Override
   public final Object apply(Object item) {
      switch(this.kind) {
      case 0: {
         Incoming it = (Incoming)item;
         r0.s.c.j.e(it, "it");
         return Observable.just(it).delay(1000L, TimeUnit.MILLISECONDS);
      }
      case 1: {
         Incoming it = (Incoming)item;
         r0.s.c.j.e(it, "it");
         return Observable.just(it).delay(1000L, TimeUnit.MILLISECONDS);
      }
      default:
         // Any kind other than 0 or 1 throws a NullPointerException.
         throw null;
      }
   }

   public RateUsDelayMapper(int kind) {
      this.kind = kind;
   }

   static {
      badDelay = new RateUsDelayMapper<>(0);
      goodDelay = new RateUsDelayMapper<>(1);
   }
}
