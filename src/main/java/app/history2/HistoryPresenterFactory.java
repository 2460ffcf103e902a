/*
 * Supplies the presenter binding for RecentActivityFragment: a() returns a one-element list
 * holding a StakePresenterProvider. That provider builds a RecentActivityPresenter from the
 * fragment's "stake" argument and writes it straight into the fragment's presenter field.
 */
package app.history2;

import app.wallet.stake.Stake;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class HistoryPresenterFactory extends b.c.a.g<RecentActivityFragment> {
   @Override
   public List<b.c.a.k.a<RecentActivityFragment>> a() {
      ArrayList<b.c.a.k.a<RecentActivityFragment>> providers = new ArrayList<>(1);
      providers.add(new HistoryPresenterFactory.StakePresenterProvider());
      return providers;
   }

   public class StakePresenterProvider extends b.c.a.k.a {
      @Override
      public void a(Object target, b.c.a.d presenter) {
         ((RecentActivityFragment)target).presenter = (RecentActivityPresenter)presenter;
      }

      @Override
      public b.c.a.d b(Object target) {
         // The "stake" key matches the one StakeArgumentsWriter puts into the arguments;
         // requireArguments() throws when the fragment has no arguments bundle at all.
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
