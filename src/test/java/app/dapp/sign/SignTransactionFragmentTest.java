package app.dapp.sign;

import static app.sign.message.SignMessageFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.room.Room;
import org.robolectric.RuntimeEnvironment;

import app.bitflag.FlaggedInt;
import app.bitflag.KeyChain;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ethereum.wallet.repository.WalletApi;
import app.sign.message.SignMessageFragmentTest;
import app.ton.api.TonWalletApi;
import app.wallet.eth.EthTransactionSender;
import app.wallet.eth.NonceFetcher;
import app.wallet.eth.RawTransactionSender;
import app.wallet.keys.CoinRate;
import browser.common.message.Message;

import com.dordeza.android.App;
import com.dordeza.android.model.source.database.LumiDatabase;
import com.dordeza.android.R;

import io.reactivex.Single;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

import network.MainNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Hash;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.crypto.SignedRawTransaction;
import org.web3j.crypto.TransactionDecoder;

/** The page's eth_sendTransaction request is shown with its amount, fee and decoded action; on confirm the
 *  transaction goes to the node signed by the wallet's key and the page gets its hash; close answers cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignTransactionFragmentTest {
    private static final String KITTY_CORE = "0x06012c8cf97bead5deae237070f9587f8e7a266d";
    public static final String REQUEST = "{\"to\":\"" + KITTY_CORE + "\",\"value\":\"0xde0b6b3a7640000\",\"gasPrice\":\"0x4a817c800\","
            + "\"gas\":\"0x5208\",\"data\":\"0x454a2ab3" + String.format("%064x", 123) + "\"}";

    public final List<String> sentToNode = new ArrayList<>();
    public String address;

    public List<Pair<String, b.j.b.a.a<String>>> walletNodeAndAnswers() {
        List<Pair<String, b.j.b.a.a<String>>> answers = SignMessageFragmentTest.walletAndAnswers();
        byte[] seed = MnemonicWordlist.toSeed(Arrays.asList(
                "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");
        KeyChain keys = new KeyChainTree(new FlaggedInt(60, true).bits, MainNet.INSTANCE, seed, 2).derivedAt(0).chainAt(0);
        address = Keys.toChecksumAddress(Keys.getAddress(Sign.publicKeyFromPrivate(keys.keyAt(0).priv)));
        TonWalletApi wallets = (TonWalletApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{TonWalletApi.class},
                (proxy, method, args) -> method.getName().equals("getAddressAt") ? address : method.getReturnType() == KeyChain.class ? keys : null);
        WalletApi node = (WalletApi) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{WalletApi.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "computeNonce": return Single.just(BigInteger.valueOf(4));
                case "getLatestBlockNumber": return Single.just(BigInteger.TEN);
                case "fetchAccountName": sentToNode.add((String) args[0]); return Single.just(Hash.sha3((String) args[0]));
                default: return null;
            }
        });
        LumiDatabase database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), LumiDatabase.class)
                .allowMainThreadQueries().build();
        database.ledgerDao().insert(new CoinRate("ETH", new BigDecimal("2000"), BigDecimal.ZERO)).blockingAwait();
        AppComponent component = App.appComponent;
        component.keyChain = () -> wallets;
        component.ethereumGateway = () -> node;
        component.lumiDatabase = () -> database;
        component.ethTransactionSender = () -> new EthTransactionSender(wallets, new NonceFetcher(node), new RawTransactionSender(node));
        return answers;
    }

    private SignTransactionFragment open(int requestId, FragmentActivity activity) {
        SignTransactionFragment fragment = new SignTransactionFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("message", new Message<>(REQUEST, requestId, "http://127.0.0.1/dapp"));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static String text(SignTransactionFragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void confirmSendsTheTransactionSignedByTheWallet() throws Exception {
        List<Pair<String, b.j.b.a.a<String>>> answers = walletNodeAndAnswers();
        SignTransactionFragment fragment = open(11, Robolectric.setupActivity(FragmentActivity.class));
        assertEquals(KITTY_CORE, text(fragment, R.id.fragmentSignTransactionMessageAddress));
        assertEquals("Purchase kitty 123", text(fragment, R.id.fragmentSignTransactionMessageData));
        assertEquals("1.00042 ETH", text(fragment, R.id.fragmentSignTransactionMessageETHValue));

        fragment.requireView().findViewById(R.id.fragmentSignTransactionMessageConfirm).performClick();
        new AnimationEndListener(fragment).onAnimationEnd(null);
        waitFor(() -> !answers.isEmpty());

        assertEquals("sign_transaction_message", answers.get(0).getFirst());
        assertEquals(11, answers.get(0).getSecond().z);
        SignedRawTransaction sent = (SignedRawTransaction) TransactionDecoder.decode(sentToNode.get(0));
        assertEquals(address.toLowerCase(), sent.getFrom());
        assertEquals(new BigInteger("1000000000000000000"), sent.getValue());
        assertEquals(Hash.sha3(sentToNode.get(0)), answers.get(0).getSecond().y);
    }

    @Test
    public void closeAnswersWithCancel() throws Exception {
        List<Pair<String, b.j.b.a.a<String>>> answers = walletNodeAndAnswers();
        SignTransactionFragment fragment = open(12, Robolectric.setupActivity(FragmentActivity.class));

        fragment.requireView().findViewById(R.id.fragmentSignTransactionMessageClose).performClick();
        waitFor(() -> !answers.isEmpty());

        assertEquals("sign_cancel_message", answers.get(0).getFirst());
        assertEquals(12, answers.get(0).getSecond().z);
        assertEquals(0, sentToNode.size());
    }
}
