package com.arellomobile.mvp;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the class that Moxy's annotation processor generates into an app (the moxy jar
 * calls it; the processor did not run on these sources). It joins each screen to the app's own
 * PresenterBinder (which creates and sets its presenters) and each presenter to the app's own
 * ViewStateProvider. Classes are named, not linked, so a class kept out of the build is skipped.
 * Each part adds its rows: screen -> binder, presenter -> view state provider.
 */
public final class MoxyReflector {
    private static final Map<String, String> BINDERS = new HashMap<>();
    private static final Map<String, String> VIEW_STATES = new HashMap<>();

    static {
        // part dapp
        BINDERS.put("app.browser.BrowserFragment", "app.browser.SignMessageBindings");
        VIEW_STATES.put("app.browser.SignMessagePresenter", "app.browser.SignMessageModule");
        BINDERS.put("app.sign.message.SignMessageFragment", "app.sign.message.SignMessagePresenterFactory");
        VIEW_STATES.put("app.sign.message.SignMessagePresenter", "app.sign.message.SignMessageScreen");
        BINDERS.put("app.sign.personal.SignPersonalMessageFragment", "app.sign.personal.SignPersonalMessagePresenterProvider");
        VIEW_STATES.put("app.sign.personal.SignPersonalMessagePresenter", "app.sign.personal.SignPersonalMessageComponentFactory");
        BINDERS.put("app.dapp.sign.SignTransactionFragment", "app.dapp.sign.SignTransactionPresenterFactory");
        VIEW_STATES.put("app.dapp.sign.SignTransactionPresenter", "app.dapp.sign.SignTransactionViewStateProvider");
        BINDERS.put("app.typedmessage.TypedMessageFragment", "app.typedmessage.TypedMessageBinder");
        VIEW_STATES.put("app.typedmessage.TypedMessagePresenter", "app.typedmessage.TypedMessageComponent");
    }

    private MoxyReflector() {
    }

    private static Object create(String className) {
        if (className == null) {
            return null;
        }
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static Object getViewState(Class<?> presenterClass) {
        Object provider = create(VIEW_STATES.get(presenterClass.getName()));
        return provider == null ? null : ((ViewStateProvider) provider).getViewState();
    }

    public static List<Object> getPresenterBinders(Class<?> delegated) {
        Object binder = create(BINDERS.get(delegated.getName()));
        return binder == null ? null : Collections.singletonList(binder);
    }
}
