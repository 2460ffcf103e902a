/*
 * RxJava error callback that prints the received Throwable's stack trace; the presenter shares
 * INSTANCE.
 */
package app.stake.detail;

import io.reactivex.functions.Consumer;

public final class ErrorPrinter<T> implements Consumer {
	public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

	public ErrorPrinter() {
	}

	@Override
	public final void accept(Object p1) {
		((Throwable) p1).printStackTrace();
	}
}
