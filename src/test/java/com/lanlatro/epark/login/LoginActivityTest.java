/*
 * Drives the login screen against the stub server. It covers enabling the button, a successful
 * login and what it stores, reusing a saved password, a server refusal, and the forgot-password
 * and register links. The account may be typed with spaces, dashes or a +86 prefix, and the
 * assertions show that only the eleven-digit number is kept.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.login.ui.activity.ForgetPwdActivity;
import com.lanlatro.epark.login.ui.activity.LoginActivity;
import com.lanlatro.epark.login.ui.activity.RegisterActivity;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.util.StringUtil;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * setText fires the screen's text watchers just as typing would, so the button state updates
     * at once.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void buttonWaitsForElevenDigitsAndSixCharacters() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        // "+86 138-0000-0001" later enables the button, so the prefix and punctuation are dropped
        // before the eleven digits are counted.
        type(login, R.id.login_name, "+86 138-0000-0001");
        // Five password characters keep the button off, and six turn it on. The ten-digit account
        // below turns it off again.
        type(login, R.id.login_pw, "12345");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_pw, "123456");
        assertTrue(login.findViewById(R.id.login_btn).isEnabled());
        type(login, R.id.login_name, "1380000000");
        assertFalse(login.findViewById(R.id.login_btn).isEnabled());
    }

    @Test
    public void rightPairLogsInAndSavesTheUser() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_name, "138 0000 0001");
        type(login, R.id.login_pw, "park1234");
        // Tapping with a spaced account sends the normalized number, as the saved account below
        // shows.
        login.findViewById(R.id.login_btn).performClick();
        // The request runs in the background. The screen finishing is the only sign that the login
        // completed.
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        UserPrefs prefs = UserPrefs.getInstance();
        assertEquals("13800000001", prefs.getAccount());
        // The stored password is the StringUtil.encrypt form, so the test re-encrypts the plain
        // text to compare.
        assertEquals(StringUtil.encrypt("park1234"), prefs.getPassword());
        // The file name and keys are read directly, so renaming them in UserPrefs breaks this
        // test. The values come from the stub server's login response.
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("user_prefs", 0);
        assertEquals("张先生", saved.getString("nickName", null));
        assertEquals("M10001", saved.getString("userId", null));
        assertEquals("13800000001", saved.getString("phone", null));
    }

    @Test
    public void placeholderSendsTheSavedPasswordAndAWrongOneShowsTheServersMessage() {
        // A login saved before the screen is created, as if from a previous session, so the screen
        // starts prefilled.
        UserPrefs.getInstance().saveLogin("13800000001", StringUtil.encrypt("park1234"), "");
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        assertEquals("13800000001", text(login, R.id.login_name));
        // The password field shows a fixed placeholder instead of the saved value. A login with
        // the placeholder unchanged still succeeds, so the screen sends the saved encrypted
        // password in its place.
        assertEquals("&&%%$$&&&&", text(login, R.id.login_pw));
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
        // A typed password replaces the placeholder. The server refuses it, the server's own
        // message appears as a toast, and the screen stays open.
        type(again, R.id.login_pw, "park12345");
        again.findViewById(R.id.login_btn).performClick();
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
    }

    @Test
    public void forgetAndRegisterOpenTheirScreens() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        // Dashes and a trailing space are typed. The forgot-password screen receives the
        // normalized number and shows it after its label.
        type(login, R.id.login_name, "138-0000-0001 ");
        login.findViewById(R.id.tx_forget).performClick();
        Intent forget = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), forget.getComponent().getClassName());
        ForgetPwdActivity forgetScreen = Robolectric.buildActivity(ForgetPwdActivity.class, forget).setup().get();
        assertEquals("手机号：13800000001", text(forgetScreen, R.id.tv_content));

        login.findViewById(R.id.tx_register_tips).performClick();
        // The register link opens its screen without any account check.
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }
}
