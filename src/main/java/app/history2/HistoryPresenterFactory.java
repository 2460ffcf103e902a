package app.history2;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import app.wallet.stake.Stake;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies exactly one provider, which fills RecentActivityFragment.presenter.
 */
public class HistoryPresenterFactory extends PresenterBinder<RecentActivityFragment> {
   @Override
   public List<PresenterField<RecentActivityFragment>> getPresenterFields() {
      ArrayList<PresenterField<RecentActivityFragment>> providers = new ArrayList<>(1);
      providers.add(new HistoryPresenterFactory.StakePresenterProvider());
      return providers;
   }

   /**
    * The constructor ties this provider to the field named "presenter" and to
    * RecentActivityPresenter. a() casts its target, so the target must be a
    * RecentActivityFragment.
    */
   public class StakePresenterProvider extends PresenterField {
      @Override
      public void bind(Object target, MvpPresenter presenter) {
         ((RecentActivityFragment)target).presenter = (RecentActivityPresenter)presenter;
      }

      @Override
      public MvpPresenter<?> providePresenter(Object target) {
         // Reads the key that StakeArgumentsWriter writes. A missing stake throws
         // IllegalArgumentException and no presenter is built.
         Stake stake = (Stake)((RecentActivityFragment)target).requireArguments().getParcelable("stake");
         if (stake == null) {
            throw new IllegalArgumentException("stake must not be null");
         } else {
            return new RecentActivityPresenter(stake);
         }
      }

      public StakePresenterProvider() {
         super("presenter", PresenterType.LOCAL, null, RecentActivityPresenter.class);
      }
   }
}
