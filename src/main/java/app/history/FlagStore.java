package app.history;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

public final class FlagStore implements FlagSource {
    public final BehaviorProcessor<Boolean> flag;

    public FlagStore() {
        BehaviorProcessor<Boolean> processor = BehaviorProcessor.create();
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
    public Flowable<Boolean> observeFlag() {
        // Returns the processor itself, the same object setFlag pushes into.
        return this.flag;
    }
}
