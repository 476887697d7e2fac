package module.home.activity;

import app.BaseFragmentActivity;

/** The home screen. */
public class MainActivity extends BaseFragmentActivity {
}
