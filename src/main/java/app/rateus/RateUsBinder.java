/*
 * Gives the rate-us fragment its presenter. a() returns a single binding. That binding's b()
 * builds a RateUsPresenter from six string resources read through the fragment, and its a(target,
 * presenter) stores the result in the fragment's presenter field. The fragment must be able to
 * resolve resources when b() runs, because b() calls getString on it.
 */
package app.rateus;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import com.dordeza.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RateUsBinder extends g<RateUsFragment> {
   @Override
   public List<b.c.a.k.a<RateUsFragment>> a() {
      // Capacity 1 matches the single binding added below, since the fragment has one presenter
      // field to fill.
      ArrayList<b.c.a.k.a<RateUsFragment>> list = new ArrayList<>(1);
      list.add(new RateUsPresenterBinding());
      return list;
   }

   public class RateUsPresenterBinding extends b.c.a.k.a {
      /**
       * Both arguments are cast without checks, so target must be a RateUsFragment and presenter a
       * RateUsPresenter, or a ClassCastException follows.
       */
      @Override
      public void a(Object target, b.c.a.d presenter) {
         ((RateUsFragment)target).presenter = (RateUsPresenter)presenter;
      }

      @Override
      public b.c.a.d b(Object target) {
         // Each group gets exactly two strings in a fixed order. The presenter marks the second
         // string of each group as last in its group, and that mark is what later triggers a stage
         // change.
         RateUsFragment fragment = (RateUsFragment)target;
         Objects.requireNonNull(fragment);
         ArrayList<String> initialMessages = new ArrayList<>();
         String firstInitial = fragment.getString(R.string.rate_us_first_initial_message);
         r0.s.c.j.d(firstInitial, "getString(R.string.rate_us_first_initial_message)");
         initialMessages.add(firstInitial);
         String secondInitial = fragment.getString(R.string.rate_us_second_initial_message);
         r0.s.c.j.d(secondInitial, "getString(R.string.rate_us_second_initial_message)");
         initialMessages.add(secondInitial);
         ArrayList<String> goodMessages = new ArrayList<>();
         String firstGood = fragment.getString(R.string.rate_us_first_good_message);
         r0.s.c.j.d(firstGood, "getString(R.string.rate_us_first_good_message)");
         goodMessages.add(firstGood);
         String secondGood = fragment.getString(R.string.rate_us_second_good_message);
         r0.s.c.j.d(secondGood, "getString(R.string.rate_us_second_good_message)");
         goodMessages.add(secondGood);
         ArrayList<String> badMessages = new ArrayList<>();
         String firstBad = fragment.getString(R.string.rate_us_first_bad_message);
         r0.s.c.j.d(firstBad, "getString(R.string.rate_us_first_bad_message)");
         badMessages.add(firstBad);
         String secondBad = fragment.getString(R.string.rate_us_second_bad_message);
         r0.s.c.j.d(secondBad, "getString(R.string.rate_us_second_bad_message)");
         badMessages.add(secondBad);
         // The argument order is initial, good, bad, matching the presenter's constructor.
         // Swapping them would play the wrong replies after an emotion is picked.
         return new RateUsPresenter(initialMessages, goodMessages, badMessages);
      }

      public RateUsPresenterBinding() {
         // The name "presenter" is the fragment field that a() assigns.
         super("presenter", PresenterType.LOCAL, null, RateUsPresenter.class);
      }
   }
}
