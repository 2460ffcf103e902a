package app.history;

public final class FlagStore implements FlagSource {
    public final o0.b.g0.a<Boolean> flag;

    public FlagStore() {
        o0.b.g0.a<Boolean> processor = new o0.b.g0.a<>();
        r0.s.c.j.d(processor, "BehaviorProcessor.create<Boolean>()");
        this.flag = processor;
        // false is pushed at construction, so it is the stream's first value.
        processor.c(Boolean.FALSE);
    }

    @Override // app.history.FlagSource
    public void setFlag(boolean value) {
        this.flag.c(Boolean.valueOf(value));
    }

    @Override // app.history.FlagSource
    public o0.b.g<Boolean> observeFlag() {
        // Returns the processor itself, the same object setFlag pushes into.
        return this.flag;
    }
}
