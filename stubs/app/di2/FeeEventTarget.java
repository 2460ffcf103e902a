/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy's MvpView, under the name that
 * the commands of some view states take their view by. The app's views (app.base.mvp.BaseView) are
 * such targets.
 */
package app.di2;

import com.arellomobile.mvp.MvpView;

public interface FeeEventTarget extends MvpView {
}
