package app.analytics;

import android.app.Application;
import android.os.Bundle;

/**
 * Where the app reports its events: the app's tracker is BranchAnalyticsTracker.
 */
public interface AnalyticsTracker {

    void init(Application app);

    void setUserId(String userId);

    void track(String event, Bundle data);

    void flush();

    default void trackEvent(String event) {
        track(event, new Bundle());
    }

    /** The same report under the name that screens of other versions of the app call. */
    default void logEvent(String event, Bundle data) {
        track(event, data);
    }

    /** The size of a collection, else the default: the capacity of a list mapped from it. */
    static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof java.util.Collection ? ((java.util.Collection<?>) iterable).size() : defaultSize;
    }
}
