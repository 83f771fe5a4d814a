/*
 * Binds one question row to a FragmentAskSomeone.QuestionViewModel. setAskHandler stores the model
 * and observes it. executeBindings reads the model's LiveData values and pushes text, avatar and
 * visibility into the row's views, and a click on the divider view posts an Intent for the details
 * screen. One dirtyFlags word links these parts: the onChange methods and setAskHandler set bits
 * under a lock and request a pass. executeBindings then takes and clears the bits and touches only
 * the views whose group mask matches them. The constructor ends with invalidateAll, so the first
 * pass binds everything.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityQuestionDetails;
import com.welvefen.ddstudy.android.fragments.FragmentAskSomeone;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.recyclerview.RecyclerViewDisabledToScroll;

public class AskSomeoneItemBinding extends AskSomeoneBinding2  implements PositionClickListener.ClickHandler {

    /**
     * Maps two view ids to slots 8 and 9 of the array that mapBindings fills; the constructor
     * hands those two slots to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.recyclerView_labels, 8);
        viewIds.put(R.id.space, 9);
    }

    /**
     * Attached to the divider on a full rebind; it forwards clicks to onItemClick with the fixed
     * argument 1, which onItemClick never reads.
     */
    public final android.view.View.OnClickListener clickCallback0;

    // bits 0-6 mark the observed fields by their local id, bit 7 a full rebind
    public long dirtyFlags = -1L;
    public final CircleImageView avatar;
    public final android.widget.ImageView arrowIcon;
    public final android.widget.TextView titleText;
    public final android.view.View divider;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AskSomeoneItemBinding(DataBindingComponent bindingComponent, View root) {
        // Collects the row's views into an array of 10 slots, placing the two ids from viewIds at
        // their mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private AskSomeoneItemBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // 7 is the number of observed fields, matching local ids 0 to 6 used by onFieldChange and
        // the registration calls; slots 8, 9, 2, 3 and 5 go to the superclass.
        super(bindingComponent, root, 7
                , (RecyclerViewDisabledToScroll) bindings[8]
                , (android.widget.Space) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each setTag(null) drops the tag that was used to find the view during mapping, leaving
        // the view's tag free.
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.avatar = (CircleImageView) bindings[4];
        this.avatar.setTag(null);
        this.arrowIcon = (android.widget.ImageView) bindings[6];
        this.arrowIcon.setTag(null);
        this.titleText = (android.widget.TextView) bindings[7];
        this.titleText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be found again from the
        // view.
        root.setTag(R.id.dataBinding, this);
        this.clickCallback0 = new PositionClickListener(this, 1);
        // Must come after every view field is assigned, because it sets the full-rebind bit and
        // requests a pass that reads those fields.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ors: bit 7 (128) alone matches every group mask in
            // executeBindings, so older field bits add nothing.
            dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAskHandlerStatusText((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeAskHandlerAvatar((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeAskHandlerIsMy((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeAskHandlerContentText((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeAskHandlerFootText((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeAskHandler((FragmentAskSomeone.QuestionViewModel) object, fieldId);
            case 6 :
                return onChangeAskHandlerTitleText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler sets its own bit only when fieldId is 0, the whole-object change, and
     * returns true to ask for a rebind; any other fieldId returns false and leaves the flags
     * untouched.
     */
    private boolean onChangeAskHandlerStatusText(MutableLiveData AskHandlerStatusText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskHandlerAvatar(MutableLiveData AskHandlerAvatar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskHandlerIsMy(MutableLiveData AskHandlerIsMy, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskHandlerContentText(MutableLiveData AskHandlerContentText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskHandlerFootText(MutableLiveData AskHandlerFootText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 is part of every group mask in executeBindings, so a change reported by the handler
     * object itself makes the next pass reread all six values.
     */
    private boolean onChangeAskHandler(FragmentAskSomeone.QuestionViewModel AskHandler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAskHandlerTitleText(MutableLiveData AskHandlerTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setAskHandler((FragmentAskSomeone.QuestionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAskHandler(FragmentAskSomeone.QuestionViewModel AskSomeone) {
        // Moves the observation for local id 5 to the new handler, so change events from the
        // previous handler no longer reach onFieldChange.
        updateRegistration(5, AskSomeone);
        this.askHandler = AskSomeone;
        synchronized(this) {
            // Bit 0x20 appears in every group mask, so the next pass rereads each LiveData from
            // the new handler, or binds null values when it is null.
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int position, android.view.View callBackView) {
        // Reads the handler once into a local so the check and the uses below see the same object.
        FragmentAskSomeone.QuestionViewModel askHandler = this.askHandler;

        // With no handler or no view the click does nothing.
        if ((askHandler != null)&&(callBackView != null)) {
            final int callBackViewId = callBackView.getId();
            final int clickedViewId = callBackView.getId();
            FragmentAskSomeone.AskSomeoneViewModel parentViewModel = askHandler.getParentViewModel();
            String questionId = askHandler.getQuestionId();
            int sourceType = askHandler.getSourceType();
            // The binding does not start the activity itself: it posts the Intent into the parent
            // model's LiveData with setValue, which LiveData allows only on the main thread. The
            // questionId and source extras come from this row's handler.
            parentViewModel.getIntentOfStartingActivity()
                    .setValue(new Intent(parentViewModel.getMApplication().getApplicationContext(), ActivityQuestionDetails.class)
                    .putExtra("questionId", questionId).putExtra("source", sourceType));
            return;
        }
    }

    @Override
    public void executeBindings() {
        // Takes the pending bits and zeroes the field in one locked step, so a change arriving
        // during this pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FragmentAskSomeone.QuestionViewModel askHandler = this.askHandler;
        LiveData askHandlerStatusText = null;
        java.lang.CharSequence askHandlerStatusTextGetValue = null;
        boolean askHandlerStatusTextNotNull = false;
        int askHandlerStatusTextVISIBLEViewGONE = 0;
        LiveData askHandlerAvatar = null;
        java.lang.String askHandlerAvatarGetValue = null;
        boolean askHandlerAvatarNotNull = false;
        LiveData askHandlerIsMy = null;
        java.lang.Boolean askHandlerIsMyGetValue = null;
        boolean askHandlerIsMySafeUnbox = false;
        int arrowIconVisibility = 0;
        LiveData askHandlerContentText = null;
        java.lang.CharSequence askHandlerContentTextGetValue = null;
        boolean askHandlerContentTextNotNull = false;
        LiveData askHandlerFootText = null;
        java.lang.CharSequence askHandlerFootTextGetValue = null;
        LiveData askHandlerTitleText = null;
        java.lang.CharSequence askHandlerTitleTextGetValue = null;

        // 0xff covers bits 0 to 7; with none set nothing is read. Each group below reads one
        // LiveData when its own bit, the handler bit 0x20 or the full-rebind bit 0x80 is set, e.g.
        // 0xa1 = 0x80 | 0x20 | 0x01 for the status text.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (askHandler != null) {
                        askHandlerStatusText = askHandler.getStatusText();
                    }
                    // Re-points the observation for local id 0 at the current LiveData; with no
                    // handler it is null, which drops the old observation.
                    updateLiveDataRegistration(0, askHandlerStatusText);


                    if (askHandlerStatusText != null) {
                        askHandlerStatusTextGetValue = (java.lang.CharSequence) askHandlerStatusText.getValue();
                    }


                    // A non-null status text makes titleText VISIBLE even at zero length; only
                    // null hides it.
                    askHandlerStatusTextNotNull = (askHandlerStatusTextGetValue) != (null);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(askHandlerStatusTextNotNull) {
                            // The high bits set here and in the other groups live only in the
                            // local copy and record which branch was taken; 0x80000 and 0x20000
                            // are tested again after the reads.
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }

                    askHandlerStatusTextVISIBLEViewGONE = ((askHandlerStatusTextNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (askHandler != null) {
                        askHandlerAvatar = askHandler.getAvatar();
                    }
                    updateLiveDataRegistration(1, askHandlerAvatar);


                    if (askHandlerAvatar != null) {
                        askHandlerAvatarGetValue = (java.lang.String) askHandlerAvatar.getValue();
                    }


                    // A non-null avatar value sets 0x80000, which gates the avatar length check
                    // after the reads.
                    askHandlerAvatarNotNull = (askHandlerAvatarGetValue) != (null);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(askHandlerAvatarNotNull) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (askHandler != null) {
                        askHandlerIsMy = askHandler.isMy();
                    }
                    updateLiveDataRegistration(2, askHandlerIsMy);


                    if (askHandlerIsMy != null) {
                        askHandlerIsMyGetValue = (java.lang.Boolean) askHandlerIsMy.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing or unset isMy value
                    // hides the arrow icon.
                    askHandlerIsMySafeUnbox = ViewDataBinding.safeUnbox(askHandlerIsMyGetValue);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(askHandlerIsMySafeUnbox) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    arrowIconVisibility = ((askHandlerIsMySafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (askHandler != null) {
                        askHandlerContentText = askHandler.getContentText();
                    }
                    updateLiveDataRegistration(3, askHandlerContentText);


                    if (askHandlerContentText != null) {
                        askHandlerContentTextGetValue = (java.lang.CharSequence) askHandlerContentText.getValue();
                    }


                    // A non-null content value sets 0x20000, which gates the content length check
                    // after the reads.
                    askHandlerContentTextNotNull = (askHandlerContentTextGetValue) != (null);
                if((dirtyFlags & 0xa8L) != 0) {
                    if(askHandlerContentTextNotNull) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (askHandler != null) {
                        askHandlerFootText = askHandler.getFootText();
                    }
                    // The foot text has no visibility rule; its value, null included, is only set
                    // as the footer's text.
                    updateLiveDataRegistration(4, askHandlerFootText);


                    if (askHandlerFootText != null) {
                        askHandlerFootTextGetValue = (java.lang.CharSequence) askHandlerFootText.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (askHandler != null) {
                        askHandlerTitleText = askHandler.getTitleText();
                    }
                    // Title group mask 0xe0 = 0x80 | 0x40 | 0x20: full rebind, title change or
                    // handler change.
                    updateLiveDataRegistration(6, askHandlerTitleText);


                    if (askHandlerTitleText != null) {
                        askHandlerTitleTextGetValue = (java.lang.CharSequence) askHandlerTitleText.getValue();
                    }
            }
        }

        // the length checks only count when the value was read as non-null above
        boolean askHandlerAvatarNotEmpty = (dirtyFlags & 0x80000L) != 0
                && ((askHandlerAvatarGetValue != null) ? askHandlerAvatarGetValue.length() : 0) > 0;
        boolean askHandlerContentTextNotEmpty = (dirtyFlags & 0x20000L) != 0
                && ((askHandlerContentTextGetValue != null) ? askHandlerContentTextGetValue.length() : 0) > 0;

        // One test drives two properties: non-empty content shows subtitleView and limits
        // titleView to 2 lines, while null or zero-length content hides subtitleView and allows 3
        // lines.
        int askHandlerContentTextVISIBLEViewGONE = 0;
        int titleViewMaxLines = 0;
        if ((dirtyFlags & 0xa8L) != 0) {

                // Forces false for a null content value, which agrees with the 0x20000 gate above.
                if (!askHandlerContentTextNotNull) {
                    askHandlerContentTextNotEmpty = false;
                }
            if((dirtyFlags & 0xa8L) != 0) {
                if(askHandlerContentTextNotEmpty) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                askHandlerContentTextVISIBLEViewGONE = ((askHandlerContentTextNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                titleViewMaxLines = ((askHandlerContentTextNotEmpty) ? (2) : (3));
        }

        int avatarVisibility = 0;
        if ((dirtyFlags & 0xa2L) != 0) {

                // Example: a value read as non-null with length 5 sets 0x80000, passes the length
                // check, sets 0x2000 and leaves the avatar VISIBLE; a null value skips the length
                // check and gives GONE.
                if (!askHandlerAvatarNotNull) {
                    askHandlerAvatarNotEmpty = false;
                }
            if((dirtyFlags & 0xa2L) != 0) {
                if(askHandlerAvatarNotEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

                avatarVisibility = ((askHandlerAvatarNotEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Bit 0x80 comes only from invalidateAll, so the listener, which never changes, is
        // attached once per full rebind.
        if ((dirtyFlags & 0x80L) != 0) {

                this.divider.setOnClickListener(this.clickCallback0);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

                // The image value and the visibility both come from the same read in this pass.
                BindingAdapters.loadAvatar(this.avatar, askHandlerAvatarGetValue);
                this.avatar.setVisibility(avatarVisibility);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

                this.arrowIcon.setVisibility(arrowIconVisibility);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

                // titleText receives the status text under mask 0xa1; titleView receives the title
                // further down.
                TextViewBindingAdapter.setText(this.titleText, askHandlerStatusTextGetValue);
                this.titleText.setVisibility(askHandlerStatusTextVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

                // titleView's line limit follows the content text, so it is set under the content
                // mask 0xa8, while titleView's text uses 0xe0; a content change alone refits the
                // title without resetting its text.
                this.titleView.setMaxLines(titleViewMaxLines);
                TextViewBindingAdapter.setText(this.subtitleView, askHandlerContentTextGetValue);
                this.subtitleView.setVisibility(askHandlerContentTextVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

                TextViewBindingAdapter.setText(this.titleView, askHandlerTitleTextGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

                // Footer text is set under mask 0xb0 = full rebind, handler change or foot-text
                // change (0x10).
                TextViewBindingAdapter.setText(this.footerView, askHandlerFootTextGetValue);
        }
    }
}
