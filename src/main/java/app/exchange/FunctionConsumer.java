package app.exchange;

/**
 * Passes every received value to the wrapped function.
 */
public final class FunctionConsumer implements io.reactivex.functions.Consumer {
	public final r0.s.b.l function;

	public FunctionConsumer(r0.s.b.l function) {
		this.function = function;
	}

	@Override
	public final void accept(Object value) {
		// Any value the function returns is discarded.
		this.function.invoke(value);
	}
}
