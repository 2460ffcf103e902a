package com.dordeza.android.presentation.screens.mnemonic.logout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidkeystore.AndroidKeyStoreProvider;

import app.credential.repository.CredentialRepository;
import app.wallet.mnemonic.MnemonicProvider;
import app.wallet.model2.WalletCredential;

import com.dordeza.android.App;
import com.dordeza.android.R;
import com.dordeza.android.presentation.screens.login.LoginActivity;

import io.reactivex.Flowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;

import localserver.LocalServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Logging out asks four words of the wallet's phrase; a wrong word keeps the wallet, the right ones reset it
 *  and open the login screen. */
@RunWith(RobolectricTestRunner.class)
public class LogoutMnemonicActivityTest {
    private static final String[] WORDS = "legal winner thank year wave sausage worth useful legal winner thank yellow".split(" ");
    private static final int[][] FIELDS = {{R.id.text_first_word_index, R.id.edit_first_word}, {R.id.text_second_word_index, R.id.edit_second_word},
            {R.id.text_third_word_index, R.id.edit_third_word}, {R.id.text_fourth_word_index, R.id.edit_fourth_word}};

    @BeforeClass
    public static void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        LocalServer.start();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void rightWordsLogOut() {
        CredentialRepository credentials = (CredentialRepository) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{CredentialRepository.class}, (proxy, method, args) -> method.getName().equals("observeCredentials")
                        ? Flowable.just(Collections.singletonList(new WalletCredential("default@wallet.example", new byte[0], String.join(" ", WORDS), "id")))
                        : null);
        App.getAppComponent().mnemonicProvider = () -> new MnemonicProvider(credentials);
        App.getAppComponent().generalGateway.get().setAuthorized(true);

        LogoutMnemonicActivity logout = Robolectric.buildActivity(LogoutMnemonicActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LogoutMnemonicActivity.class)).setup().get();
        idle();
        for (int[] field : FIELDS) {
            int index = Integer.parseInt(((TextView) logout.findViewById(field[0])).getText().toString());
            ((EditText) logout.findViewById(field[1])).setText(WORDS[index - 1]);
        }
        ((EditText) logout.findViewById(R.id.edit_third_word)).setText("zebra");
        idle();
        logout.findViewById(R.id.button_log_out).performClick();
        idle();
        assertNull(shadowOf(logout).getNextStartedActivity());

        int third = Integer.parseInt(((TextView) logout.findViewById(R.id.text_third_word_index)).getText().toString());
        ((EditText) logout.findViewById(R.id.edit_third_word)).setText(WORDS[third - 1]);
        idle();
        logout.findViewById(R.id.button_log_out).performClick();
        idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(logout).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logout.isFinishing());
    }
}
