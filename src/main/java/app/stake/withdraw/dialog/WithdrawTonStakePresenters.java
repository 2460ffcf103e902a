/*
 * Creates the withdrawal dialog's single presenter binding. It uses the tag "presenter" and LOCAL
 * scope, and it needs nothing from the dialog to build the presenter.
 */
package app.stake.withdraw.dialog;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WithdrawTonStakePresenters extends g<WithdrawTonStakeDialog> {
   @Override
   public List<b.c.a.k.a<WithdrawTonStakeDialog>> a() {
      ArrayList<b.c.a.k.a<WithdrawTonStakeDialog>> presenters = new ArrayList(1);
      presenters.add(new WithdrawTonStakePresenters.WithdrawTonStakePresenterBinding());
      return presenters;
   }

   public class WithdrawTonStakePresenterBinding extends b.c.a.k.a {
      public WithdrawTonStakePresenterBinding() {
         super("presenter", PresenterType.LOCAL, null, WithdrawTonStakePresenter.class);
      }

      @Override
      public void a(Object view, b.c.a.d presenter) {
         WithdrawTonStakeDialog view2 = (WithdrawTonStakeDialog)view;
         WithdrawTonStakePresenter presenter2 = (WithdrawTonStakePresenter)presenter;
         Objects.requireNonNull(view2);
      }

      @Override
      public b.c.a.d b(Object view) {
         WithdrawTonStakeDialog view2 = (WithdrawTonStakeDialog)view;
         return new WithdrawTonStakePresenter();
      }
   }
}
