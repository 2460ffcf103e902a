package app.wallet.core.data.source.network.xdc;

import app.wallet.core.data.source.network.xdc.request.AddressPageRequest;
import app.wallet.core.data.source.network.xdc.request.JsonRpcRequest;
import app.wallet.core.data.source.network.xdc.response.RpcResponse;
import app.wallet.core.data.source.network.xdc.response.TransactionListResponse;

import o0.b.w;

import y0.i0.a;
import y0.i0.o;

/**
 * Retrofit service to perform API requests
 */
public interface ApiService {

    /**
     * Send JSON-RPC requests to XDC endpoint
     */
    @o( "https://api.sample-app.example/proxy/xdc" )
    w<RpcResponse> sendRpc( @a JsonRpcRequest rpcRequest );

    /**
     * Get address XDC transactions
     */
    @o( "https://api.sample-app.example/proxy/xdcscan" )
    w<TransactionListResponse> sendScanRequest( @a AddressPageRequest addressPageRequest );

}
