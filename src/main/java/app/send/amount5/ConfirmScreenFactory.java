package app.send.amount5;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import b.c.a.l.a;

public class ConfirmScreenFactory extends j {
    @Override
    public a<? extends f> a() {
        // Creates a fresh SendPresenter on every call; nothing is cached.
        return new SendPresenter();
    }
}
