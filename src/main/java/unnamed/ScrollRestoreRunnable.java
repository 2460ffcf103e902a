/*
 * Deferred step that finishes a wallet-list mode change on a WalletsFragment. It applies the
 * Grouping held in item to the adapter, sets the scroll position, clears the fragment's animating
 * flag and then checks the presenter's mode. Kind 0 scrolls to the top; kind 1 also clears the
 * adapter's selected item view and restores a saved layout state once.
 */
package unnamed;

import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import app.wallet.group.Grouping;
import app.wallet.list.WalletsFragment;
import app.wallet.list.WalletsPresenter;

import com.dordeza.android.R;

public final class ScrollRestoreRunnable implements Runnable {
  public final int kind;

  public final Object owner;

  public final Object item;

  @Override // java.lang.Runnable
  public final void run() {
    switch (this.kind) {
      case 0:
        ((WalletsFragment) this.owner).adapter.setFilterMode((Grouping) this.item);
        // The cached list view can be null; the scroll is then skipped, but animating is still
        // cleared.
        RecyclerView recyclerView = (RecyclerView) ((WalletsFragment) this.owner).getCachedView(R.id.list_wallets);
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        ((WalletsFragment) this.owner).animating = false;
        break;
      case 1:
        ((WalletsFragment) this.owner).adapter.setFilterMode((Grouping) this.item);
        ((WalletsFragment) this.owner).adapter.selectedItemView = null;
        // The saved state is consumed: it is restored into the layout manager when both exist and
        // then set to null in any case, so a later run does not restore it again.
        Parcelable parcelable = ((WalletsFragment) this.owner).savedLayoutState;
        if (parcelable != null) {
          RecyclerView recyclerView2 = (RecyclerView) ((WalletsFragment) this.owner).getCachedView(R.id.list_wallets);
          if (recyclerView2 != null) {
              RecyclerView.LayoutManager layoutManager = recyclerView2.getLayoutManager();
              if (layoutManager != null) {
                  layoutManager.onRestoreInstanceState(parcelable);
              }
          }
          ((WalletsFragment) this.owner).savedLayoutState = null;
        }
        ((WalletsFragment) this.owner).animating = false;
        break;
      default:
        throw null;
    }
    // A group's tap or a back made while this transition was pending was dropped by showItems, yet it set the
    // presenter's mode: the list now takes that mode.
    WalletsPresenter presenter = ((WalletsFragment) this.owner).getPresenter();
    // The list is redisplayed only when the presenter's listMode differs from the Grouping just
    // applied; equal modes leave the list as it was set above.
    if (!presenter.listMode.equals(this.item)) presenter.displayItems(presenter.items, presenter.listMode, true);
  }

  public ScrollRestoreRunnable(int kind, Object owner, Object item) {
    this.kind = kind;
    this.owner = owner;
    this.item = item;
  }
}
