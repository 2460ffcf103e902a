package com.dordeza.android;

import localserver.LocalServer;

/**
 * Test set-up, found by Robolectric through META-INF/services: each test is a new install whose wallets the back end
 * does not know yet, so the local server, shared by the run's tests, forgets the wallet configurations, push tokens and
 * ETH addresses that earlier tests' apps sent under the same wallet id (the main screen's start would take them up).
 */
public final class WalletConfigPlugin implements org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        LocalServer server = LocalServer.running();
        if (server != null) {
            server.walletConfigs.clear();
            server.walletPushTokens.clear();
            server.walletEthAddresses.clear();
        }
    }
}
