/*
 * MVP view contract for a wallet list screen: toggles the empty state, shows grouped list items
 * with an animation flag, and switches the edit and manage-wallets controls.
 */
package app.wallet.list;

import com.arellomobile.mvp.MvpView;
import app.wallet.group.Grouping;
import app.wallet.group.ListItem;

import java.util.List;

public interface ActivityView extends MvpView {
    void setEmptyStateShown(boolean visible);

    void showItems(List<? extends ListItem> list, Grouping grouping, boolean animate);

    void showEditModeDone();

    void showManageWallets();
}
