/*
 * Provides CredentialHolder instances for injection.
 */
package app.credential;

import app.credential.repository.CredentialRepository;

import javax.inject.Provider;

public final class CredentialHolderFactory implements Provider {
  public final Provider<CredentialRepository> credentialGatewayProvider;

  public CredentialHolderFactory(Provider<CredentialRepository> credentialGatewayProvider) {
    this.credentialGatewayProvider = credentialGatewayProvider;
  }

  /**
   * Each call pulls the repository from its provider and returns a new holder, so nothing is
   * cached here.
   */
  @Override public Object get() {
    CredentialRepository credentialGateway = credentialGatewayProvider.get();
    return new CredentialHolder(credentialGateway);
  }
}
