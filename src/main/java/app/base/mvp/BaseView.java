package app.base.mvp;

import com.arellomobile.mvp.MvpView;

/**
 * The view side of the app's MVP screens: every screen can show a short message. The view states
 * of screens that show none leave the two methods as they are.
 */
public interface BaseView extends b.c.a.f {

    default void showToastRes(int resId) {
    }

    default void showToastText(String text) {
    }

    /** A message by its string resource, under the name that the view states replay (the deploy dialog's). */
    default void showToastMessage(int resId) {
        showToastRes(resId);
    }
}
