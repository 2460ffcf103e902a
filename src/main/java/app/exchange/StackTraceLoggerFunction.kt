/*
 * Prints a throwable's stack trace when invoked as a plain Kotlin function.
 */
package app.exchange

object StackTraceLoggerFunction : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
