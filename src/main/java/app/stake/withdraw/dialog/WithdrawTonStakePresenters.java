package app.stake.withdraw.dialog;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Registers exactly one binding, stored under the name "presenter", for WithdrawTonStakeDialog.
 */
public class WithdrawTonStakePresenters extends PresenterBinder<WithdrawTonStakeDialog> {
   @Override
   public List<com.arellomobile.mvp.presenter.PresenterField<WithdrawTonStakeDialog>> getPresenterFields() {
      ArrayList<com.arellomobile.mvp.presenter.PresenterField<WithdrawTonStakeDialog>> presenters = new ArrayList(1);
      presenters.add(new WithdrawTonStakePresenters.WithdrawTonStakePresenterBinding());
      return presenters;
   }

   public class WithdrawTonStakePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
      public WithdrawTonStakePresenterBinding() {
         super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, WithdrawTonStakePresenter.class);
      }

      @Override
      public void bind(Object view, com.arellomobile.mvp.MvpPresenter presenter) {
         WithdrawTonStakeDialog view2 = (WithdrawTonStakeDialog)view;
         WithdrawTonStakePresenter presenter2 = (WithdrawTonStakePresenter)presenter;
         // Throws NullPointerException when the view is null.
         Objects.requireNonNull(view2);
      }

      @Override
      public com.arellomobile.mvp.MvpPresenter providePresenter(Object view) {
         WithdrawTonStakeDialog view2 = (WithdrawTonStakeDialog)view;
         return new WithdrawTonStakePresenter();
      }
   }
}
