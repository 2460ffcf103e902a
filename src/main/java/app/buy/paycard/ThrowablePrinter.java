/*
 * Prints the stack trace of each Throwable passed to invoke and returns Unit; loadWalletItems
 * wraps its shared instance as the error handler of the wallet list subscription.
 */
package app.buy.paycard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ThrowablePrinter extends FunctionReferenceImpl implements Function1 {
    public static final ThrowablePrinter INSTANCE = new ThrowablePrinter();

    @Override
    public Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        throwable.printStackTrace();
        return Unit.INSTANCE;
    }

    public ThrowablePrinter() {
        super(1, Throwable.class, "printStackTrace", "printStackTrace()V", 0);
    }
}
