package app.credential;

import app.credential.repository.CredentialRepository;

import javax.inject.Provider;

/**
 * Provides UserIdSource instances for injection.
 */
public final class UserIdSourceFactory implements Provider {
  public final Provider<CredentialRepository> credentialGatewayProvider;

  public UserIdSourceFactory(Provider<CredentialRepository> credentialGatewayProvider) {
    this.credentialGatewayProvider = credentialGatewayProvider;
  }

  /**
   * Each call pulls the repository from its provider and returns a new source, so nothing is
   * cached here.
   */
  @Override public Object get() {
    CredentialRepository credentialGateway = credentialGatewayProvider.get();
    return new UserIdSource(credentialGateway);
  }
}
