/*
 * Binds one list row to a TextFieldsViewModel whose four LiveData strings fill two texts, an image
 * and an avatar, and attaches a click listener to the row's root layout. Slots 0-4 of dirtyFlags
 * track first, second, the model itself, third and fourth, and bit 5 forces a full rebind.
 * onFieldChange and setVariable set bits under the lock, and executeBindings snapshots and clears
 * them, then re-reads, re-registers and writes only the affected parts. Setting the model (bit 2)
 * or invalidating (bit 5) refreshes everything, because both bits are in every section mask.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.forward.TextFieldsViewModel;
import app.ui.click.PositionClickListener;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.view.CircleImageView;

public class UserItemBinding extends CircleAvatarBinding implements PositionClickListener.ClickHandler {

    /**
     * rootLayout (index 0) receives the click listener; titleView (index 4) shows first, while the
     * superclass's titleText shows second.
     */
    public final RelativeLayout rootLayout;
    public final TextView titleView;
    public final View.OnClickListener clickListener;

    // Bits 0-4 follow the observed fields, bit 5 forces a full rebind.
    public long dirtyFlags = -1;

    public UserItemBinding(DataBindingComponent bindCom, View root) {
        // Five views and no id-only views, so no id map is passed.
        this(bindCom, root, ViewDataBinding.mapBindings(bindCom, root, 5, null, null));
    }

    private UserItemBinding(DataBindingComponent bindCom, View root, Object[] bindings) {
        // 5 is the number of observable slots, matching localFieldId 0-4; bindings indices 1-3 go
        // to the superclass.
        super(bindCom, root, 5, (ImageView) bindings[2], (CircleImageView) bindings[3], (TextView) bindings[1]);
        ((CircleAvatarBinding) this).iconImage.setTag((Object) null);
        ((CircleAvatarBinding) this).avatarImage.setTag((Object) null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleView = (TextView) bindings[4];
        this.titleView.setTag((Object) null);
        ((CircleAvatarBinding) this).titleText.setTag((Object) null);
        // Lets code holding only the root view get this binding back.
        root.setTag(R.id.dataBinding, this);
        this.clickListener = new PositionClickListener((PositionClickListener.ClickHandler) this, 1);
        // Sets bit 5 so the first pass fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z = false;
            if (this.dirtyFlags != 0) {
                z = true;
            }
            return z;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is bit 5 alone; it replaces pending bits because every section mask in
            // executeBindings contains it.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Same rule for slots 0-4: fieldId 0 sets bit 1 << localFieldId and returns true; any
        // other fieldId or slot returns false. E.g. slot 3 (third, the image) sets 8.
        if (!(localFieldId == 0)) {
            if (!(localFieldId == 1)) {
                if (!(localFieldId == 2)) {
                    if (!(localFieldId == 3)) {
                        if (localFieldId != 4) {
                            return false;
                        }
                        if (fieldId != 0) {
                            return false;
                        } else {
                            synchronized (this) {
                                this.dirtyFlags |= 16;
                            }
                            return true;
                        }
                    } else if (fieldId != 0) {
                        return false;
                    } else {
                        synchronized (this) {
                            this.dirtyFlags |= 8;
                        }
                        return true;
                    }
                } else if (fieldId != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        this.dirtyFlags |= 4;
                    }
                    return true;
                }
            } else if (fieldId != 0) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            }
        } else if (fieldId != 0) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; the cast throws ClassCastException for another type.
        if (2 != variableId) {
            return false;
        }
        // Registers the model in slot 2, matching bit 4 set below; that bit is in every section
        // mask, so all four LiveData are re-read.
        updateRegistration(2, (TextFieldsViewModel) variable);
        this.item = (TextFieldsViewModel) variable;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        String titleValue;
        String subtitleValue;
        String imageUrl;
        String avatarUrl = null;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive during the pass for
            // the next pass.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextFieldsViewModel textFieldsViewModel2 = this.item;
        // 63 covers bits 0-5; the masks are 37 for first, 38 for second, 44 for third and 52 for
        // fourth, each including bit 2 (model) and bit 5 (full rebind).
        if ((63 & dirtyFlags2) != 0) {
            if ((dirtyFlags2 & 37) != 0) {
                LiveData<String> text1;
                if (textFieldsViewModel2 != null) {
                    text1 = textFieldsViewModel2.first;
                } else {
                    text1 = null;
                }
                // Re-registers slot 0 with the current model's LiveData, or drops the observer
                // when the model is null.
                updateLiveDataRegistration(0, text1);
                if (text1 != null) {
                    titleValue = text1.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags2 & 38) != 0) {
                LiveData<String> text2;
                if (textFieldsViewModel2 != null) {
                    text2 = textFieldsViewModel2.second;
                } else {
                    text2 = null;
                }
                updateLiveDataRegistration(1, text2);
                if (text2 != null) {
                    subtitleValue = text2.getValue();
                } else {
                    subtitleValue = null;
                }
            } else {
                subtitleValue = null;
            }
            if ((dirtyFlags2 & 44) != 0) {
                LiveData<String> image;
                if (textFieldsViewModel2 != null) {
                    image = textFieldsViewModel2.third;
                } else {
                    image = null;
                }
                updateLiveDataRegistration(3, image);
                if (image != null) {
                    imageUrl = image.getValue();
                } else {
                    imageUrl = null;
                }
            } else {
                imageUrl = null;
            }
            if ((dirtyFlags2 & 52) != 0) {
                LiveData<String> avatar;
                if (textFieldsViewModel2 != null) {
                    avatar = textFieldsViewModel2.fourth;
                } else {
                    avatar = null;
                }
                updateLiveDataRegistration(4, avatar);
                if (avatar != null) {
                    avatarUrl = avatar.getValue();
                }
            }
        } else {
            // With no bit set, no write below runs, so these nulls never reach a view.
            avatarUrl = null;
            titleValue = null;
            subtitleValue = null;
            imageUrl = null;
        }
        if ((dirtyFlags2 & 44) != 0) {
            // loadImage and loadAvatar receive null when the model or its LiveData is null.
            BindingAdapters.loadImage(super.iconImage, imageUrl);
        }
        if ((52 & dirtyFlags2) != 0) {
            BindingAdapters.loadAvatar(super.avatarImage, avatarUrl);
        }
        // Bit 5 alone: the listener is fixed, so it is set only on a full rebind.
        if ((dirtyFlags2 & 32) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags2 & 37) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleValue);
        }
        if ((dirtyFlags2 & 38) != 0) {
            // The superclass's titleText shows second, not first.
            TextViewBindingAdapter.setText(super.titleText, subtitleValue);
        }
    }

    @Override
    public final void onItemClick(int position, View v) {
        TextFieldsViewModel textFieldsViewModel = this.item;
        // Nothing runs unless both the bound model and the clicked view are non-null.
        if (textFieldsViewModel != null && v != null) {
            int id = v.getId();
            int id2 = v.getId();
            textFieldsViewModel.getClass();
        }
    }
}
