/*
 * RxJava error callback that prints the stack trace of each Throwable it receives to standard
 * error.
 */
package app.filter;

import io.reactivex.functions.Consumer;

public final class StackTraceLogger<T> implements Consumer<Throwable> {

    public static final StackTraceLogger INSTANCE = new StackTraceLogger<>();

    @Override
    public void accept(Throwable error) {
        error.printStackTrace();
    }
    
}
