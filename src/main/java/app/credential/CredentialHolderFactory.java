package app.credential;

import app.credential.repository.CredentialRepository;

import p0.a.a;

public final class CredentialHolderFactory implements a {
  public final a<CredentialRepository> credentialGatewayProvider;

  public CredentialHolderFactory(a<CredentialRepository> credentialGatewayProvider) {
    this.credentialGatewayProvider = credentialGatewayProvider;
  }

  /**
   * Each call builds a new holder around whatever the provider returns at that moment.
   */
  @Override public Object get() {
    CredentialRepository credentialGateway = credentialGatewayProvider.get();
    return new CredentialHolder(credentialGateway);
  }
}
