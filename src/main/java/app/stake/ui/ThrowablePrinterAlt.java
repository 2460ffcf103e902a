package app.stake.ui;

public final class ThrowablePrinterAlt<T> implements o0.b.d0.d<Throwable> {
    /**
     * Stateless, so one shared INSTANCE serves every subscription. Errors are only printed.
     */
    public static final ThrowablePrinterAlt INSTANCE = new ThrowablePrinterAlt();

    @Override
    public void c(Throwable error) {
        error.printStackTrace();
    }
}
