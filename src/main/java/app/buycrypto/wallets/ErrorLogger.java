/*
 * Rx error callback that prints each received throwable's stack trace and does nothing else.
 */
package app.buycrypto.wallets;

import io.reactivex.functions.Consumer;

public final class ErrorLogger<T> implements Consumer<Throwable> {

    public final static ErrorLogger INSTANCE = new ErrorLogger<>();

    @Override
    public void accept(Throwable it) {
        it.printStackTrace();
    }
}
