/*
 * Defines a stateless, shared one-argument callback that accepts a number, reads it as a float and
 * returns Unit. It is handed to the pull-to-refresh logo view when that view is built.
 */
package app.market.blocks.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Accepts a float value and does nothing with it.
 */
public final class FloatIgnoringFunction extends Lambda implements Function1
{
   /**
    * Shared singleton, so every caller gets the same stateless callback.
    */
   public static final FloatIgnoringFunction INSTANCE;

   static
   {
      INSTANCE = new FloatIgnoringFunction();
   }

   public FloatIgnoringFunction()
   {
      // Arity 1 marks this as a one-argument Kotlin function.
      super(1);
   }

   @Override
   public Object invoke(Object value)
   {
      ((Number) value).floatValue();
      // The float read has no effect; a non-Number argument fails with ClassCastException before
      // this return.
      return Unit.INSTANCE;
   }
}
