package app.stake.detail;

import o0.b.d0.d;

/**
 * Stateless, so the single INSTANCE is shared. A value that is not a Throwable throws
 * ClassCastException.
 */
public final class ErrorPrinter<T> implements d {
	public static final ErrorPrinter INSTANCE = new ErrorPrinter<>();

	public ErrorPrinter() {
	}

	@Override
	public final void c(Object p1) {
		((Throwable) p1).printStackTrace();
	}
}
