package browser.webview;

import android.content.Context;

/**
 * The chain and wallet that the page sees, and the provider script that joins the page to the
 * web view's "lumiListener" bridge: requests go out through it, and the app answers through
 * lumi.sendResponse(id, result) or lumi.sendError(id, error).
 */
public class ChainState {
    public final Context context;
    public String chainId = "1";
    public String chainUrl = "";
    public String walletAddress = "";

    public ChainState(Context context) {
        this.context = context;
    }

    public String providerScript() {
        return "(function(){if(window.lumi)return;var cb={},next=1;"
                + "function call(m,a){return new Promise(function(res,rej){var id=next++;cb[id]=[res,rej];"
                + "lumiListener[m].apply(lumiListener,[id].concat(a));});}"
                + "window.lumi={sendResponse:function(id,r){var c=cb[id];delete cb[id];if(c)c[0](r);},"
                + "sendError:function(id,e){var c=cb[id];delete cb[id];if(c)c[1](new Error(e));}};"
                + "window.ethereum={chainId:'0x'+(" + "'" + chainId + "'*1).toString(16),"
                + "selectedAddress:'" + walletAddress + "',rpcUrl:'" + chainUrl + "',"
                + "request:function(q){var p=q.params||[];switch(q.method){"
                + "case 'eth_requestAccounts':case 'eth_accounts':return call('requestAccounts',[]).then(function(a){return [a];});"
                + "case 'eth_sendTransaction':return call('signTransaction',[JSON.stringify(p[0])]);"
                + "case 'eth_sign':return call('signMessage',[p[1]]);"
                + "case 'personal_sign':return call('signPersonalMessage',[p[0]]);"
                + "case 'eth_signTypedData':return call('signTypedMessage',[JSON.stringify(p[0])]);"
                + "default:return Promise.reject(new Error('unsupported '+q.method));}}};})();";
    }

    /** The page's HTML with the provider script put first, so the page's own scripts find it. */
    public String injectScript(String html) {
        String script = "<script>" + providerScript() + "</script>";
        int head = html.indexOf("<head>");
        return head >= 0 ? html.substring(0, head + 6) + script + html.substring(head + 6) : script + html;
    }
}
