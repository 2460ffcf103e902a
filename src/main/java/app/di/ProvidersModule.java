/*
 * Empty class; DefaultAdapterProvider requires only a non-null instance of it.
 */
package app.di;

public final class ProvidersModule {
}
