package app.base.mvp;

import com.arellomobile.mvp.MvpView;

/**
 * The view side of the app's MVP screens: every screen can show a short message.
 */
public interface BaseView extends MvpView {

    void showToastRes(int resId);

    void showToastText(String text);
}
