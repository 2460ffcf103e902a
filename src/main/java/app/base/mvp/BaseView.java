package app.base.mvp;

import com.arellomobile.mvp.MvpView;

/**
 * The view side of the app's MVP screens: every screen can show a short message.
 */
public interface BaseView extends MvpView {

    // Default no-ops: the view states of the views that never show a toast hold no such command.
    default void showToastRes(int resId) {
    }

    default void showToastText(String text) {
    }
}
