package app.exchange;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Passes every received value to the wrapped function.
 */
public final class FunctionConsumer implements o0.b.d0.d {
	public final Function1 function;

	public FunctionConsumer(Function1 function) {
		this.function = function;
	}

	@Override
	public final void c(Object value) {
		// Any value the function returns is discarded.
		this.function.invoke(value);
	}
}
