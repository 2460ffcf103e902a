package app.filter;

import io.reactivex.functions.Consumer;

/**
 * Load errors are only printed, and the view is not told about them.
 */
public final class StackTraceLogger<T> implements o0.b.d0.d<Throwable> {

    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
    
}
