/*
 * Tells Moxy how to give a GlobalToolbar its presenter. It declares one LOCAL field named
 * "presenter", filled with a new ToolbarPresenter, plus a view-state provider that hands out
 * ToolbarViewState.
 */
package com.dordeza.android.presentation.views.toolbar.global;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.viewstate.MvpViewState;

import java.util.Collections;
import java.util.List;

/** Creates GlobalToolbar's presenter and sets its field; gives the presenter its view state. */
public class ToolbarBinder extends PresenterBinder<GlobalToolbar> {

    @Override
    public List<PresenterField<GlobalToolbar>> getPresenterFields() {
        // bind casts the presenter Moxy supplies and assigns it to the target's presenter field.
        // providePresenter ignores the target and returns a fresh ToolbarPresenter on each call.
        return Collections.singletonList(new PresenterField<GlobalToolbar>("presenter", PresenterType.LOCAL, null, ToolbarPresenter.class) {
            @Override
            public void bind(GlobalToolbar target, MvpPresenter presenter) {
                target.presenter = (ToolbarPresenter) presenter;
            }

            @Override
            public MvpPresenter<?> providePresenter(GlobalToolbar target) {
                return new ToolbarPresenter();
            }
        });
    }

    /**
     * Supplies a new ToolbarViewState, through which the presenter's view calls are recorded and
     * passed on to the toolbar.
     */
    public static class ViewStates extends ViewStateProvider {
        @Override
        public MvpViewState getViewState() {
            return new ToolbarViewState();
        }
    }
}
