/*
 * Moxy presenter binder for MarketFragment that declares one presenter field. Moxy uses it to
 * create a MarketBlocksPresenter and assign it to the fragment's presenter field.
 */
package app.market.blocks.presenter;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

public class MarketPresenterBinding extends PresenterBinder<MarketFragment>
{
   @Override
   @NotNull
   public List<PresenterField<MarketFragment>> getPresenterFields()
   {
      // Holds one field, matching the fragment's single presenter.
      ArrayList<PresenterField<MarketFragment>>   list = new ArrayList<>(1);
      list.add(new PresenterProvider());
      return list;
   }

   /**
    * Binds the fragment's local presenter.
    */
   public class PresenterProvider extends PresenterField<MarketFragment>
   {
      /**
       * Declares the field under the tag "presenter" with LOCAL type, for MarketBlocksPresenter.
       */
      public PresenterProvider()
      {
         super("presenter", PresenterType.LOCAL, null, MarketBlocksPresenter.class);
      }

      @Override
      public void bind(@NotNull MarketFragment fragment, @NotNull MvpPresenter presenter)
      {
         // This assignment is the only place shown where the fragment's presenter is set.
         fragment.presenter = (MarketBlocksPresenter) presenter;
      }

      @Override
      @NotNull
      public MvpPresenter providePresenter(@NotNull MarketFragment fragment)
      {
          // A new presenter is created each time Moxy asks for one; it takes nothing from the
          // fragment.
          return new MarketBlocksPresenter();
      }
   }
}
