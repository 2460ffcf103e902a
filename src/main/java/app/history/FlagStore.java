/*
 * Holds one boolean flag in a BehaviorProcessor, so each new subscriber first receives the latest
 * value and then every later setFlag value.
 */
package app.history;

public final class FlagStore implements FlagSource {
    public final io.reactivex.processors.BehaviorProcessor<Boolean> flag;

    public FlagStore() {
        io.reactivex.processors.BehaviorProcessor<Boolean> processor = io.reactivex.processors.BehaviorProcessor.create();
        r0.s.c.j.d(processor, "BehaviorProcessor.create<Boolean>()");
        this.flag = processor;
        // Seeding with FALSE means a subscriber that arrives before any setFlag call still gets
        // false at once.
        processor.onNext(Boolean.FALSE);
    }

    @Override // app.history.FlagSource
    public void setFlag(boolean value) {
        this.flag.onNext(Boolean.valueOf(value));
    }

    @Override // app.history.FlagSource
    public io.reactivex.Flowable<Boolean> observeFlag() {
        return this.flag;
    }
}
