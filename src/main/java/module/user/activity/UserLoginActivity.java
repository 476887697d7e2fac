package module.user.activity;

import app.BaseFragmentActivity;

/** The login screen. */
public class UserLoginActivity extends BaseFragmentActivity {
}
