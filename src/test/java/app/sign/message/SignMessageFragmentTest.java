package app.sign.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.bitflag.FlaggedInt;
import app.bitflag.KeyChain;
import app.bitflag.KeyChainTree;
import app.bitflag.MnemonicWordlist;
import app.di.AppComponent;
import app.ethereum.wallet.repository.WalletApi;
import app.signtransaction.message.SignMessageManager;
import app.ton.api.TonWalletApi;
import app.wallet.eth.EthWalletsLoader;
import app.wallet.model3.EthWallet;
import browser.common.message.Message;

import com.dordeza.android.App;
import com.dordeza.android.R;

import io.reactivex.Flowable;

import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import network.MainNet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.web3j.crypto.Keys;
import org.web3j.crypto.Sign;
import org.web3j.utils.Numeric;

/** Pending (moves to src/test/java when App, BaseLayoutFragment and EthWalletsLoader.fetchWallets build, with AppComponent's
 *  ethWalletsLoader/provideAccountUseCase in the dapp section). The page's eth_sign request is shown as text; on confirm the answer is a signature by the wallet's key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignMessageFragmentTest {
    private static final byte[] SEED = MnemonicWordlist.toSeed(Arrays.asList(
            "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about".split(" ")), "");

    @SuppressWarnings("unchecked")
    static <T> T answering(Class<T> type, Object answer) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getReturnType().isInstance(answer) ? answer : null);
    }

    public static String address;

    /** The app's graph with one ETH wallet (the test phrase's first key); the answers the app publishes. */
    public static List<Pair<String, b.j.b.a.a<String>>> walletAndAnswers() {
        KeyChain keys = new KeyChainTree(new FlaggedInt(60, true).bits, MainNet.INSTANCE, SEED, 2).derivedAt(0).chainAt(0);
        address = Keys.getAddress(Sign.publicKeyFromPrivate(keys.keyAt(0).priv));
        EthWallet wallet = new EthWallet("Ethereum", "ETH", "USD", false, BigDecimal.ZERO, BigDecimal.ZERO, 0, 18, 0, 0,
                0L, BigInteger.ZERO, BigInteger.ZERO, address, 0, "");
        SignMessageManager manager = new SignMessageManager();
        AppComponent component = new AppComponent() { };
        component.resourceGateway = () -> null;
        component.analyticsTracker = () -> null;
        component.signMessageManagerProvider = () -> manager;
        component.networkExecutor = () -> answering(TonWalletApi.class, keys);
        component.ethWalletsLoader = () -> new EthWalletsLoader(answering(WalletApi.class, Flowable.just(Collections.singletonList(wallet))));
        App.appComponent = component;
        List<Pair<String, b.j.b.a.a<String>>> answers = new ArrayList<>();
        manager.messages.subscribe(answers::add);
        return answers;
    }

    @Test
    public void confirmAnswersWithTheWalletsSignature() throws Exception {
        List<Pair<String, b.j.b.a.a<String>>> answers = walletAndAnswers();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SignMessageFragment fragment = new SignMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("message", new Message<>("0x48656c6c6f", 7, "http://127.0.0.1/dapp"));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitFor(() -> "Hello".contentEquals(((TextView) fragment.requireView().findViewById(R.id.fragmentSignMessageText)).getText()));

        fragment.requireView().findViewById(R.id.fragmentSignMessageConfirm).performClick();
        new SignMessageAnimationListener(fragment).onAnimationEnd(null);
        waitFor(() -> !answers.isEmpty());

        assertEquals("sign_message", answers.get(0).getFirst());
        assertEquals(7, answers.get(0).getSecond().z);
        byte[] signature = Numeric.hexStringToByteArray(answers.get(0).getSecond().y);
        byte[] prefixed = ("\u0019Ethereum Signed Message:\n5Hello").getBytes(StandardCharsets.UTF_8);
        BigInteger key = Sign.signedMessageToKey(prefixed, new Sign.SignatureData(signature[64],
                Arrays.copyOfRange(signature, 0, 32), Arrays.copyOfRange(signature, 32, 64)));
        assertEquals(address, Keys.getAddress(key));
    }

    @Test
    public void closeAnswersWithCancel() throws Exception {
        List<Pair<String, b.j.b.a.a<String>>> answers = walletAndAnswers();
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        SignMessageFragment fragment = new SignMessageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("message", new Message<>("0x48656c6c6f", 8, "http://127.0.0.1/dapp"));
        fragment.setArguments(arguments);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        fragment.requireView().findViewById(R.id.fragmentSignMessageClose).performClick();
        waitFor(() -> !answers.isEmpty());

        assertEquals("sign_cancel_message", answers.get(0).getFirst());
        assertEquals(8, answers.get(0).getSecond().z);
    }

    public static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
