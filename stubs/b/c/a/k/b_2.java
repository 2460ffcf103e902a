/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's PresenterType,
 * whose constants the project's binders read under this name.
 */
package b.c.a.k;

import com.arellomobile.mvp.presenter.PresenterType;

public final class b_2 {

    public static final PresenterType LOCAL = PresenterType.LOCAL;

    private b_2() {
    }
}
