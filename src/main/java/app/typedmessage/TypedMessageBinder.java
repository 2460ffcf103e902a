/*
 * Binds a TypedMessagePresenter to the typed-message fragment through a single binding. b()
 * creates a new presenter with no arguments, and a() casts the target and requires it to be
 * non-null.
 */
package app.typedmessage;

import b.c.a.g;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TypedMessageBinder extends g<TypedMessageFragment> {
   @Override
   public List<b.c.a.k.a<TypedMessageFragment>> a() {
      // Capacity 1 matches the one binding added below.
      ArrayList<b.c.a.k.a<TypedMessageFragment>> list = new ArrayList<>(1);
      list.add(new TypedMessagePresenterBinding());
      return list;
   }

   public class TypedMessagePresenterBinding extends b.c.a.k.a {
      @Override
      public void a(Object target, b.c.a.d presenter) {
         TypedMessageFragment fragment = (TypedMessageFragment) target;
         Objects.requireNonNull(fragment);
      }

      @Override
      public b.c.a.d b(Object target) {
         return new TypedMessagePresenter();
      }

      public TypedMessagePresenterBinding() {
         super("presenter", PresenterType.LOCAL, null, TypedMessagePresenter.class);
      }
   }
}
