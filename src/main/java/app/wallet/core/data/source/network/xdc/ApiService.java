package app.wallet.core.data.source.network.xdc;

import app.wallet.core.data.source.network.xdc.request.AddressPageRequest;
import app.wallet.core.data.source.network.xdc.request.JsonRpcRequest;
import app.wallet.core.data.source.network.xdc.response.RpcResponse;
import app.wallet.core.data.source.network.xdc.response.TransactionListResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit service to perform API requests
 */
public interface ApiService {

    /**
     * Send JSON-RPC requests to XDC endpoint
     */
    @POST( "https://api.sample-app.example/proxy/xdc" )
    Single<RpcResponse> sendRpc( @Body JsonRpcRequest rpcRequest );

    /**
     * Get address XDC transactions
     */
    @POST( "https://api.sample-app.example/proxy/xdcscan" )
    Single<TransactionListResponse> sendScanRequest( @Body AddressPageRequest addressPageRequest );

}
