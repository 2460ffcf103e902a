package app.backup;

import app.auth.prefs.PreferenceStore;

import r0.s.c.j;

/**
 * Only carries the preference store it is given; the field is final.
 */
public final class GeneralGatewayHolder {

  public final PreferenceStore generalGateway;

  public GeneralGatewayHolder(PreferenceStore generalGateway) {
    j.e(generalGateway, "generalGateway");
    this.generalGateway = generalGateway;
  }
}
