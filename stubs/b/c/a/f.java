/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's MvpView. Views
 * that the project declares under this name are Moxy views.
 */
package b.c.a;

import com.arellomobile.mvp.MvpView;

public interface f extends MvpView {
}
