package app.di;

/**
 * Holds no state. The network providers only require a non-null instance before building.
 */
public final class NetworkModule {
}
