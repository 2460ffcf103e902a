/*
 * RxJava error consumer that only prints each throwable's stack trace.
 */
package app.stake.about.list

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
