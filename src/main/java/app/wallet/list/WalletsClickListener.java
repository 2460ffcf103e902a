/*
 * Handles two click actions on a WalletsFragment, chosen by the action code: code 0 turns the
 * presenter's edit mode off if it is on, and code 1 calls the listener's onAddWalletsClicked when
 * a listener is attached. Any other code throws.
 */
package app.wallet.list;

import android.view.View;

public final class WalletsClickListener implements View.OnClickListener {
    public final int action;
    public final Object own;

    @Override
    public final void onClick(View view) {
        int kind = action;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            WalletsFragment.WalletsListener walletsListener = ((WalletsFragment) own).listener;
            if (walletsListener != null) {
                walletsListener.onAddWalletsClicked();
            }
            return;
        }
        WalletsPresenter presenter = ((WalletsFragment) own).getPresenter();
        if (presenter.editMode.get()) {
            presenter.setEditMode(false);
        }
    }

    public WalletsClickListener(int kind, Object owner) {
        this.action = kind;
        this.own = owner;
    }
}
