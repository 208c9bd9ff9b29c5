/*
 * Tests the login form. Wrong entries put an error on the offending field and send nothing.
 * Logging in as admin with its password sends one /Connect, opens the main screen and stores the
 * user name but not the password, so a later login screen opens with the name filled in. Each call
 * to logIn builds a new screen, and the screen field then refers to it.
 */
package com.arcsoft.app.wccalib.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.arcsoft.app.wccalib.R;
import com.arcsoft.app.wccalib.rep.GlobalInstance;
import com.arcsoft.app.wccalib.ui.activity.LoginActivity;
import com.arcsoft.app.wccalib.ui.activity.MainActivity;
import com.blankj.utilcode.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The login screen: its mistakes, and admin / 654321 connecting and its user name being remembered. */
public class LoginScreenTest extends StartTestBase {

    private LoginActivity screen;

    private EditText field(int id) {
        // Reads from the screen most recently built by logIn or by the test.
        return screen.findViewById(id);
    }

    /** Opens the login screen, types the pair and taps login. */
    private void logIn(String userName, String password) {
        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The screen reads its accounts on a thread of its own, done before a user has typed.
        waitUntil(() -> GlobalInstance.getInstance().getLoginUserInfo().containsKey("admin"));
        field(R.id.et_user_name).setText(userName);
        field(R.id.et_password).setText(password);
        screen.findViewById(R.id.btn_login).performClick();
    }

    private void assertErrors(String userNameError, String passwordError) {
        // String.valueOf turns both a null expected error and a null getError into "null", so the
        // no-error cases compare equal.
        assertEquals(String.valueOf(userNameError), String.valueOf(field(R.id.et_user_name).getError()));
        assertEquals(String.valueOf(passwordError), String.valueOf(field(R.id.et_password).getError()));
        // A form with any error must send no request at all.
        assertTrue(device.requestPaths.isEmpty());
    }

    @Test
    public void mistakesAreMarkedOnTheirFields() {
        logIn("", "654321");
        String userNameError = screen.getString(R.string.tv_login_username_error);
        String passwordError = screen.getString(R.string.tv_login_password_error);
        assertErrors(userNameError, null);
        logIn("admin", "");
        assertErrors(null, passwordError);
        // A wrong password for a known name marks both fields.
        logIn("admin", "123456");
        assertErrors(userNameError, passwordError);
    }

    @Test
    public void adminIsKeptConnectsAndOpensTheMainScreen() {
        logIn("admin", "654321");
        assertEquals(MainActivity.class.getName(), nextScreen());
        assertTrue(screen.isFinishing());
        // The single connect is the only request sent.
        assertEquals("[/Connect]", device.requestPaths.toString());
        assertEquals("admin", SPUtils.getInstance().getString("KEY_LOGIN_USER"));
        // The password is stored as an empty string, not as the typed one.
        assertEquals("", SPUtils.getInstance().getString("KEY_LOGIN_PASSWORD"));

        screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("admin", field(R.id.et_user_name).getText().toString());
        assertEquals("", field(R.id.et_password).getText().toString());
        assertEquals("V1.1.2.20251108_Release", ((TextView) screen.findViewById(R.id.tv_version)).getText().toString());
    }
}
