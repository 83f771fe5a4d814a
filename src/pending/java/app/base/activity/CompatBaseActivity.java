package app.base.activity;

import app.call.screen.CallScreen;

/**
 * this class implements {@link CallScreen}.
 */

public abstract class CompatBaseActivity extends androidx.fragment.app.FragmentActivity implements CallScreen {

}
