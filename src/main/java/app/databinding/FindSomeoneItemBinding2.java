/*
 * Binds a teacher-video view model to a card: a ConstraintLayout root whose width follows the
 * model, an image loaded from a URL, a divider and four text views. setViewModel and LiveData
 * change notices set bits in dirtyFlags. executeBindings takes and clears those bits, then
 * re-reads and applies only the properties marked dirty. A click on the root climbs the model's
 * parent chain to the screen-level view model, reports the click and, for video types 0 and 1,
 * publishes an Intent for the article detail screen. Every access to dirtyFlags synchronizes on
 * the binding.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import app.ui.contact.ListViewModel;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityArticleDetail;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.MaskImageView;

import java.util.Objects;

/**
 * A teacher-video card bound to FragmentFindSomeone.TeacherVideoViewModel: itemWidth (card width),
 * videoImage, videoName, and videoTime/videoText/videoAuthor in the title, subtitle and third text
 * rows (db's reading of the model's declaration order).
 */
public class FindSomeoneItemBinding2 extends FindSomeoneBinding4 implements PositionClickListener.ClickHandler {
    /**
     * Bits 0 to 5 stand for the model's LiveData slots, 64 for the model itself and 128 for a full
     * rebind. Bits 256 and above exist only in the local copy inside executeBindings.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final View dividerView;
    public final TextView titleView;
    public final TextView subtitleView;
    /**
     * Built with position 1; onItemClick ignores the position because this is the only listener.
     */
    public final View.OnClickListener itemClickListener;

    public FindSomeoneItemBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers seven views: index 0 is the root, 2 the divider, 3 and 6 the title
        // and subtitle, and 1, 5 and 4 go to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
    }

    // Receives the views mapped from the layout, indexed by their binding position.
    private FindSomeoneItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the observer slot count, matching ids 0 to 6 below.
        super(bindingComponent, root, 7, (MaskImageView) bindings[1], (TextView) bindings[5], (TextView) bindings[4]);
        avatar.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        dividerView = (View) bindings[2];
        dividerView.setTag(null);
        titleView = (TextView) bindings[3];
        titleView.setTag(null);
        subtitleView = (TextView) bindings[6];
        subtitleView.setTag(null);
        nameText.setTag(null);
        phoneText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        itemClickListener = new PositionClickListener(this, 1);
        // Sets the full-rebind bit, so the first pass fills every view and attaches the click
        // listener.
        invalidateAll();
    }

    @Override
    public void setViewModel(FragmentFindSomeone.TeacherVideoViewModel viewModel) {
        // Slot 6 watches the model itself. Since 0x40 is in every property mask, a new model has
        // all six LiveData values re-read and re-registered.
        updateRegistration(6, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        // 2 is the variable id that setVariable accepts.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int pos, View view) {
        // Does nothing without a model. Otherwise the model's parent and that parent's parent must
        // both exist, or requireNonNull throws NullPointerException. The grandparent is cast to
        // TeacherViewModel, so any other type throws ClassCastException.
        FragmentFindSomeone.TeacherVideoViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            ListViewModel listViewModel = viewModel.getParent();
            Objects.requireNonNull(listViewModel);
            FragmentFindSomeone.TeacherViewModel teacherViewModel = (FragmentFindSomeone.TeacherViewModel) listViewModel.getParent();
            Objects.requireNonNull(teacherViewModel);
            // The click is reported under a fixed label before any navigation, so it is counted
            // even for video types that open nothing.
            teacherViewModel.getParentViewModel().reportClick("老师/大牛讲多点");
            // Type 0 sends only the article id, type 1 adds articleType 1, and any other type
            // starts nothing. Setting the LiveData hands the Intent to its observers, and setValue
            // requires the main thread, where click callbacks run.
            if(viewModel.getVideoType()==0)
            teacherViewModel.getParentViewModel().getIntentOfStartingActivity().setValue(new Intent(teacherViewModel.getParentViewModel().getApplication().getApplicationContext(), ActivityArticleDetail.class).putExtra("id", viewModel.getArticleId()));
           else if(viewModel.getVideoType()==1)
                teacherViewModel.getParentViewModel().getIntentOfStartingActivity().setValue(new Intent(teacherViewModel.getParentViewModel().getApplication().getApplicationContext(), ActivityArticleDetail.class).putExtra("id", viewModel.getArticleId()).putExtra("articleType", 1));

        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // The local copy also collects extra bits below that are never written back to the
            // field.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FragmentFindSomeone.TeacherVideoViewModel viewModel2 = this.viewModel;
        CharSequence phoneNumber = null;
        Integer avatarRes = null;
        CharSequence title = null;
        boolean titleIsNull = false;
        String avatarUrl = null;
        CharSequence name = null;
        CharSequence subtitle = null;
        // 255 covers bits 0 to 7. Each mask is one slot bit plus 64 and 128, e.g. 194 = 128 + 64 +
        // 2 for the title.
        if ((dirtyFlags2 & 255) != 0) {
            if ((dirtyFlags2 & 193) != 0) {
                // The item width is held in avatarRes and later sets the root layout's width.
                LiveData avatarResData = viewModel2 != null ? viewModel2.getItemWidth() : null;
                updateLiveDataRegistration(0, avatarResData);
                if (avatarResData != null) {
                    avatarRes = (Integer) avatarResData.getValue();
                }
            }
            if ((dirtyFlags2 & 194) != 0) {
                LiveData titleData = viewModel2 != null ? viewModel2.getVideoTime() : null;
                updateLiveDataRegistration(1, titleData);
                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                }
                // 256 marks a non-null title and 512 a null one. Only the local copy gets these
                // bits, and they steer the divider choice below.
                titleIsNull = title == null;
                if ((dirtyFlags2 & 194) != 0) {
                    if (titleIsNull) {
                        dirtyFlags2 |= 512;
                    } else {
                        dirtyFlags2 |= 256;
                    }
                }
            }
            if ((dirtyFlags2 & 196) != 0) {
                LiveData avatarUrlData = viewModel2 != null ? viewModel2.getVideoImage() : null;
                updateLiveDataRegistration(2, avatarUrlData);
                if (avatarUrlData != null) {
                    avatarUrl = (String) avatarUrlData.getValue();
                }
            }
            if ((dirtyFlags2 & 200) != 0) {
                LiveData nameData = viewModel2 != null ? viewModel2.getVideoName() : null;
                updateLiveDataRegistration(3, nameData);
                if (nameData != null) {
                    name = (CharSequence) nameData.getValue();
                }
            }
            if ((dirtyFlags2 & 208) != 0) {
                LiveData subtitleData = viewModel2 != null ? viewModel2.getVideoText() : null;
                updateLiveDataRegistration(4, subtitleData);
                if (subtitleData != null) {
                    subtitle = (CharSequence) subtitleData.getValue();
                }
            }
            if ((dirtyFlags2 & 224) != 0) {
                LiveData phoneNumberData = viewModel2 != null ? viewModel2.getVideoAuthor() : null;
                updateLiveDataRegistration(5, phoneNumberData);
                if (phoneNumberData != null) {
                    phoneNumber = (CharSequence) phoneNumberData.getValue();
                }
            }
        }
        // The divider is hidden when the title is missing or empty.
        boolean gone = false;
        // With a title of "", bit 256 is set and the length is 0, so gone becomes true; with
        // "Intro" it stays false. A null title passes this test because bit 256 is missing, and is
        // caught by titleIsNull below.
        if (((dirtyFlags2 & 256) == 0 || (title != null && title.length() != 0))) {
            gone = false;
        } else {
            gone = true;
        }
        if ((dirtyFlags2 & 194) != 0) {
            if (titleIsNull) {
                gone = true;
            }

            if ((dirtyFlags2 & 194) != 0) {
                if (gone) {
                    dirtyFlags2 |= 2048;
                } else {
                    dirtyFlags2 |= 1024;
                }
            }
        }
        // 8 and 0 are the View.GONE and View.VISIBLE values that setVisibility expects.
        int gone2 = gone ? 8 : 0;
        if ((dirtyFlags2 & 196) != 0) {
            // The image is loaded by URL through the shared adapter, with a null URL passed on as
            // is.
            BindingAdapters.loadImage(avatar, avatarUrl);
        }
        if ((dirtyFlags2 & 193) != 0) {
            BindingAdapters.setLayoutWidth(rootLayout, avatarRes);
        }
        // 128 alone is the full-rebind bit, so the listener is attached only on the first pass and
        // after invalidateAll.
        if ((dirtyFlags2 & 128) != 0) {
            rootLayout.setOnClickListener(itemClickListener);
        }

        // Divider visibility and title text share the title mask, so they always change in the
        // same pass.
        if ((dirtyFlags2 & 194) != 0) {
            dividerView.setVisibility(gone2);
            TextViewBindingAdapter.setText(titleView, title);
        }
        if ((dirtyFlags2 & 208) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitle);
        }
        // nameText shows the value from getVideoName and phoneText the value from getVideoAuthor.
        if ((dirtyFlags2 & 200) != 0) {
            TextViewBindingAdapter.setText(nameText, name);
        }
        if ((dirtyFlags2 & 224) != 0) {
            TextViewBindingAdapter.setText(phoneText, phoneNumber);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from a change notice, setViewModel or invalidateAll until executeBindings
        // clears the bits.
        synchronized (this) {
            if (dirtyFlags != 0) {


                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwriting the bits is enough, since 0x80 already selects every property.
        synchronized (this) {
            // 0x80 is part of every binding mask, so all bindings run again.
            this.dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n sets bit 1 << n, with slot 6 being the model. Only fieldId 0 counts; any other id
        // returns false and leaves the bits alone.
        boolean z = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 1L;
                    }
                }
                return z;
            }
            case 1: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 2L;
                    }
                }
                return z;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4L;
                    }
                }
                return z;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 8L;
                    }
                }
                return z;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 16L;
                    }
                }
                return z;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 32L;
                    }
                }
                return z;
            }
            case 6: {
                FragmentFindSomeone.TeacherVideoViewModel item = (FragmentFindSomeone.TeacherVideoViewModel) object;
                if (fieldId != 0) {
                    z = false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 64L;
                    }
                }
                return z;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        // Only variable id 2, the model, is handled; any other id returns false.
        if (2 == variableId) {
            setViewModel((FragmentFindSomeone.TeacherVideoViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

}
