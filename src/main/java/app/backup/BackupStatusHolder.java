/*
 * Keeps an AppPreferences instance in a final field for callers that need it.
 */
package app.backup;

import app.wallet.core.data.source.preferences.AppPreferences;

import r0.s.c.j;

public final class BackupStatusHolder {

  public final AppPreferences generalGateway;

  public BackupStatusHolder(AppPreferences generalGateway) {
    j.e(generalGateway, "generalGateway");
    this.generalGateway = generalGateway;
  }
}
