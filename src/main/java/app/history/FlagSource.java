/*
 * Declares a boolean flag that can be set and observed as a Flowable.
 */
package app.history;

import io.reactivex.Flowable;

public interface FlagSource {

    void setFlag(boolean value);

    Flowable<Boolean> observeFlag();
}
