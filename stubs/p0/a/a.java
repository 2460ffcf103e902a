/*
 * Stand-in under a shortened library name (see stubs/README.md): javax.inject.Provider, which the
 * project's factories implement under this name; get() stays.
 */
package p0.a;

public interface a<T> extends javax.inject.Provider<T> {
}
