package app.send.amount5;

import app.di2.f;
import app.di2.j;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ConfirmScreenFactory extends j {
    @Override
    public MvpViewState<? extends f> a() {
        // Creates a fresh SendPresenter on every call; nothing is cached.
        return new SendPresenter();
    }
}
