/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpView under the
 * project's name app.di2.f (b.c.a.f elsewhere).
 */
package app.di2;

public interface f extends b.c.a.f {
}
