/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's PresenterBinder under
 * the project's name app.di2.g (b.c.a.g elsewhere); a() is getPresenterFields.
 */
package app.di2;

public abstract class g<T> extends b.c.a.g<T> {
}
