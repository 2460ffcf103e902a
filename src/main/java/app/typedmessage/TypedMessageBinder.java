package app.typedmessage;

import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Supplies the one presenter binding for TypedMessageFragment. The list is sized for that single
 * entry.
 */
public class TypedMessageBinder extends PresenterBinder<TypedMessageFragment> {
   @Override
   public List<com.arellomobile.mvp.presenter.PresenterField<TypedMessageFragment>> getPresenterFields() {
      ArrayList<com.arellomobile.mvp.presenter.PresenterField<TypedMessageFragment>> list = new ArrayList<>(1);
      list.add(new TypedMessagePresenterBinding());
      return list;
   }

   public class TypedMessagePresenterBinding extends com.arellomobile.mvp.presenter.PresenterField {
      @Override
      public void bind(Object target, com.arellomobile.mvp.MvpPresenter presenter) {
         TypedMessageFragment fragment = (TypedMessageFragment) target;
         Objects.requireNonNull(fragment);
      }

      @Override
      public com.arellomobile.mvp.MvpPresenter providePresenter(Object target) {
         // A new TypedMessagePresenter is built on every call, and it takes nothing from the
         // target.
         return new TypedMessagePresenter();
      }

      public TypedMessagePresenterBinding() {
         super("presenter", com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, TypedMessagePresenter.class);
      }
   }
}
