package app.overlay.dialog;

import app.di2.j;

public class OverlayWarningDelegate 
extends j {

    /**
     * Supplies the view state through which presenter commands reach the dialog.
     */
    @Override
    public b.c.a.l.a<? extends b.c.a.f> a() {
        return new OverlayWarningViewState();
    }
}
