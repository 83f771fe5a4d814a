/*
 * Concrete data binding for a find-someone card. It maps the inflated views by index, watches a
 * TeacherArticleViewModel and eight of its LiveData values (seven content values and a footer
 * visibility flag), and copies their values into the card's views. setVariable and onFieldChange
 * only set bits in dirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits under the lock and re-reads only the values whose bits are set. A click on actionView
 * passes through a PositionClickListener to onItemClick, which calls openArticle on the current
 * view model.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.MaskImageView;

import app.ui.click.PositionClickListener;

public class FragmentFindSomeoneBindingImpl extends FindSomeoneCardBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the view_line id to index 9 of the array mapBindings fills; that entry is cast to View
     * and passed to the superclass as its last view.
     */
    public static final SparseIntArray sparseIndices;
    /**
     * Bit set of pending changes. Bits 0-8 each mark one observed source, and bit 9 (0x200) means
     * rebind everything. Bits 10-11 are set only on executeBindings' local copy. The initial -1 is
     * replaced by 512 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final View actionView;
    public final TextView statusView;
    /**
     * One listener object, built once in the constructor and attached to actionView whenever the
     * invalidate-all bit is processed.
     */
    public final View.OnClickListener clickListener;

    public FragmentFindSomeoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 10 slots, matching indices 0-9 used by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sparseIndices));
    }

    private FragmentFindSomeoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 local fields matches localFieldIds 0-8 handled in onFieldChange. The superclass
        // receives the views from slots 5, 2, 6, 4, 1 and 9.
        super(bindingComponent, root, 9, (CircleImageView) bindings[5], (MaskImageView) bindings[2],
                (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[1], (View) bindings[9]);
        // Tags are cleared only after mapBindings has already located every view, so the lookup is
        // unaffected.
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        // rootLayout, titleView, actionView and statusView come from slots 0, 3, 7 and 8 and are
        // declared in this class rather than the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[3];
        this.titleView.setTag(null);
        this.actionView = (View) bindings[7];
        this.actionView.setTag(null);
        this.statusView = (TextView) bindings[8];
        this.statusView.setTag(null);
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.infoView.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so the existing binding can be
        // found from the root view.
        root.setTag(R.id.dataBinding, this);
        // 1 is the callback id handed back to onItemClick
        clickListener = new PositionClickListener(this, 1);
        // Runs after clickListener is assigned. It sets only 0x200, and every mask tested in
        // executeBindings includes 0x200, so the first pass reads all values and attaches the
        // listener.
        invalidateAll();
    }

    static {
        sparseIndices = new SparseIntArray();
        sparseIndices.put(R.id.view_line, 9);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, the invalidate-all bit. Plain assignment drops other pending bits
            // because a full rebind covers them anyway.
            dirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including right after construction.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the only one accepted; any other id returns false and changes nothing.
        if (2 == variableId) {
            // Registers the new model as local field 7 before storing it, so its later property
            // changes reach onChangeFindHandler through onFieldChange case 7.
            updateRegistration(7, (FragmentFindSomeone.TeacherArticleViewModel) variable);
            findHandler = (FragmentFindSomeone.TeacherArticleViewModel) variable;
            synchronized (this) {
                // Every LiveData mask in executeBindings includes 0x80, so a new model makes all
                // eight values be fetched again from it.
                dirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void onItemClick(int position, View view) {
        // Reads the field once into a local so the null check and the call use the same instance.
        // With no model set, a click does nothing; position and view are not used.
        final FragmentFindSomeone.TeacherArticleViewModel model = this.findHandler;
        // findHandler != null
        final boolean javaLangObjectNull = (model != null);
        if (javaLangObjectNull) {


            model.openArticle();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration, and
        // each case sets its own dirty bit. For example, slot 3 (articleImage) sets 0x8, so the
        // next pass reloads only avatarView.
        switch (localFieldId) {
            case 0 :
                return onChangeLinkHandlerTitle((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeLinkHandlerStatus((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeLinkHandlerBadge((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeLinkHandlerAvatarUrl((MutableLiveData) object, fieldId);
            case 4 :
                return onChangeLinkHandlerSubtitle((MutableLiveData) object, fieldId);
            case 5 :
                return onChangeLinkHandlerName((MutableLiveData) object, fieldId);
            case 6 :
                return onChangeLinkHandlerInfo((MutableLiveData) object, fieldId);
            case 7 :
                return onChangeFindHandler((FragmentFindSomeone.TeacherArticleViewModel) object, fieldId);
            case 8 :
                return onChangeLinkHandlerVisible((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLinkHandlerTitle(MutableLiveData LinkHandlerTitle, int fieldId) {
        // fieldId 0 is the whole-object change notice. Any other fieldId returns false and sets no
        // bit, so it causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerStatus(MutableLiveData LinkHandlerStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerBadge(MutableLiveData LinkHandlerBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerAvatarUrl(MutableLiveData LinkHandlerAvatarUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerSubtitle(MutableLiveData LinkHandlerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerName(MutableLiveData LinkHandlerName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerInfo(MutableLiveData LinkHandlerInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFindHandler(FragmentFindSomeone.TeacherArticleViewModel findHandler, int fieldId) {
        // A whole-object change on the model sets 0x80, re-reading all eight LiveData references
        // just as setVariable does.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLinkHandlerVisible(MutableLiveData LinkHandlerVisible, int fieldId) {
        // Slot 8 rather than 7, because slot 7 is the view model itself; 0x100 is bit 8.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the pending bits in one synchronized step, so changes that arrive
        // while bindings run set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String linkHandlerBadgeGet = null;
        LiveData linkHandlerTitle = null;
        String linkHandlerAvatarUrlGet = null;
        LiveData linkHandlerVisible = null;
        LiveData linkHandlerName = null;
        LiveData linkHandlerStatus = null;
        LiveData linkHandlerSubtitle = null;
        boolean ifVisibleInt8 = false;
        LiveData linkHandlerInfo = null;
        int ifVisibleInt8_8 = 0;
        LiveData linkHandlerBadge = null;
        LiveData linkHandlerAvatarUrl = null;
        CharSequence linkHandlerNameGet = null;
        CharSequence linkHandlerNameGet_1 = null;
        CharSequence linkHandlerNameGet_2 = null;
        CharSequence linkHandlerNameGet_3 = null;
        CharSequence linkHandlerNameGet_4 = null;
        Boolean linkHandlerVisibleGet = null;
        // Local snapshot of the model, used for every read below.
        com.welvefen.ddstudy.android.fragments.FragmentFindSomeone.TeacherArticleViewModel findHandler = this.findHandler;

        // 0x3ff covers bits 0-9; with none set there is nothing to read.
        if ((dirtyFlags & 0x3ffL) != 0) {


                // 0x281 is title slot bit 0, model bit 7 and invalidate bit 9. Each following
                // block uses the same pattern with its own slot bit, so a change to one LiveData
                // re-reads only that value.
                if ((dirtyFlags & 0x281L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.articleName
                            linkHandlerTitle = findHandler.getArticleName();
                        }
                        // Called even when the LiveData is null, which drops the observer held on
                        // a previous model's LiveData in slot 0 when the model is cleared.
                        updateLiveDataRegistration(0, linkHandlerTitle);


                        // A null LiveData or null value leaves the text null. The cast requires
                        // the LiveData to hold CharSequence values.
                        if (linkHandlerTitle != null) {
                            // read findHandler.articleName.getValue()
                            linkHandlerNameGet = (CharSequence) linkHandlerTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x282L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.footerText
                            linkHandlerStatus = findHandler.getFooterText();
                        }
                        updateLiveDataRegistration(1, linkHandlerStatus);


                        if (linkHandlerStatus != null) {
                            // read findHandler.footerText.getValue()
                            linkHandlerNameGet_1 = (CharSequence) linkHandlerStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x284L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.videoImage
                            linkHandlerBadge = findHandler.getVideoImage();
                        }
                        // Slot 2 holds videoImage; its String value goes to loadImage for
                        // badgeView further down.
                        updateLiveDataRegistration(2, linkHandlerBadge);


                        if (linkHandlerBadge != null) {
                            // read findHandler.videoImage.getValue()
                            linkHandlerBadgeGet = (String) linkHandlerBadge.getValue();
                        }
                }
                if ((dirtyFlags & 0x288L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.articleImage
                            linkHandlerAvatarUrl = findHandler.getArticleImage();
                        }
                        updateLiveDataRegistration(3, linkHandlerAvatarUrl);


                        if (linkHandlerAvatarUrl != null) {
                            // read findHandler.articleImage.getValue()
                            linkHandlerAvatarUrlGet = (String) linkHandlerAvatarUrl.getValue();
                        }
                }
                if ((dirtyFlags & 0x290L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.articleText
                            linkHandlerSubtitle = findHandler.getArticleText();
                        }
                        updateLiveDataRegistration(4, linkHandlerSubtitle);


                        if (linkHandlerSubtitle != null) {
                            // read findHandler.articleText.getValue()
                            linkHandlerNameGet_2 = (CharSequence) linkHandlerSubtitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x2a0L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.articleAuthor
                            linkHandlerName = findHandler.getArticleAuthor();
                        }
                        updateLiveDataRegistration(5, linkHandlerName);


                        if (linkHandlerName != null) {
                            // read findHandler.articleAuthor.getValue()
                            linkHandlerNameGet_3 = (CharSequence) linkHandlerName.getValue();
                        }
                }
                if ((dirtyFlags & 0x2c0L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.videoTime
                            linkHandlerInfo = findHandler.getVideoTime();
                        }
                        updateLiveDataRegistration(6, linkHandlerInfo);


                        if (linkHandlerInfo != null) {
                            // read findHandler.videoTime.getValue()
                            linkHandlerNameGet_4 = (CharSequence) linkHandlerInfo.getValue();
                        }
                }
                // 0x380 means showFooter changed (0x100), the model changed (0x80) or a full
                // rebind (0x200).
                if ((dirtyFlags & 0x380L) != 0) {


                        if (findHandler != null) {
                            // read findHandler.showFooter
                            linkHandlerVisible = findHandler.getShowFooter();
                        }
                        updateLiveDataRegistration(8, linkHandlerVisible);


                        if (linkHandlerVisible != null) {
                            // read findHandler.showFooter.getValue()
                            linkHandlerVisibleGet = (Boolean) linkHandlerVisible.getValue();
                        }


                        // safeUnbox turns a null Boolean into false. So true gives VISIBLE, while
                        // false, null or no model gives GONE for statusView.
                        ifVisibleInt8 = safeUnbox(linkHandlerVisibleGet);
                    if((dirtyFlags & 0x380L) != 0) {
                            if(ifVisibleInt8) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                    }


                        // visible ? VISIBLE : GONE
                        ifVisibleInt8_8 = ifVisibleInt8 ? View.VISIBLE : View.GONE;
                }
        }
        // All reads finish before any view is touched, and each view updates only if its mask
        // matches. For example, a change to videoTime alone (0x40) matches only 0x2c0 and updates
        // infoView only.
        if ((dirtyFlags & 0x288L) != 0) {
            // articleImage feeds avatarView through loadAvatar.
            BindingAdapters.loadAvatar(this.avatarView, linkHandlerAvatarUrlGet);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            BindingAdapters.loadImage(this.badgeView, linkHandlerBadgeGet);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            // articleName goes to titleView; nameView receives articleAuthor below.
            TextViewBindingAdapter.setText(this.titleView, linkHandlerNameGet);
        }
        // Only a full invalidation attaches the listener; it is the same object every time.
        if ((dirtyFlags & 0x200L) != 0) {
            this.actionView.setOnClickListener(clickListener);
        }
        // statusView takes its text from footerText (bit 1) and its visibility from showFooter
        // (bit 8); the two update independently.
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, linkHandlerNameGet_1);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            this.statusView.setVisibility(ifVisibleInt8_8);
        }
        // nameView, subtitleView and infoView show articleAuthor, articleText and videoTime
        // respectively.
        if ((dirtyFlags & 0x2a0L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, linkHandlerNameGet_3);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, linkHandlerNameGet_2);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, linkHandlerNameGet_4);
        }
    }
    /* flag mapping
        flag 0 (0x1L): findHandler.title
        flag 1 (0x2L): findHandler.status
        flag 2 (0x4L): findHandler.badge
        flag 3 (0x8L): findHandler.avatarUrl
        flag 4 (0x10L): findHandler.subtitle
        flag 5 (0x20L): findHandler.name
        flag 6 (0x40L): findHandler.info
        flag 7 (0x80L): findHandler
        flag 8 (0x100L): findHandler.visible
        flag 9 (0x200L): invalidate all
        flag 10 (0x400L): findHandler.visible.getValue() ? VISIBLE : GONE
        flag 11 (0x800L): findHandler.visible.getValue() ? VISIBLE : GONE
    flag mapping end*/
}
