/*
 * Runs the action for one tapped row of EosSettingsActivity, chosen by kind: 0 opens account
 * management and logs an analytics event, 1 opens the lock screen ahead of the backup key screen,
 * and 2 opens wallet deletion. host must be an EosSettingsActivity, because every branch casts it
 * to one.
 */
package com.dordeza.android.presentation.screens.settings.eos;

import androidx.activity.ComponentActivity;

import app.lock.mode.WalletState;
import app.settings.eos.EosSettingsInjector;
import app.settings.eos.EosSettingsView;
import app.analytics.AppExtensionsKt;

import com.dordeza.android.presentation.screens.lock.LockActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import r0.s.c.j;

public final class EosSettingsClickAction extends Lambda implements Function0 {
    /**
     * Any value other than 0, 1 or 2 makes invoke throw null.
     */
    public final int kind;
    public final Object host;

    public EosSettingsClickAction(int kind, Object host) {
        super(0);
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int clickKind = kind;

        switch (clickKind) {
            case 0:
                EosSettingsInjector injector = ((EosSettingsActivity) host).presenter;
                if (injector != null) {
                    ((EosSettingsView) injector.C).showManageAccount();
                    // Event "eos_settings_manage" is sent after the screen change is requested,
                    // with null as its third argument.
                    AppExtensionsKt.trackEvent(
                            injector.getAnalytics(),
                            "eos_settings_manage",
                            null
                    );
                    return Unit.INSTANCE;
                }
                j.k("presenter");
                // Reached only when presenter is null; throw null raises a NullPointerException.
                throw null;

            case 1:
                ((EosSettingsActivity) host).cacheScreenshotForLock();
                ComponentActivity activity = (EosSettingsActivity) host;

                // 6682 must match the check in EosSettingsActivity.onActivityResult, which opens
                // the backup key only after an OK result from this lock screen.
                activity.startActivityForResult(
                        LockActivity.Companion.newIntent(
                                activity,
                                WalletState.Archived.Restorable.INSTANCE
                        ),
                        6682
                );
                return Unit.INSTANCE;

            case 2:
                EosSettingsInjector injector2 = ((EosSettingsActivity) host).presenter;
                if (injector2 != null) {
                    ((EosSettingsView) injector2.C).showDeleteWallet();
                    return Unit.INSTANCE;
                }
                j.k("presenter");
                throw null;

            default:
                // An unknown kind raises a NullPointerException here.
                throw null;
        }
    }
}
