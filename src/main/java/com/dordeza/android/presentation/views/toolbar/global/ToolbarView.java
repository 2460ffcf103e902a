package com.dordeza.android.presentation.views.toolbar.global;

/**
 * What GlobalToolbar's presenter asks of the toolbar: close its screen, or switch search mode on
 * and off.
 */
public interface ToolbarView extends b.c.a.f {

    void closeScreen();

    void showSearchMode();

    void hideSearchMode();
}
