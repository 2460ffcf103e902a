/*
 * A single Retrofit GET with no parameters that fetches the settings record as one
 * SettingsResponse. The request runs only once the Single is subscribed.
 */
package app.wallet.settings;

import app.wallet.settings.model.SettingsResponse;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface SettingsApi {
    @GET("https://api.appservice.example/wallets/settings/")
    Single<SettingsResponse> fetchSettings();
}
