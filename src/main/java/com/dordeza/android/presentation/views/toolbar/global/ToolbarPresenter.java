package com.dordeza.android.presentation.views.toolbar.global;

import app.base.mvp.BasePresenter;

/**
 * GlobalToolbar's presenter: its view state keeps the search mode across the toolbar's restarts.
 */
public final class ToolbarPresenter extends BasePresenter<ToolbarView> {
}
