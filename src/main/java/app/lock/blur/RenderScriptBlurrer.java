/*
 * Blurs bitmaps off the caller's thread and publishes each result through a BehaviorSubject.
 * blur() runs a BlurCallable on the io scheduler. The callable shrinks the bitmap to one eighth
 * per side, blurs it with the script held by AppSettings into a reused output allocation, and
 * copies the pixels back. BlurResultConsumer or BlurErrorConsumer then pushes the outcome to the
 * subject, and observeBitmap() hands subscribers the latest one.
 */
package app.lock.blur;

import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.RenderScript;

import app.wallet.model2.Optional;
import app.ui.AppSettings;
import app.ui.SchedulerProvider;

import io.reactivex.functions.Consumer;
import io.reactivex.Single;
import io.reactivex.Observable;

import java.util.concurrent.Callable;

import r0.s.c.j;

public final class RenderScriptBlurrer implements BlurredBitmapSource {
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /**
     * Blurs started but not yet finished; finished subscriptions are cleared from disposables only
     * when this falls back to zero.
     */
    private final java.util.concurrent.atomic.AtomicInteger pending = new java.util.concurrent.atomic.AtomicInteger();
    public final AppSettings renderScriptBlur;
    public final io.reactivex.subjects.BehaviorSubject<Optional<Bitmap>> subject;

    public final SchedulerProvider scheduler;

    public final class BlurCallable implements Callable<Optional<Bitmap>> {
        public final Bitmap bitmap;

        public BlurCallable(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Optional<Bitmap> call() {
            Bitmap scaledBitmap;
            Bitmap bitmap = this.bitmap;
            if (bitmap != null) {
                // Each side is divided by 8 with integer division, e.g. 1080x1920 becomes 135x240.
                // A side under 8 pixels becomes 0, which createScaledBitmap rejects, so
                // BlurErrorConsumer reports it.
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 8, bitmap.getHeight() / 8, false);
                AppSettings appSettings = RenderScriptBlurrer.this.renderScriptBlur;
                j.d(scaledBitmap, "scaledBitmap");
                j.e(scaledBitmap, "bitmap");
                Allocation inAllocation = Allocation.createFromBitmap(appSettings.renderScript, scaledBitmap);
                // The output allocation and the script input live on the shared AppSettings, and
                // blurs from separate blur() calls may overlap on the io scheduler, so resizing,
                // running and copying stay under one lock.
                synchronized (appSettings) {
                // The output allocation is reused while the size matches the last run; a new size
                // destroys it and creates one typed like the input.
                if (!(scaledBitmap.getHeight() == appSettings.cachedHeight && scaledBitmap.getWidth() == appSettings.cachedWidth)) {
                    Allocation allocation = appSettings.cachedOutput;
                    if (allocation != null) {
                        j.c(allocation);
                        allocation.destroy();
                    }
                    RenderScript renderScript = appSettings.renderScript;
                    j.d(inAllocation, "inAllocation");
                    appSettings.cachedOutput = Allocation.createTyped(renderScript, inAllocation.getType());
                    appSettings.cachedWidth = scaledBitmap.getWidth();
                    appSettings.cachedHeight = scaledBitmap.getHeight();
                }
                appSettings.blurScript.setRadius(25.0f);
                appSettings.blurScript.setInput(inAllocation);
                appSettings.blurScript.forEach(appSettings.cachedOutput);
                Allocation allocation2 = appSettings.cachedOutput;
                j.c(allocation2);
                // The blurred pixels overwrite the scaled bitmap, which is returned; the input
                // allocation is freed on each run, while the output is kept.
                allocation2.copyTo(scaledBitmap);
                inAllocation.destroy();
                }
            } else {
                scaledBitmap = null;
            }
            return new Optional<>(scaledBitmap);
        }
    }

    public final class BlurResultConsumer implements Consumer<Optional<Bitmap>> {
        public BlurResultConsumer() {
        }

        @Override // io.reactivex.functions.Consumer
        public void accept(Optional<Bitmap> optional) {
            RenderScriptBlurrer.this.subject.onNext(optional);
            // Pairs with the increment in blur(); clearing only at zero keeps blurs that are still
            // running from being disposed.
            if (RenderScriptBlurrer.this.pending.decrementAndGet() == 0) {
                RenderScriptBlurrer.this.disposables.clear();
            }
        }
    }

    public final class BlurErrorConsumer implements Consumer<Throwable> {
        public BlurErrorConsumer() {
        }

        @Override // io.reactivex.functions.Consumer
        public void accept(Throwable th) {
            th.printStackTrace();
            // The error is sent as a value, an Optional built from null and 1, not through
            // onError, so the subject stays open for later blurs.
            RenderScriptBlurrer.this.subject.onNext(new Optional<>(null, 1));
            if (RenderScriptBlurrer.this.pending.decrementAndGet() == 0) {
                RenderScriptBlurrer.this.disposables.clear();
            }
        }
    }

    public RenderScriptBlurrer(AppSettings appSettings, SchedulerProvider schedulerProvider) {
        j.e(appSettings, "renderScriptBlur");
        j.e(schedulerProvider, "scheduler");
        this.renderScriptBlur = appSettings;
        this.scheduler = schedulerProvider;
        io.reactivex.subjects.BehaviorSubject<Optional<Bitmap>> behaviorSubject = io.reactivex.subjects.BehaviorSubject.create();
        j.d(behaviorSubject, "BehaviorSubject.create<Optional<Bitmap>>()");
        this.subject = behaviorSubject;
    }

    @Override // app.lock.blur.BlurredBitmapSource
    public void blur(Bitmap bitmap) {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // Counted before subscribing so that each consumer's decrement has a matching increment.
        this.pending.incrementAndGet();
        compositeDisposable.add(Single.fromCallable(new BlurCallable(bitmap)).subscribeOn(this.scheduler.io()).subscribe(new BlurResultConsumer(), new BlurErrorConsumer()));
    }

    @Override // app.lock.blur.BlurredBitmapSource
    public Observable<Optional<Bitmap>> observeBitmap() {
        // New subscribers get the latest value replayed. subscribeOn moves only the subscription
        // to io; values arrive on whichever thread ran the blur.
        Observable<Optional<Bitmap>> r = this.subject.subscribeOn(this.scheduler.io());
        j.d(r, "mSubject.subscribeOn(scheduler.io())");
        return r;
    }
}
