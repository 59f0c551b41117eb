/*
 * Tests the password change screen for a user signed in through a saved login. Success is checked
 * three ways: the toast and the screen finishing, the new encrypted password saved locally, and
 * the server accepting only the new password when asked through a fresh login. A new password
 * equal to the old one, or made of one character kind, is refused by the screen itself. A wrong
 * old password is refused by the server.
 */
package com.lanlatro.epark.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.lanlatro.epark.AppTest;
import com.lanlatro.epark.http.HttpClient;
import com.lanlatro.epark.http.entity.ResLoginInfo;
import com.lanlatro.epark.login.model.LoginModel;
import com.lanlatro.epark.login.ui.activity.ModifyLoginPwdActivity;
import com.lanlatro.epark.prefs.UserPrefs;
import com.lanlatro.epark.util.StringUtil;
import com.lanlatro.epark.xiangyang.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ModifyLoginPwdActivityTest extends AppTest {

    private ModifyLoginPwdActivity screen;

    @Before
    public void signIn() {
        UserPrefs.getInstance().saveLogin("13800000001", StringUtil.encrypt("park1234"), "");
        screen = Robolectric.setupActivity(ModifyLoginPwdActivity.class);
    }

    private void submit(String oldPwd, String newPwd) {
        ((EditText) screen.findViewById(R.id.et_old_pwd)).setText(oldPwd);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(newPwd);
        screen.findViewById(R.id.btn_modify_pwd).performClick();
    }

    /** Whether the server accepts this password for the account, asked through the login model. */
    private static boolean serverAccepts(String password) {
        // The one-element array lets the anonymous callback hand its answer out. waitFor pumps the
        // looper until either callback has filled it in.
        final String[] answer = new String[1];
        new LoginModel().login("13800000001", StringUtil.encrypt(password), new HttpClient.Callback<ResLoginInfo>() {
            @Override
            public void onSuccess(ResLoginInfo result) {
                answer[0] = "ok";
            }

            @Override
            public void onFailure(String msg) {
                answer[0] = msg;
            }
        });
        waitFor(() -> answer[0] != null);
        // Any failure message, whatever its text, counts as a refusal.
        return answer[0].equals("ok");
    }

    @Test
    public void rightOldPasswordChangesItOnTheServer() {
        submit("park1234", "new-pass1");
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(StringUtil.encrypt("new-pass1"), UserPrefs.getInstance().getPassword());
        assertTrue(serverAccepts("new-pass1"));
        assertFalse(serverAccepts("park1234"));
    }

    @Test
    public void sameOrOneKindPasswordsAreRefusedBeforeTheServerAndAWrongOldOneByIt() {
        submit("park1234", "park1234");
        // No waitFor is needed here or after the next submit: these rules are checked
        // synchronously, before any request is sent.
        assertEquals("新密码不能与原密码相同", ShadowToast.getTextOfLatestToast());

        submit("park1234", "abcdefgh");
        assertEquals("密码至少包含字母、数字或符号中的两种字符", ShadowToast.getTextOfLatestToast());
        // A one-kind password clears only the new-password field and keeps the old one filled in.
        assertEquals("", ((EditText) screen.findViewById(R.id.et_new_pwd)).getText().toString());
        assertEquals("park1234", ((EditText) screen.findViewById(R.id.et_old_pwd)).getText().toString());

        submit("park0000", "new-pass1");
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The refused change must leave the original password valid on the server.
        assertTrue(serverAccepts("park1234"));
    }
}
