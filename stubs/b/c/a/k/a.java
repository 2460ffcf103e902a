/*
 * Stand-in under a shortened library name (see stubs/README.md): Moxy 1.5.5's PresenterField:
 * a(target, presenter) is bind, b(target) providePresenter.
 */
package b.c.a.k;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

public abstract class a<T> extends PresenterField<T> {

    public a(String tag, PresenterType presenterType, String presenterId,
             Class<? extends MvpPresenter<?>> presenterClass) {
        super(tag, presenterType, presenterId, presenterClass);
    }

    public abstract void a(T target, b.c.a.d presenter);

    public abstract b.c.a.d b(T target);

    @Override
    public void bind(T target, MvpPresenter presenter) {
        a(target, (b.c.a.d) presenter);
    }

    @Override
    public MvpPresenter<?> providePresenter(T target) {
        return b(target);
    }
}
