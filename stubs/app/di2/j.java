/*
 * Stand-in under a project-named shortened library name (see stubs/README.md): Moxy's
 * ViewStateProvider under the name another build's files give it (app.di2.j); a subtype of
 * b.c.a.j, so a() (getViewState) stays as written.
 */
package app.di2;

public abstract class j extends b.c.a.j {
}
