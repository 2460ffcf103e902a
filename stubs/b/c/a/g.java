/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's PresenterBinder;
 * a() is getPresenterFields.
 */
package b.c.a;

import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public abstract class g<T> extends PresenterBinder<T> {

    public abstract List<b.c.a.k.a<T>> a();

    @Override
    public List<PresenterField<T>> getPresenterFields() {
        return new ArrayList<PresenterField<T>>(a());
    }
}
