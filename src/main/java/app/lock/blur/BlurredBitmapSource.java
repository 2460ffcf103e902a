/*
 * Contract for submitting a bitmap to blur and observing the optional blurred result.
 */
package app.lock.blur;

import android.graphics.Bitmap;

import app.wallet.model2.Optional;

import io.reactivex.Observable;

public interface BlurredBitmapSource {

    void blur(Bitmap bitmap);

    Observable<Optional<Bitmap>> observeBitmap();
}
