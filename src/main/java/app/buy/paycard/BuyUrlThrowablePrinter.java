/*
 * Prints the stack trace of each Throwable passed to invoke and returns Unit; observeBuyUrl wraps
 * its shared instance as the error handler of the payment subscription.
 */
package app.buy.paycard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BuyUrlThrowablePrinter extends FunctionReferenceImpl implements Function1 {
    public static final BuyUrlThrowablePrinter INSTANCE = new BuyUrlThrowablePrinter();

    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    public BuyUrlThrowablePrinter() {
        super(1, Throwable.class, "printStackTrace", "printStackTrace()V", 0);
    }
}
