package app.credential;

import app.credential.repository.CredentialRepository;

import p0.a.a;

public final class UserIdSourceFactory implements a {
  public final a<CredentialRepository> credentialGatewayProvider;

  public UserIdSourceFactory(a<CredentialRepository> credentialGatewayProvider) {
    this.credentialGatewayProvider = credentialGatewayProvider;
  }

  /**
   * Each call builds a new UserIdSource around the repository the provider supplies.
   */
  @Override public Object get() {
    CredentialRepository credentialGateway = credentialGatewayProvider.get();
    return new UserIdSource(credentialGateway);
  }
}
