/*
 * Tells the MVP layer how to build and inject the fragment's presenter. a returns a one-item list
 * holding PresenterFactory. That factory's b builds a PermissionAccessPresenter from the fragment
 * arguments, and its a stores the result in the fragment's presenter field.
 */
package app.permission.access;

import android.os.Bundle;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class PermissionAccessPresenterProvider extends b.c.a.g<PermissionAccessFragment> {
    @Override
    public List<b.c.a.k.a<PermissionAccessFragment>> a() {
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new PresenterFactory());
        return arrayList;
    }

    public class PresenterFactory extends b.c.a.k.a {
        public PresenterFactory() {
            // Tag "presenter", PresenterType.LOCAL, and the presenter class this factory produces.
            super("presenter", PresenterType.LOCAL, null, PermissionAccessPresenter.class);
        }

        @Override
        public void a(Object obj, b.c.a.d mvpPresenter) {
            ((PermissionAccessFragment) obj).presenter = (PermissionAccessPresenter) mvpPresenter;
        }

        @Override
        public b.c.a.d b(Object obj) {
            // The fragment must be created with arguments holding a Parcelable under "message";
            // missing arguments and a missing entry both throw IllegalArgumentException.
            Bundle arguments = ((PermissionAccessFragment) obj).getArguments();
            if (arguments != null) {
                b.j.b.a.a<String> message = (b.j.b.a.a) arguments.getParcelable("message");
                if (message != null) {
                    return new PermissionAccessPresenter(message);
                }
                throw new IllegalArgumentException();
            }
            throw new IllegalArgumentException();
        }
    }
}
