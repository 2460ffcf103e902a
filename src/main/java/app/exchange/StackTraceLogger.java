/*
 * Shared stateless consumer that casts each value to Throwable and prints its stack trace.
 */
package app.exchange;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger<T> implements Consumer {
	public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

	@Override
	public void accept(Object value) {
		((Throwable) value).printStackTrace();
	}
}
