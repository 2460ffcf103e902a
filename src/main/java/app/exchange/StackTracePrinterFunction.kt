/*
 * Prints a throwable's stack trace, in the same way as StackTraceLoggerFunction.
 */
package app.exchange

object StackTracePrinterFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }

}
