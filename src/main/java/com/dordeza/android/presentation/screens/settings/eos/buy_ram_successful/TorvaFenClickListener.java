package com.dordeza.android.presentation.screens.settings.eos.buy_ram_successful;

import android.view.View;

import app.torvafen.resources.ResourcesView;

import com.arellomobile.mvp.MvpPresenter;

import r0.s.c.j;

/**
 * One class serves both buttons. Id 0 asks the view to open resources and id 1 asks it to open the
 * main wallet. Any other id throws. The target must be a TorvaFenSuccessfulScreen with its presenter
 * set, or the click throws.
 */
public final class TorvaFenClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public TorvaFenClickListener(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        if (i != 0) {
            if (i == 1) {
                b.c.a.d presenter = ((TorvaFenSuccessfulScreen) this.target).presenter;
                if (presenter == null) {
                    j.k("presenter");
                    throw null;
                }
                ((ResourcesView) presenter.C).navigateToMainWallet();
                return;
            }
            throw null;
        }
        b.c.a.d presenter = ((TorvaFenSuccessfulScreen) this.target).presenter;
        if (presenter == null) {
            j.k("presenter");
            throw null;
        }
        ((ResourcesView) presenter.C).navigateToResources();
    }
}
