/*
 * Gives activities a fixed onCreate sequence: the onPreCreate hook, dialog builder setup, an
 * optional layout, then initUI and loadData. A shared launchingActivity flag blocks touch-downs
 * from the moment another activity is started until 250 ms after this one pauses, where a timer
 * resets it. CallScreen methods forward to CallScreenHelpers.
 */
package app.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.call.screen.CallScreen;
import app.call.screen.CallScreenHelpers;
import app.dialog4.ContextDialogBuilder;

import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * this activity has implemented {@link CallScreen}
 */
public abstract class BaseActivity extends app.base.dialog.ProgressHost implements CallScreen {

  public SoftReference<Timer> pauseTimer;

  public ContextDialogBuilder helper;

  public Context appContext;

  /**
   * Set true by startActivity and startActivityForResult and cleared only by the onPause timer, so
   * a launch that never pauses this activity leaves it true.
   */
  public boolean launchingActivity = false;

  /**
   * Runs inside onCreate after the soft input mode is set, but before the dialog builder and
   * content view exist; SwipeBackActivity uses it to build its swipe layout first.
   */
  public void onPreCreate(Bundle savedInstanceState) { }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    onPreCreate(savedInstanceState);
    getClass().getName();
    helper = new ContextDialogBuilder(this);
    appContext = getApplicationContext();
    getResources();
    getLayoutInflater();
    // A layout id of 0 skips setContentView, so initUI must then build or set the views itself;
    // initUI always runs before loadData.
    if (getLayoutResId() != 0) {
      setContentView(getLayoutResId());
    }
    initUI();
    loadData();
  }

  public abstract int getLayoutResId();

  public abstract void initUI();
  public abstract void loadData();

  @Override
  public void onResume() {
    super.onResume();
  }

  public void back(View v) {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    // HideKeyboardRunnable hides the keyboard from the current focus, or retries on the view's
    // queue when no window token is available yet; finish is called without waiting for it.
    runOnUiThread(new HideKeyboardRunnable(this, imm));
    finish();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (pauseTimer != null) pauseTimer.clear();
    pauseTimer = new SoftReference<Timer>(new Timer());
    // The reset is posted back to the UI thread 250 ms after the pause, so touches stay blocked
    // through the transition.
    pauseTimer.get().schedule(new TimerTask() {
      @Override
      public void run() {
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            launchingActivity = false;
          }
        });
      }
    }, 250);
  }

  @Override
  public void startActivity(Intent intent) {
    super.startActivity(intent);
    launchingActivity = true;
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    super.startActivityForResult(intent, requestCode);
    launchingActivity = true;
  }

  public Intent createIntent(Class<? extends Activity> activityClass) {
    return new Intent(getApplicationContext(), activityClass);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // swallow touch-downs while another activity is being launched
    if (ev.getAction() == MotionEvent.ACTION_DOWN && launchingActivity) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  public String getTrimmedText(EditText editText) {
    // A null field gives an empty string, and text is trimmed of leading and trailing whitespace.
    if (editText == null) return "";
    return editText.getText().toString().trim();
  }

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
