/*
 * Empty class; storage providers require only a non-null instance of it.
 */
package app.di;

public final class StorageModule {
}
