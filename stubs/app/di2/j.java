/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's ViewStateProvider
 * under the project's name app.di2.j (b.c.a.j elsewhere); a() is getViewState.
 */
package app.di2;

public abstract class j extends b.c.a.j {
}
