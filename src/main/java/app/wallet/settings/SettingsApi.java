package app.wallet.settings;

import app.wallet.settings.model.SettingsResponse;

import io.reactivex.Single;

import y0.i0.f;

public interface SettingsApi {
    /**
     * Unlike the WalletApi URLs, this one ends with a slash and has no v3 segment.
     */
    @f("https://api.appservice.example/wallets/settings/")
    Single<SettingsResponse> fetchSettings();
}
