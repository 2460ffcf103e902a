/*
 * Keeps a CredentialRepository in a final field for callers that need it.
 */
package app.credential;

import app.credential.repository.CredentialRepository;

import r0.s.c.j;

public final class CredentialHolder {

  public final CredentialRepository credentialGateway;

  public CredentialHolder(CredentialRepository credentialGateway) {
    j.e(credentialGateway, "credentialGateway");
    this.credentialGateway = credentialGateway;
  }
}
