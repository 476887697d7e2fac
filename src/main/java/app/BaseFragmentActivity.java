package app;

import android.support.v4.app.FragmentActivity;

/** The base of the app's screens that host support fragments. */
public class BaseFragmentActivity extends FragmentActivity {
}
