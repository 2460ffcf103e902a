package app.backup;

import app.auth.prefs.PreferenceStore;

import r0.s.c.j;

/**
 * Only carries the preference store it is given; the field is final.
 */
public final class BackupPromptHolder {

  public final PreferenceStore generalGateway;

  public BackupPromptHolder(PreferenceStore generalGateway) {
    j.e(generalGateway, "generalGateway");
    this.generalGateway = generalGateway;
  }
}
