package com.dordeza.android.presentation.screens.settings.eos.eos_stake_success;

import android.view.View;

import telsator.TelsaTorView;

import com.arellomobile.mvp.MvpPresenter;

/**
 * Both buttons share this class, and index picks the action. screen must be an
 * UpdateStakeSuccessfulScreen or the cast fails.
 */
public final class StakeClickListener implements View.OnClickListener {
    // 0: stake more, 1: back to the main wallet screen
    public final int index;
    public final Object screen;

    public StakeClickListener(int index, Object screen) {
        this.index = index;
        this.screen = screen;
    }

    @Override
    public final void onClick(View it) {
        // A null presenter, or any index other than 0 or 1, throws NullPointerException through
        // throw null. presenter.C must be an TelsaTorView.
        switch (index) {
            case 0:
                b.c.a.d presenter = ((UpdateStakeSuccessfulScreen) screen).presenter;
                if (presenter != null) {
                    ((TelsaTorView) presenter.C).navigateToResourcesScreen();
                    return;
                } else {
                    throw null;
                }
            case 1:
                b.c.a.d presenter2 = ((UpdateStakeSuccessfulScreen) screen).presenter;
                if (presenter2 != null) {
                    ((TelsaTorView) presenter2.C).navigateToMainWalletScreen();
                    return;
                } else {
                    throw null;
                }
            default:
                throw null;
        }
    }
}
