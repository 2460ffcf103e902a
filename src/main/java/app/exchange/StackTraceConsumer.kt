/*
 * Prints the stack trace of each throwable it receives, as an RxJava Consumer.
 */
package app.exchange

import io.reactivex.functions.Consumer

object StackTraceConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
