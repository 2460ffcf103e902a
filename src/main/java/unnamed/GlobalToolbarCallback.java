/*
 * No-argument callbacks bound to a GlobalToolbar held as owner and chosen by kind. Kind 0 handles
 * back, kind 1 enters search mode and kind 2 leaves it. Kinds 1 and 2 update the presenter's view
 * before calling the toolbar's optional listener, and every kind returns Unit.INSTANCE.
 */
package unnamed;

import com.dordeza.android.presentation.views.toolbar.global.GlobalToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GlobalToolbarCallback extends Lambda implements Function0 {
  public final int kind;

  public final Object owner;

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        Function0<Boolean> backListener = ((GlobalToolbar) this.owner).onBackClickListener;
        // The back listener can consume the tap: if it is set and returns true, the screen stays
        // open; a null listener or a false result closes it.
        if (backListener == null || !backListener.invoke().booleanValue()) {
          ((GlobalToolbar) this.owner).getPresenter().view.closeScreen();
        }
        return Unit.INSTANCE;
      case 1:
        ((GlobalToolbar) this.owner).getPresenter().view.showSearchMode();
        Function0<Unit> searchListener = ((GlobalToolbar) this.owner).onSearchClickListener;
        if (searchListener != null) {
          Unit result = searchListener.invoke();
        }
        return Unit.INSTANCE;
      case 2:
        ((GlobalToolbar) this.owner).getPresenter().view.hideSearchMode();
        Function0<Unit> searchCancelListener = ((GlobalToolbar) this.owner).onSearchCancelClickListener;
        if (searchCancelListener != null) {
          Unit result = searchCancelListener.invoke();
        }
        return Unit.INSTANCE;
      default:
        throw null;
    }
  }

  public GlobalToolbarCallback(int kind, Object owner) {
    super(0);
    this.kind = kind;
    this.owner = owner;
  }
}
