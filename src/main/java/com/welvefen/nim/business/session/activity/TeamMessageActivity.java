/*
 * Drives a team (group) chat screen: it hosts the team message fragment, two floating share bars
 * that slide in from the top, and two right-edge tips (new messages and @-mentions) that slide in
 * horizontally. Commands reach the screen as string-keyed arrays through sendMessageToViewModel
 * and setOnUpdate, which dispatch to the fragment, the bar animations, group navigation or
 * finishing. Each tip's state is kept in a view tag (null when idle, 1 right after showing, -1
 * while sliding out), and the @-mention tip takes precedence over the new-messages tip. Dialog
 * bindings are built lazily on the first request to show them, and observers are unregistered
 * through the view model in doOnDestroy.
 */
package com.welvefen.nim.business.session.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import app.databinding.BaseTeamMessageBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.ShareToGroupDialogBinding;
import app.dialog2.BaseDialog;
import app.file.GroupChatIndexTask;
import app.message.session.action.TeamAtTipClearTask;
import app.message.session.action.TeamFinishAction;
import app.message.session.action.TeamFloatingBarAction;
import app.message.session.action.TeamNewMessagesTipClearTask;
import app.message.session.action.TeamNewMessagesTipTask;
import app.call.screen.ActivityStack;
import app.call.screen.CallScreen;

import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityMyGroups;
import com.welvefen.nim.business.session.fragment.MyMessageFragment;
import com.welvefen.nim.business.session.fragment.MyTeamMessageFragment;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;

import java.lang.ref.WeakReference;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 群消息收发界面
 */
public class TeamMessageActivity extends BaseMessageActivity<ViewModelOfTeamMessageActivity, BaseTeamMessageBinding> {
    /**
     * Set in fragment(); the setTeam and refreshMessageList commands use it, so they rely on
     * fragment() having run first.
     */
    private MyTeamMessageFragment messageFragment;
    /**
     * Null until the share dialog is first shown; the observer in setDefaultObservers builds it at
     * most once.
     */
    private ShareToGroupDialogBinding dialogShareSthToGroupBinding = null;
    private ProfileEditBinding dialogExitGroupBinding = null;
    /**
     * True while a floating bar's slide is running; a new request made meanwhile is posted
     * animationDuration later instead of at once.
     */
    boolean isPlayingAnimation1 = false, isPlayingAnimation2 = false;
    /**
     * The pending show or hide job for each bar, kept so a newer request can cancel one that has
     * not started yet.
     */
    private Runnable animationRunnable1 = null, animationRunnable2 = null;
    /**
     * Slide distance in pixels; 150 is only a fallback until initUI converts 52dp, e.g. 156 px at
     * a density of 3.0.
     */
    private int floatingBarHeight = 150;
    /**
     * Length of each bar slide; the tip animations use the same 400 ms as a literal.
     */
    private static final long animationDuration = 400L;
    /**
     * Removing the earlier runnable first means only the most recent show or hide request for bar
     * 1 runs; with no earlier request the field is still null.
     */
    private void changeFloatingBar1(boolean show, String title, int shareType, String text) {
        binding.firstRow.removeCallbacks(animationRunnable1);

        if (show) {
            this.animationRunnable1 = () -> {
                this.isPlayingAnimation1 = true;

                // Starts one bar height above its resting place and slides down to it,
                // decelerating.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0, -floatingBarHeight, 0.0F);
                translateAnimation.setDuration(animationDuration);
                translateAnimation.setInterpolator(new DecelerateInterpolator());

                binding.firstRow.clearAnimation();
                binding.textViewFloatingBar1.setText(title);
                // A shareType of 2 gets the question background; every other value gets the
                // article background.
                if (shareType == 2) {
                    binding.textViewLabel1.setBackgroundResource(R.drawable.bg_shared_question);
                }
                else {
                    binding.textViewLabel1.setBackgroundResource(R.drawable.bg_shared_article);
                }
                binding.textViewLabel1.setText(text);
                binding.firstRow.setVisibility(View.VISIBLE);
                binding.firstRow.startAnimation(translateAnimation);
                binding.firstRow.setClickable(true);
                binding.firstImage.setClickable(true);

                // The show path has no listener, so the playing flag is cleared by a delayed job
                // timed to match the animation length.
                binding.firstRow.postDelayed(() -> {
                    binding.firstRow.clearAnimation();
                    this.isPlayingAnimation1 = false;
                }, animationDuration);
            };
        }
        else {
            this.animationRunnable1 = () -> {
                // Clicks are turned off before the slide-up so the bar cannot be tapped on its way
                // out.
                binding.firstImage.setClickable(false);
                binding.firstRow.setClickable(false);

                this.isPlayingAnimation1 = true;

                // Slides up by one bar height; visibility becomes GONE only in onAnimationEnd, so
                // the bar stays drawn until the slide finishes.
                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0, 0.0F, -floatingBarHeight);
                translateAnimation.setDuration(animationDuration);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.firstRow.clearAnimation();
                        binding.firstRow.setVisibility(View.GONE);
                        TeamMessageActivity.this.isPlayingAnimation1 = false;
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                binding.firstRow.clearAnimation();
                binding.firstRow.startAnimation(translateAnimation);
            };
        }

        // If a slide is in progress, the new one waits a full animation length so the two do not
        // overlap.
        if (this.isPlayingAnimation1) {
            binding.firstRow.postDelayed(this.animationRunnable1, animationDuration);
        }
        else {
            binding.firstRow.post(this.animationRunnable1);
        }
    }
    /**
     * Same sequencing as changeFloatingBar1 for the second row, except that the label background
     * is never changed here.
     */
    private void changeFloatingBar2(boolean show, String title, int shareType, String text) {
        binding.secondRow.removeCallbacks(animationRunnable2);

        if (show) {
            this.animationRunnable2 = () -> {
                this.isPlayingAnimation2 = true;

                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0, -floatingBarHeight, 0.0F);
                translateAnimation.setDuration(animationDuration);
                translateAnimation.setInterpolator(new DecelerateInterpolator());

                binding.secondRow.clearAnimation();
                binding.textViewFloatingBar2.setText(title);
                binding.textViewLabel2.setText(text);
                binding.secondRow.setVisibility(View.VISIBLE);
                binding.secondRow.startAnimation(translateAnimation);
                binding.secondRow.setClickable(true);
                binding.secondImage.setClickable(true);

                binding.secondRow.postDelayed(() -> {
                    binding.secondRow.clearAnimation();
                    this.isPlayingAnimation2 = false;
                }, animationDuration);
            };
        }
        else {
            this.animationRunnable2 = () -> {
                binding.secondImage.setClickable(false);
                binding.secondRow.setClickable(false);

                this.isPlayingAnimation2 = true;

                TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, 0, 0.0F, -floatingBarHeight);
                translateAnimation.setDuration(animationDuration);
                translateAnimation.setInterpolator(new AccelerateInterpolator());
                translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        binding.secondRow.clearAnimation();
                        binding.secondRow.setVisibility(View.GONE);
                        TeamMessageActivity.this.isPlayingAnimation2 = false;
                    }
                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });

                binding.secondRow.clearAnimation();
                binding.secondRow.startAnimation(translateAnimation);
            };
        }

        if (this.isPlayingAnimation2) {
            binding.secondRow.postDelayed(this.animationRunnable2, animationDuration);
        }
        else {
            binding.secondRow.post(this.animationRunnable2);
        }
    }


    /**
     * Builds the chat intent and, before starting it, finishes an open chat screen whose tag
     * equals this account's tag.
     */
    public static void start(Context context, String account, Bundle extras, SessionCustomization customization, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", account);
        intent.putExtra("customization", customization);
        if (anchor != null) {
            intent.putExtra("anchor", anchor);
        }
        intent.setClass(context.getApplicationContext(), TeamMessageActivity.class);

        // Finish an already open chat with the same team before opening it again
        Object tag = TeamMessageActivity.class.hashCode() + account;
        // Only entries that are CallScreen instances are checked, and the loop stops at the first
        // match, so at most one screen is finished.
        for (WeakReference tmp : ActivityStack.activities) {
            if (tmp.get() instanceof CallScreen) {
                if (tag.equals(((CallScreen) tmp.get()).getTag())) {
                    ((Activity) tmp.get()).finish();
                    break;
                }
            }
        }

        context.startActivity(intent);
    }

    @Override
    public void doOnDestroy() {
        super.doOnDestroy();

        // Passing false tells the view model to remove the observers it registered.
        registerObservers(false);

    }

    private void registerObservers(boolean register) {
        getViewModel().registerObservers(register);
    }

    @Override
    public String getName() {
        return "群聊";
    }
    @Override
    public Object getTag() {
        // Must keep the same form as the tag built in start, or the existing chat is no longer
        // found and finished.
        return TeamMessageActivity.class.hashCode() + this.sessionId;
    }
    @Override
    public String getExtras() {
        return this.sessionId;
    }
    @Override
    public int getLayoutId() {
        return R.layout.team_message_activity;
    }



    @Override
    public void showNewMessagesTip(boolean newMessage, CharSequence contact, String attach) {
        // The parent handles the tip first; this override then slides the team's own tip in or
        // out.
        super.showNewMessagesTip(newMessage, contact, attach);

        if (newMessage) {
            showNewMessagesTip();
        }
        else {
            hideNewMessagesTip();
        }
    }

    @Override
    public MyMessageFragment fragment() {
        // Intent extras (account, customization, optional anchor) become the fragment arguments,
        // with a fresh bundle when the intent has none.
        Bundle arguments = getIntent().getExtras();
        if (arguments == null) {
            arguments = new Bundle();
        }
        // Marks the session as a team session for the fragment.
        arguments.putSerializable("type", SessionTypeEnum.Team);
        this.messageFragment = new MyTeamMessageFragment();
        messageFragment.setArguments(arguments);
        messageFragment.setContainerId(R.id.frameLayout_container);

        return messageFragment;
    }

    @Override
    public String getPath() {
        // Appends the session id, e.g. a parent path "P" and session "t1" give "P·t1".
        return super.getPath() + "·" + getExtras();
    }

    /**
     * Hides the new-messages tip according to its tag: null or -1 (idle or already sliding out)
     * does nothing, 1 hides it at once, and any other non-null value slides it out to the right.
     */
    public void hideNewMessagesTip() {
        // When the @-mention tip is active, the new-messages tip is dropped at once with no
        // animation.
        if (binding.atMessageTip.getTag(R.id.textView_atMessageTip) != null) {
            binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, null);
            binding.newMessagesTip.clearAnimation();
            binding.newMessagesTip.setVisibility(View.GONE);
            return ;
        }
        Object status = binding.newMessagesTip.getTag(R.id.textView_newMessagesTip);
        if (status != null && !status.equals(-1)) {
            // Status 1 means the slide-in was just requested, so the tip is removed at once
            // instead of reversing mid-slide.
            if (status.equals(1)) {
                binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, null);
                binding.newMessagesTip.clearAnimation();
                binding.newMessagesTip.setVisibility(View.GONE);
                return ;
            }

            // Moves right by the tip's own measured width, so it slides fully off the edge.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, binding.newMessagesTip.getMeasuredWidth(), 0.0F, 0.0F);
            translateAnimation.setDuration(400L);
            translateAnimation.setInterpolator(new AccelerateInterpolator());

            binding.newMessagesTip.clearAnimation();
            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationEnd(Animation animation) {
                    binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, null);
                    binding.newMessagesTip.clearAnimation();
                    binding.newMessagesTip.setVisibility(View.GONE);
                }
                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            // Marking -1 before the slide starts makes later hide calls skip while it is on its
            // way out.
            binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, -1);
            binding.newMessagesTip.startAnimation(translateAnimation);
        }

    }

    /**
     * Does nothing while the @-mention tip is active, since that tip takes precedence.
     */
    public void showNewMessagesTip() {
        if (binding.atMessageTip.getTag(R.id.textView_atMessageTip) != null) {
            return ;
        }

        // Tag 1 marks a fresh show, which lets a hide right afterwards remove the tip at once.
        binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, 1);
        binding.newMessagesTip.clearAnimation();
        binding.newMessagesTip.setVisibility(View.VISIBLE);

        // Enters from one measured width to the right; a tip not yet measured has width 0 and
        // simply appears.
        TranslateAnimation translateAnimation = new TranslateAnimation(binding.newMessagesTip.getMeasuredWidth(), 0.0F, 0.0F, 0.0F);
        translateAnimation.setDuration(400L);
        translateAnimation.setInterpolator(new DecelerateInterpolator());

        binding.newMessagesTip.startAnimation(translateAnimation);
        // A task is posted for when the 400 ms slide-in ends.
        binding.newMessagesTip.postDelayed(new TeamNewMessagesTipClearTask(this), 400L);
    }

    public String getAtMessageTipUuid() {
        return getViewModel().getAtMessageTipUuid();
    }

    /**
     * The view model records the mention state first, then the tip is animated to match.
     */
    public void showAtMessageTip(boolean newMessage, CharSequence name, String uuid) {
        getViewModel().showAtMessageTip(newMessage, name, uuid);
        if (newMessage) {
            showAtMessageTip();
        }
        else {
            hideAtMessageTip();
        }
    }

    /**
     * After the @-mention tip is gone, task r is run, so it always runs after the tip state has
     * been handled.
     */
    public void hideAtMessageTip() {
        TeamNewMessagesTipTask r = new TeamNewMessagesTipTask(this);
        Object status = binding.atMessageTip.getTag(R.id.textView_atMessageTip);
        // Already idle, so r runs at once.
        if (status == null) {
            r.run();
            return ;
        }
        // Already sliding out, so r is delayed by the 400 ms slide length and runs after the slide
        // ends.
        if (status.equals(-1)) {
            binding.atMessageTip.postDelayed(r, 400L);
            return ;
        }

        // Still in its fresh-show state: removed with no animation, then r runs.
        if (status.equals(1)) {
            binding.atMessageTip.setTag(R.id.textView_atMessageTip, null);
            binding.atMessageTip.clearAnimation();
            binding.atMessageTip.setVisibility(View.GONE);

            r.run();
            return ;
        }

        // Slides right by the tip's measured width, off the edge.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0F, binding.atMessageTip.getMeasuredWidth(), 0.0F, 0.0F);
        translateAnimation.setDuration(400L);
        translateAnimation.setInterpolator(new AccelerateInterpolator());

        binding.atMessageTip.clearAnimation();
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                binding.atMessageTip.setTag(R.id.textView_atMessageTip, null);
                binding.atMessageTip.clearAnimation();
                binding.atMessageTip.setVisibility(View.GONE);

                // Runs only after the tag has been cleared, so code started by r sees the
                // @-mention tip as inactive.
                r.run();
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Marks the tip as leaving so a second hide call during the slide takes the delayed path
        // above.
        binding.atMessageTip.setTag(R.id.textView_atMessageTip, -1);
        binding.atMessageTip.startAnimation(translateAnimation);
    }

    public void showAtMessageTip() {
        // The @-mention tip replaces any new-messages tip, which is removed at once with its tag
        // cleared.
        if (binding.newMessagesTip.getTag(R.id.textView_newMessagesTip) != null) {
            binding.newMessagesTip.setTag(R.id.textView_newMessagesTip, null);
            binding.newMessagesTip.clearAnimation();
            binding.newMessagesTip.setVisibility(View.GONE);
        }
        // Tag 1 marks a fresh show, matching the states hideAtMessageTip checks.
        binding.atMessageTip.setTag(R.id.textView_atMessageTip, 1);
        binding.atMessageTip.clearAnimation();
        binding.atMessageTip.setVisibility(View.VISIBLE);

        TranslateAnimation translateAnimation = new TranslateAnimation(binding.atMessageTip.getMeasuredWidth(), 0.0F, 0.0F, 0.0F);
        translateAnimation.setDuration(400L);
        translateAnimation.setInterpolator(new DecelerateInterpolator());
        binding.atMessageTip.startAnimation(translateAnimation);

        // A task is posted for when the 400 ms slide-in ends.
        binding.atMessageTip.postDelayed(new TeamAtTipClearTask(this), 400L);
    }

    @Override
    public void initUI() {
        // The header binding observes LiveData under this activity's lifecycle.
        binding.header.setLifecycleOwner(this);
        binding.header.setViewModel(getViewModel().getViewModelOfHeader());

        // Converts 52dp to pixels for the current screen, e.g. 52 × 2.0 density = 104 px.
        floatingBarHeight = (int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            52,
            getResources().getDisplayMetrics()
        );
    }

    @Override
    public ViewModelOfTeamMessageActivity setViewModel() {
        return new ViewModelOfTeamMessageActivity(this.getApplication(), this.getIntent());
    }

    @Override
    public void setDefaultObservers() {
        super.setDefaultObservers();

        // The dialog binding is built only the first time true arrives; every value, false
        // included, is then passed on to the dialog's showDialog.
        getViewModel().getShowDialogShare().observe(this, show -> {
            if (Boolean.TRUE.equals(show) && dialogShareSthToGroupBinding == null) {
                setDialogShareSthToGroupBinding();
            }
            getViewModel().getDialogShare().showDialog.setValue(show);
        });

        getViewModel().getShowDialogExitGroup().observe(this, show -> {
            if (Boolean.TRUE.equals(show) && dialogExitGroupBinding == null) {
                setDialogExitGroupBinding();
            }
            getViewModel().getDialogExitGroup().showDialog.setValue(show);
        });
    }

    private void setDialogShareSthToGroupBinding() {
        // The builder's binding is cast to the share dialog binding, so the dialog model's layout
        // must match that type.
        dialogShareSthToGroupBinding =
            (ShareToGroupDialogBinding)
                new BaseDialog.DefaultBuilder<>(getViewModel().getDialogShare(), this).getBinding()
            ;
        // Shows how many of the 30 allowed characters are left
        getViewModel().getDialogShare().getText().observe(this, text -> {
            int length = 0;
            if (text != null) {
                length = text.length();
            }
            dialogShareSthToGroupBinding.textSend.setText(
                "" + (30 - length)
            );
        });
    }


    private void setDialogExitGroupBinding() {
        dialogExitGroupBinding =
            (ProfileEditBinding)
                new BaseDialog.DefaultBuilder<>(getViewModel().getDialogExitGroup(), this).getBinding()
            ;
    }


    /**
     * Only passes the message on; the view model decides whether to flip the show flag observed
     * above.
     */
    public void showDialogShare(IMMessage message) {
        getViewModel().showDialogShare(message);
    }

    /**
     * Setting true triggers the observer in setDefaultObservers, which builds the binding on first
     * use and shows the dialog.
     */
    public void showDialogExitGroup() {
        getViewModel().getShowDialogExitGroup().setValue(true);
    }

    @Override
    public Object sendMessageToViewModel(Object... os) {
        // Empty or null input goes straight to the parent.
        if (os == null || os.length <= 0) {
            return super.sendMessageToViewModel(os);
        }

        // os[0] names the command and later slots carry its arguments; a slot of the wrong type
        // fails its cast with a ClassCastException.
        if ("setTeam".equals(os[0])) {
            messageFragment.setTeam((Team) os[1]);
        }
        else if ("refreshMessageList".equals(os[0])) {
            messageFragment.refreshMessageList();
        }
        else if ("toGroupInfo".equals(os[0])) {
            new GroupChatIndexTask(this, (Map) os[1]).run();
        }
        else if ("changeFloatingBar1".equals(os[0])) {
            // Expects a Boolean show flag, a String title, an Integer share type and a String
            // label text, in that order.
            changeFloatingBar1((Boolean) os[1], (String) os[2], (Integer) os[3], (String) os[4]);
        }
        else if ("changeFloatingBar2".equals(os[0])) {
            changeFloatingBar2((Boolean) os[1], (String) os[2], (Integer) os[3], (String) os[4]);
        }
        else if ("exitGroupSuccessfully".equals(os[0])) {
            {
                // Sends "removeGroup" with this session id to the target keyed by the groups list
                // class's hash, then closes the chat.
                AppContext.getInstance().sendMessage2(
                    1,
                    ActivityMyGroups.class.hashCode(),
                    "removeGroup",
                    sessionId
                );
                finish();
            }
        }
        else {
            // Commands not matched here are left to the parent; handled commands return null.
            return super.sendMessageToViewModel(os);
        }
        return null;
    }

    /**
     * Maps a command name to a callback object, otherwise leaving the choice to the parent.
     */
    @Override
    public Function0<Unit> setOnUpdate(Object... os) {
        if (os == null || os.length <= 0) {
            return super.setOnUpdate(os);
        }

        if ("changeFloatingBar".equals(os[0])) {
            // The whole argument array is passed on, command name included.
            return new TeamFloatingBarAction(
                this,
                os
            );
        }
        if ("finish".equals(os[0])) {
            return new TeamFinishAction(this);
        }
        else {
            return super.setOnUpdate(os);
        }
    }

}
