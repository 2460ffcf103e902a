/*
 * Turns a settings response into its browser URL. A response yields the URL only when its status
 * equals "success" and its data is non-null; anything else throws a bare IOException, which fails
 * the stream.
 */
package app.auth.prefs;

import app.wallet.settings.model.SettingsResponse;

import java.io.IOException;

import o0.b.d0.j;

public final class CommonSettingsMapper<T, R> implements j {
  @Override
  public Object apply(Object it) throws IOException {
    SettingsResponse response = (SettingsResponse)it;
    r0.s.c.j.e(response, "response");
    if (r0.s.c.j.a(response.getStatus(), "success") && response.getData() != null) {
      return response.getData().getBrowserUrl();
    } else {
      throw new IOException();
    }
  }

  public static final CommonSettingsMapper INSTANCE = new CommonSettingsMapper<>();
}
