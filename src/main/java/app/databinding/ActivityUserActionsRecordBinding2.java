/*
 * Binds one user-action record row to a RecordItemViewModel. Each of the handler's twelve
 * observable fields sets one bit in mDirtyFlags when it changes and asks for a rebind.
 * executeBindings then takes a snapshot of the flags and clears them, reads only the fields whose
 * bits are set, and derives visibilities, colors, line limits and image URLs from the image count
 * and the record type before writing them to the views. Three PositionClickListener instances send
 * clicks on the root, the container and the button text through onItemClick to the handler. Until
 * setHandler runs, every value read falls back to null or zero.
 */
package app.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import support.binding.BindingAdapters;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ObservableList;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.android.activity.ActivityUserActionsRecord;

public class ActivityUserActionsRecordBinding2 extends UserActionsRecordBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the cl_content id to slot 18 so that mapBindings can put that view, which carries no
     * binding tag, into the bindings array; slot 18 then becomes the first view handed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.welvefen.ddstudy.R.id.cl_content, 18);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout2;
    /**
     * Slot 15; shows the handler's text, and its line limit and color depend on the record type.
     */
    public final android.widget.TextView contentText;
    public final android.widget.TextView subtitleText;
    /**
     * Slot 3; shows the month and shares dateVisibility with dateText.
     */
    public final android.widget.TextView timeText3;
    /**
     * Slot 5; visible only when the image list holds exactly one entry, and then it loads that
     * entry.
     */
    public final android.widget.ImageView iconView;
    // listeners
    public final android.view.View.OnClickListener thirdClickListener;
    /**
     * Position 1 is attached to rootLayout, position 2 (secondClickListener) to container, and
     * position 3 (thirdClickListener) to timeText.
     */
    public final android.view.View.OnClickListener firstClickListener;
    public final android.view.View.OnClickListener secondClickListener;

    /**
     * mapBindings fills a 19-slot array (indices 0 to 18) from the tagged views under root, plus
     * the views listed in sViewsWithIds.
     */
    public ActivityUserActionsRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private ActivityUserActionsRecordBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, ids 0 to 11 as handled in onFieldChange; the casts
        // must match the view types at each slot index.
        super(bindingComponent, root, 12
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.Space) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing each tag removes the layout binding tag that mapBindings used to find the view,
        // so the tag no longer holds that marker.
        this.rootLayout.setTag(null);
        this.iconFirst.setTag(null);
        this.iconSecond.setTag(null);
        this.iconThird.setTag(null);
        this.iconFourth.setTag(null);
        this.iconFifth.setTag(null);
        this.rootLayout2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.contentText = (android.widget.TextView) bindings[15];
        this.contentText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[17];
        this.subtitleText.setTag(null);
        this.timeText3 = (android.widget.TextView) bindings[3];
        this.timeText3.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[5];
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.spacer.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.nameText.setTag(null);
        this.typeText.setTag(null);
        this.statusText.setTag(null);
        // Stores this binding on the root under the dataBinding id so it can be looked up from the
        // view later.
        root.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);
        // listeners
        thirdClickListener = new PositionClickListener(this, 3);
        firstClickListener = new PositionClickListener(this, 1);
        secondClickListener = new PositionClickListener(this, 2);
        // Sets bit 0x2000. Every field mask (0x3001, 0x3002 and so on) contains that bit, so the
        // first pass reads all fields and also attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x2000 alone selects every section of
                // executeBindings, and this replaces the all-ones starting value of the field.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Variable id 2 is the handler. Any other id returns false so the caller knows the
            // variable was not taken. A value of the wrong type throws ClassCastException at the
            // cast.
            if (2 == variableId) {
                setHandler((ActivityUserActionsRecord.RecordItemViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(ActivityUserActionsRecord.RecordItemViewModel Handler) {
        // Bit 0x1000 is inside every field mask, so the next pass re-reads all twelve fields from
        // the new handler and re-registers each observer slot against its LiveData or list.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or updateRegistration in
        // executeBindings; slot n maps to bit 1<<n (slot 11 gives 0x800). Returning true asks for
        // a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return handlerSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return handlerImages((androidx.databinding.ObservableList<java.lang.String>) object, fieldId);
            case 2 :
                return handlerDateVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return handlerDate((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return handlerTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return handlerThumb((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return handlerYear((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return handlerMonth((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 8 :
                return handlerText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 9 :
                return handlerTopVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 10 :
                return handlerButtonText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 11 :
                return handlerType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each per-field method follows this pattern: only fieldId 0 sets the field's own bit (here
     * 0x1, subtitle) under the lock and returns true; any other fieldId returns false and triggers
     * no rebind.
     */
    private boolean handlerSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 recomputes the image count, so a list change refreshes all five image views at once.
     */
    private boolean handlerImages(androidx.databinding.ObservableList<java.lang.String> HandlerImages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the visibility of both timeText3 and dateText.
     */
    private boolean handlerDateVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> HandlerDateVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean handlerDate(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean handlerTitle(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 only reloads the fifth icon; that icon's visibility comes from the type section.
     */
    private boolean handlerThumb(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerThumb, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean handlerYear(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean handlerMonth(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean handlerText(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean handlerTopVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> HandlerTopVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 sets both the text and the visibility of timeText.
     */
    private boolean handlerButtonText(androidx.lifecycle.MutableLiveData<java.lang.String> HandlerButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 is the record type, which feeds most derived visibilities, both colors and the
     * line limit.
     */
    private boolean handlerType(androidx.lifecycle.MutableLiveData<java.lang.Integer> HandlerType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // mDirtyFlags is copied and cleared under the lock, so a change that arrives during this
        // pass sets a new bit and causes another pass instead of being lost. The branch bits above
        // 0x3fff are set only on this local copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps one handler for the whole pass even if setHandler runs at the same
        // time.
        ActivityUserActionsRecord.RecordItemViewModel handler = this.handler;
        // These defaults stand when a section is skipped; the write blocks further down use the
        // same masks, so skipped values are never pushed to the views.
        CharSequence subtitle = null;
        int subtitleVisibility = 0;
        ObservableList<String> images = null;
        boolean hasFourImages = false;
        boolean hasThreeImages = false;
        boolean hasOneImage = false;
        boolean hasManyImages = false;
        boolean hasTwoImages = false;
        int firstImageVisibility = 0;
        int secondImageVisibility = 0;
        int thirdImageVisibility = 0;
        int fourthImageVisibility = 0;
        int singleImageVisibility = 0;
        int dateVisibility = 0;
        CharSequence date = null;
        CharSequence title = null;
        String thumb = null;
        CharSequence year = null;
        CharSequence month = null;
        CharSequence text = null;
        int topVisibility = 0;
        String buttonText = null;
        int buttonVisibility = 0;
        int type = 0;
        boolean isTypeThree = false;
        boolean isTypeOne = false;
        int rootVisibility = 0;
        int containerVisibility = 0;
        int containerColor = 0;
        int typeTwoVisibility = 0;

        // 0x3fff is the union of the twelve field bits (0x1 to 0x800), the handler bit 0x1000 and
        // the invalidate bit 0x2000.
        if ((dirtyFlags & 0x3fffL) != 0) {

            if ((dirtyFlags & 0x3001L) != 0) {
                LiveData subtitleData = handler != null ? handler.getSubtitle() : null;
                // Registering slot 0 with the current LiveData makes it the source of later
                // onFieldChange calls for the subtitle.
                updateLiveDataRegistration(0, subtitleData);
                if (subtitleData != null) {
                    subtitle = (CharSequence) subtitleData.getValue();
                }
                boolean hasSubtitle = subtitle != null;
                if ((dirtyFlags & 0x3001L) != 0) {
                    dirtyFlags |= hasSubtitle ? 0x20000000000000L : 0x10000000000000L;
                }
                // A null subtitle hides subtitleText; an empty string keeps it visible.
                subtitleVisibility = hasSubtitle ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x3002L) != 0) {
                images = handler != null ? handler.getImages() : null;
                updateRegistration(1, images);
                // Example: with 3 images, hasThree, hasTwo and hasMany are true and hasFour and
                // hasOne are false, so icons one to three show and the fourth icon and iconView
                // are GONE. A null or empty list gives 0, so all five are GONE.
                int imageCount = images != null ? images.size() : 0;
                hasFourImages = imageCount >= 4;
                hasThreeImages = imageCount >= 3;
                hasOneImage = imageCount == 1;
                hasManyImages = imageCount > 1;
                hasTwoImages = imageCount >= 2;
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (hasFourImages) {
                        dirtyFlags |= 0x2000000000L | 0x2000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000L | 0x1000000000000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (hasThreeImages) {
                        dirtyFlags |= 0x8000000000L | 0x20000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L | 0x10000000000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (hasOneImage) {
                        dirtyFlags |= 0x80000000000000L | 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x40000000000000L | 0x100000000000000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (hasManyImages) {
                        dirtyFlags |= 0x20000L | 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x10000L | 0x100000000000L;
                    }
                }
                if ((dirtyFlags & 0x3002L) != 0) {
                    if (hasTwoImages) {
                        dirtyFlags |= 0x80000L | 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x40000L | 0x4000000000000L;
                    }
                }
                fourthImageVisibility = hasFourImages ? View.VISIBLE : View.GONE;
                thirdImageVisibility = hasThreeImages ? View.VISIBLE : View.GONE;
                singleImageVisibility = hasOneImage ? View.VISIBLE : View.GONE;
                firstImageVisibility = hasManyImages ? View.VISIBLE : View.GONE;
                secondImageVisibility = hasTwoImages ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x3004L) != 0) {
                LiveData dateVisibilityData = handler != null ? handler.getDateVisibility() : null;
                updateLiveDataRegistration(2, dateVisibilityData);
                // safeUnbox turns a missing Integer into 0, which equals View.VISIBLE, so a null
                // value leaves the date views shown.
                dateVisibility = safeUnbox(dateVisibilityData != null ? (Integer) dateVisibilityData.getValue() : null);
            }

            if ((dirtyFlags & 0x3008L) != 0) {
                LiveData dateData = handler != null ? handler.getDate() : null;
                updateLiveDataRegistration(3, dateData);
                if (dateData != null) {
                    date = (CharSequence) dateData.getValue();
                }
            }

            if ((dirtyFlags & 0x3010L) != 0) {
                LiveData titleData = handler != null ? handler.getTitle() : null;
                updateLiveDataRegistration(4, titleData);
                if (titleData != null) {
                    title = (CharSequence) titleData.getValue();
                }
            }

            if ((dirtyFlags & 0x3020L) != 0) {
                LiveData thumbData = handler != null ? handler.getThumb() : null;
                updateLiveDataRegistration(5, thumbData);
                if (thumbData != null) {
                    thumb = (String) thumbData.getValue();
                }
            }

            if ((dirtyFlags & 0x3040L) != 0) {
                LiveData yearData = handler != null ? handler.getYear() : null;
                updateLiveDataRegistration(6, yearData);
                if (yearData != null) {
                    year = (CharSequence) yearData.getValue();
                }
            }

            if ((dirtyFlags & 0x3080L) != 0) {
                LiveData monthData = handler != null ? handler.getMonth() : null;
                updateLiveDataRegistration(7, monthData);
                if (monthData != null) {
                    month = (CharSequence) monthData.getValue();
                }
            }

            if ((dirtyFlags & 0x3100L) != 0) {
                LiveData textData = handler != null ? handler.getText() : null;
                updateLiveDataRegistration(8, textData);
                if (textData != null) {
                    text = (CharSequence) textData.getValue();
                }
            }

            if ((dirtyFlags & 0x3200L) != 0) {
                LiveData topVisibilityData = handler != null ? handler.getTopVisibility() : null;
                updateLiveDataRegistration(9, topVisibilityData);
                // As with dateVisibility, a null value unboxes to 0 (View.VISIBLE) and statusText
                // stays shown.
                topVisibility = safeUnbox(topVisibilityData != null ? (Integer) topVisibilityData.getValue() : null);
            }

            if ((dirtyFlags & 0x3400L) != 0) {
                LiveData buttonTextData = handler != null ? handler.getButtonText() : null;
                updateLiveDataRegistration(10, buttonTextData);
                if (buttonTextData != null) {
                    buttonText = (String) buttonTextData.getValue();
                }
                // Only null hides the button; an empty string still shows timeText.
                boolean noButtonText = buttonText == null;
                if ((dirtyFlags & 0x3400L) != 0) {
                    dirtyFlags |= noButtonText ? 0x200000L : 0x100000L;
                }
                buttonVisibility = noButtonText ? View.GONE : View.VISIBLE;
            }

            if ((dirtyFlags & 0x3800L) != 0) {
                LiveData typeData = handler != null ? handler.getType() : null;
                updateLiveDataRegistration(11, typeData);
                // Worked cases: type 0 gives a visible root and a GONE container. Type 1 gives a
                // visible root and a white, visible container. Type 2 hides the root, shows a gray
                // container and shows nameText. Types 3 and 4 show typeText. A null type unboxes
                // to 0.
                type = safeUnbox(typeData != null ? (Integer) typeData.getValue() : null);
                isTypeThree = type == 3;
                boolean typeAtMostOne = type <= 1;
                boolean typeNotZero = type != 0;
                isTypeOne = type == 1;
                boolean isTypeTwo = type == 2;
                if ((dirtyFlags & 0x3800L) != 0) {
                    dirtyFlags |= isTypeThree ? 0x80000000000L : 0x40000000000L;
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    dirtyFlags |= typeAtMostOne ? 0x800000L : 0x400000L;
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    dirtyFlags |= typeNotZero ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    if (isTypeOne) {
                        dirtyFlags |= 0x2000000L | 0x20000000L;
                    } else {
                        dirtyFlags |= 0x1000000L | 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0x3800L) != 0) {
                    dirtyFlags |= isTypeTwo ? 0x200000000L : 0x100000000L;
                }
                rootVisibility = typeAtMostOne ? View.VISIBLE : View.GONE;
                containerVisibility = typeNotZero ? View.VISIBLE : View.GONE;
                // The container's background color is white only for type 1; every other type gets
                // the gray resource.
                containerColor = getColorFromResource(this.container,
                        isTypeOne ? com.welvefen.ddstudy.R.color.white : com.welvefen.ddstudy.R.color.gray_f4f4f5);
                typeTwoVisibility = isTypeTwo ? View.VISIBLE : View.GONE;
            }
        }

        // Bit 0x1000000 is set only when the type section ran and the type was not 1, so this
        // catches type 5; type 1 is added at the check below. If the type section did not run, the
        // bit is clear, the value stays false and the type write block is skipped as well.
        boolean isTypeOneOrFive = (dirtyFlags & 0x1000000L) != 0 && type == 5;
        // Each image is fetched only when its count branch set the guard bit. Three or more sets
        // 0x20000000000 (third image); four or more sets 0x2000000000 (fourth). One image or more
        // than one sets a part of 0x200000000020000 (first). Two or more sets 0x80000 (second).
        String thirdImage = (dirtyFlags & 0x20000000000L) != 0 && images != null ? getFromList(images, 2) : null;
        String fourthImage = (dirtyFlags & 0x2000000000L) != 0 && images != null ? getFromList(images, 3) : null;
        String firstImage = (dirtyFlags & 0x200000000020000L) != 0 && images != null ? getFromList(images, 0) : null;
        // Bit 0x40000000000 means the type is not 3, so this catches type 4; type 3 is added
        // below.
        boolean isTypeThreeOrFour = (dirtyFlags & 0x40000000000L) != 0 && type == 4;
        String secondImage = (dirtyFlags & 0x80000L) != 0 && images != null ? getFromList(images, 1) : null;
        String firstIconUrl = null;
        String secondIconUrl = null;
        String thirdIconUrl = null;
        String fourthIconUrl = null;
        String singleIconUrl = null;
        // A hidden icon gets a null URL. Example with one image: singleIconUrl is images[0] and
        // firstIconUrl is null, because hasManyImages is false.
        if ((dirtyFlags & 0x3002L) != 0) {
            secondIconUrl = hasTwoImages ? secondImage : null;
            fourthIconUrl = hasFourImages ? fourthImage : null;
            singleIconUrl = hasOneImage ? firstImage : null;
            firstIconUrl = hasManyImages ? firstImage : null;
            thirdIconUrl = hasThreeImages ? thirdImage : null;
        }

        int maxLines = 0;
        int fifthIconVisibility = 0;
        int contentColor = 0;
        int typeThreeOrFourVisibility = 0;
        if ((dirtyFlags & 0x3800L) != 0) {
            if (isTypeOne) {
                isTypeOneOrFive = true;
            }
            if (isTypeThree) {
                isTypeThreeOrFour = true;
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                if (isTypeOneOrFive) {
                    dirtyFlags |= 0x8000000L | 0x80000000L | 0x800000000000L;
                } else {
                    dirtyFlags |= 0x4000000L | 0x40000000L | 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x3800L) != 0) {
                dirtyFlags |= isTypeThreeOrFour ? 0x800000000L : 0x400000000L;
            }
            // For types 1 and 5 the content text shows up to 4 lines in dark blue and the fifth
            // icon and spacer are GONE. Every other type gets 2 lines in gray with both views
            // shown.
            maxLines = isTypeOneOrFive ? 4 : 2;
            fifthIconVisibility = isTypeOneOrFive ? View.GONE : View.VISIBLE;
            contentColor = getColorFromResource(this.contentText,
                    isTypeOneOrFive ? com.welvefen.ddstudy.R.color.dark_blue_263035 : com.welvefen.ddstudy.R.color.gray_888d8f);
            typeThreeOrFourVisibility = isTypeThreeOrFour ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3800L) != 0) {
            // These views are written only when the type or handler changed or after
            // invalidateAll.
            this.rootLayout.setVisibility(rootVisibility);
            this.iconFifth.setVisibility(fifthIconVisibility);
            this.contentText.setMaxLines(maxLines);
            this.contentText.setTextColor(contentColor);
            BindingAdapters.setBackgroundColor(this.container, containerColor);
            this.container.setVisibility(containerVisibility);
            // The spacer follows the fifth icon's visibility, so the two appear and disappear
            // together.
            this.spacer.setVisibility(fifthIconVisibility);
            this.nameText.setVisibility(typeTwoVisibility);
            this.typeText.setVisibility(typeThreeOrFourVisibility);
        }
        // Bit 0x2000 comes only from invalidateAll, so the listeners are attached on the first
        // pass and after each later invalidateAll, not on every field change.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.rootLayout.setOnClickListener(firstClickListener);
            this.container.setOnClickListener(secondClickListener);
            this.timeText.setOnClickListener(thirdClickListener);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            // Visibility and URL are written together for each icon, so a hidden icon is also
            // handed a null URL.
            this.iconFirst.setVisibility(firstImageVisibility);
            BindingAdapters.loadImage(this.iconFirst, firstIconUrl);
            this.iconSecond.setVisibility(secondImageVisibility);
            BindingAdapters.loadImage(this.iconSecond, secondIconUrl);
            this.iconThird.setVisibility(thirdImageVisibility);
            BindingAdapters.loadImage(this.iconThird, thirdIconUrl);
            this.iconFourth.setVisibility(fourthImageVisibility);
            BindingAdapters.loadImage(this.iconFourth, fourthIconUrl);
            this.iconView.setVisibility(singleImageVisibility);
            BindingAdapters.loadImage(this.iconView, singleIconUrl);
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            BindingAdapters.loadImage(this.iconFifth, thumb);
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, text);
        }
        if ((dirtyFlags & 0x3001L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle);
            this.subtitleText.setVisibility(subtitleVisibility);
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            TextViewBindingAdapter.setText(this.timeText3, month);
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            // timeText3 (month) and dateText share one visibility value.
            this.timeText3.setVisibility(dateVisibility);
            this.dateText.setVisibility(dateVisibility);
        }
        if ((dirtyFlags & 0x3008L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, date);
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            // timeText serves as the button: it shows buttonText and is hidden when that text is
            // null.
            TextViewBindingAdapter.setText(this.timeText, buttonText);
            this.timeText.setVisibility(buttonVisibility);
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            // Both views get the title; which one is visible depends on the type (nameText for
            // type 2, typeText for types 3 and 4).
            TextViewBindingAdapter.setText(this.nameText, title);
            TextViewBindingAdapter.setText(this.typeText, title);
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            // statusText shows the year, while its visibility comes from topVisibility under bit
            // 0x200.
            TextViewBindingAdapter.setText(this.statusText, year);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            this.statusText.setVisibility(topVisibility);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int position, android.view.View val) {
        // All three positions call onButtonClicked with the clicked view's id, so the handler
        // tells the views apart by id, not by position. A click is ignored if the handler or the
        // view is null.
        switch(position) {
            case 1: {
                ActivityUserActionsRecord.RecordItemViewModel handler = this.handler;
                if (handler != null && val != null) {
                    handler.onButtonClicked(val.getId());
                }
                break;
            }
            case 2: {
                ActivityUserActionsRecord.RecordItemViewModel handler = this.handler;
                if (handler != null && val != null) {
                    handler.onButtonClicked(val.getId());
                }
                break;
            }
            case 3: {
                ActivityUserActionsRecord.RecordItemViewModel handler = this.handler;
                if (handler != null && val != null) {
                    handler.onButtonClicked(val.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
