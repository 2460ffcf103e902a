/*
 * Provider that returns a new SchedulerProviderImpl on every get. SingletonHolder creates its one
 * provider instance when that holder class is first accessed.
 */
package di.network;

import app.ui.SchedulerProviderImpl;

public final class NetworkClientProvider implements javax.inject.Provider {

    public static final class SingletonHolder {
        public static final NetworkClientProvider instance = new NetworkClientProvider();
    }

    @Override
    public Object get() {
        return new SchedulerProviderImpl();
    }
}
