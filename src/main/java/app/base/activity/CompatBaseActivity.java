/*
 * Gives FragmentActivity subclasses the same CallScreen behavior as the other base activities,
 * forwarding each of its five methods to CallScreenHelpers with this activity. It adds no
 * lifecycle logic.
 */
package app.base.activity;

import app.call.screen.CallScreen;
import app.call.screen.CallScreenHelpers;

/**
 * this class implements {@link CallScreen}.
 */

public abstract class CompatBaseActivity extends androidx.fragment.app.FragmentActivity implements CallScreen {

  @Override
  public void update(Object... args) {
    CallScreenHelpers.update(this, args);
  }

  @Override
  public void leaveApp() {
    CallScreenHelpers.leaveApp(this);
  }

  @Override
  public void backToApp() {
    CallScreenHelpers.backToApp(this);
  }

  @Override
  public boolean isFinishedByItself() {
    return CallScreenHelpers.isFinishedByItself(this);
  }

  @Override
  public Object getTag() {
    return CallScreenHelpers.identityHash(this);
  }
}
