package app.base.activity;

import app.call.screen.CallScreen;

/**
 * this class implements {@link CallScreen}.
 */

public abstract class CompatBaseActivity extends h.m.b.d_2 implements CallScreen {

}
