/*
 * Shows each emitted list of groups in the presenter's view as it is, passing true and applying no
 * search or filter step.
 */
package app.filter;

import io.reactivex.functions.Consumer;

import java.util.List;

public final class WalletGroupsConsumer<T> implements Consumer {
    public final WalletListPresenter viewModel;

    public WalletGroupsConsumer(WalletListPresenter presenter) {
        this.viewModel = presenter;
    }

    @Override
    public void accept(Object o) {
        List groups = (List) o;
        FilterView view = viewModel.view;
        r0.s.c.j.d(groups, "groups");
        view.showItems(groups, true);
    }
}
