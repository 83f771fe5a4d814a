/*
 * Binds a group introduction screen's views to a GroupViewModel. The constructor pulls the
 * inflated views out of a mapped bindings array, setVariable stores the model, and executeBindings
 * copies the model's LiveData and observable-list values into text, visibility, color, background
 * and avatar-loading calls. Change tracking runs through dirtyFlags: onFieldChange, setVariable
 * and invalidateAll set bits under this object's lock, and executeBindings takes and clears them,
 * then writes only to views whose masks overlap the bits it took. The first five memberInfo
 * entries fill five fixed avatar and name slots, and each slot is read only when the list is long
 * enough. Clicks on three views reach the model through onItemClick, and the included header
 * binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.android.activity.ActivityGroupIntroduction;
import com.welvefen.ddstudy.view.CircleImageView;
import com.welvefen.ddstudy.view.VerticalNestedScrollView;

/**
 * Receives the views declared on GroupIntroductionBinding (toolbarLayout, memberList,
 * categoryButton, nameText and the rest) through the super constructor call and declares the
 * remaining views itself. It also serves as the ClickHandler for its own three
 * PositionClickListener instances, so clicks come back to onItemClick on this object.
 */
public class ActivityGroupIntroductionBinding
        extends GroupIntroductionBinding
        implements PositionClickListener.ClickHandler
{
    /**
     * Describes the single included layout: the header_common_databinding layout, included under
     * root slot 0, has its binding placed in slot 26 of the 35-entry bindings array. It is filled
     * once in the static block and then only read by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Views that take part only by id, with no binding expression of their own. Each id is mapped
     * to a bindings slot from 27 to 34 so that mapBindings can place the view where the private
     * constructor expects to find it.
     */
    public static final SparseIntArray viewsWithIds;
    // Bits 0-30 track observed fields, bit 31 the view model and bit 32 a full rebind;
    // the higher bits and dirtyFlagsExt record the outcome of branches.
    public long dirtyFlags = 0xFFFFFFFFFFFFFFFFL;
    /**
     * Overflow word for branch outcomes. Bit 0 means the second member's avatar must be read, bit
     * 2 means the first member's name is shown, and bit 1 means it is not. Like dirtyFlags it
     * starts as all ones, but the constructor's invalidateAll resets it to 0 before any bind runs.
     */
    public long dirtyFlagsExt = 0xFFFFFFFFFFFFFFFFL;

    /**
     * Taken from bindings slot 0. Only its tag is cleared; no binding expression in
     * executeBindings writes to it.
     */
    public final RelativeLayout rootLayout;

    /**
     * Gets the model's group id LiveData value through BindingAdapters.loadAvatar. It is refreshed
     * whenever bit 28 (that LiveData), bit 31 (the model) or bit 32 (a full rebind) is dirty.
     */
    public final CircleImageView avatarImage;

    /**
     * The five numbered avatar and name pairs show memberInfo indexes 0 to 4 in order: pair 2
     * shows index 1, and so on. When the list is too short for a pair, null is passed to both
     * loadAvatar and setText, so the pair is cleared rather than keeping an older member.
     */
    public final CircleImageView memberAvatar2;

    public final TextView memberName2;

    public final CircleImageView memberAvatar3;

    public final TextView memberName3;

    public final CircleImageView memberAvatar4;

    public final TextView memberName4;

    public final CircleImageView memberAvatar5;

    public final TextView memberName5;

    /**
     * Shows the model's tags text, which is registered under local id 27.
     */
    public final TextView tagsText;

    /**
     * Shows the model's intro text, which is registered under local id 9.
     */
    public final TextView introText;

    /**
     * Uses the same visibility as membersCountText. Both are GONE while the members-count LiveData
     * value is null and VISIBLE for any non-null value, including an empty one.
     */
    public final ImageView membersCountIcon;

    /**
     * First slot: it shows memberInfo index 0 only while the list has at least one entry. The
     * avatar decision is held in flags bit 54 and the name decision in dirtyFlagsExt bit 2.
     */
    public final CircleImageView memberAvatar1;

    public final TextView memberName1;

    /**
     * These listeners are created once and attached only on a full rebind. Id 1 goes on
     * memberEntryLayout, id 2 on noticeText and id 3 on categoryButton.
     */
    public final View.OnClickListener onClickListener1;

    public final View.OnClickListener onClickListener2;

    public final View.OnClickListener onClickListener3;

    static
    {
        // The 35 slots are used as follows: slots 0 to 25 hold tagged views, slot 26 holds the
        // included header, and slots 27 to 34 hold views found by id.
        includes = new ViewDataBinding.IncludedLayouts(35);
        // The slot number 26 given here must match the cast to HeaderBarBinding in the private
        // constructor, or the constructor fails with a ClassCastException.
        includes.setIncludes(0,
                new String[]{"header_common_databinding"},
                new int[]{26},
                new int[]{com.welvefen.ddstudy.R.layout.header_common_databinding});
        // Only the slot numbers matter. Each one must agree with the type the private constructor
        // casts that slot to.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.welvefen.ddstudy.R.id.verticalNestedScrollView, 27);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_member1, 28);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_member2, 29);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_member3, 30);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_member4, 31);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.relativeLayout_member5, 32);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.space, 33);
        viewsWithIds.put(com.welvefen.ddstudy.R.id.space_bottom, 34);
    }

    public ActivityGroupIntroductionBinding(DataBindingComponent bindingComponent, View view)
    {
        // mapBindings walks the view tree once and returns the 35-slot array. This public
        // constructor exists so that the array can be built before the private constructor passes
        // its entries to super.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 35, includes, viewsWithIds));
    }

    private ActivityGroupIntroductionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)
    {
        // The 31 passed here is the number of observed local fields, which matches localFieldId 0
        // to 30 in onFieldChange. The slot indexes in these casts and in the field assignments
        // below must agree with includes and viewsWithIds.
        super(bindingComponent, view, 31,
                (HeaderBarBinding) bindings[26],
                (ImageView) bindings[22],
                (RecyclerView) bindings[21],
                (RelativeLayout) bindings[4],
                (TextView) bindings[28],
                (RelativeLayout) bindings[29],
                (RelativeLayout) bindings[30],
                (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[32],
                (Space) bindings[33],
                (Space) bindings[34],
                (TextView) bindings[25],
                (TextView) bindings[2],
                (TextView) bindings[20],
                (TextView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[18],
                (TextView) bindings[23],
                (TextView) bindings[24],
                (VerticalNestedScrollView) bindings[27]);
        // Marks this binding as the header binding's container, so rebind requests raised by the
        // header are routed through this binding.
        setContainedBinding(this.toolbarLayout);
        // Clears the tag used to locate each view during mapping, leaving the view's plain tag
        // free once its reference is stored in a field.
        this.tagCountImage.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.avatarImage = ((CircleImageView) bindings[1]);
        this.avatarImage.setTag(null);
        this.memberAvatar2 = ((CircleImageView) bindings[10]);
        this.memberAvatar2.setTag(null);
        this.memberName2 = ((TextView) bindings[11]);
        this.memberName2.setTag(null);
        this.memberAvatar3 = ((CircleImageView) bindings[12]);
        this.memberAvatar3.setTag(null);
        this.memberName3 = ((TextView) bindings[13]);
        this.memberName3.setTag(null);
        this.memberAvatar4 = ((CircleImageView) bindings[14]);
        this.memberAvatar4.setTag(null);
        this.memberName4 = ((TextView) bindings[15]);
        this.memberName4.setTag(null);
        this.memberAvatar5 = ((CircleImageView) bindings[16]);
        this.memberAvatar5.setTag(null);
        this.memberName5 = ((TextView) bindings[17]);
        this.memberName5.setTag(null);
        this.tagsText = ((TextView) bindings[19]);
        this.tagsText.setTag(null);
        this.introText = ((TextView) bindings[3]);
        this.introText.setTag(null);
        this.membersCountIcon = ((ImageView) bindings[7]);
        this.membersCountIcon.setTag(null);
        this.memberAvatar1 = ((CircleImageView) bindings[8]);
        this.memberAvatar1.setTag(null);
        this.memberName1 = ((TextView) bindings[9]);
        this.memberName1.setTag(null);
        this.memberList.setTag(null);
        this.memberEntryLayout.setTag(null);
        this.categoryButton.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.membersCountText.setTag(null);
        this.ownerText.setTag(null);
        this.createTimeText.setTag(null);
        this.announcementText.setTag(null);
        this.noticeText.setTag(null);

        // Stores this binding on the root view under the dataBinding id, so a lookup from the root
        // view returns this instance.
        view.setTag(com.welvefen.ddstudy.R.id.dataBinding, this);

        // Each listener gets this object as its handler and a fixed id from 1 to 3, which
        // onItemClick switches on.
        this.onClickListener1 = new PositionClickListener(this, 1);
        this.onClickListener2 = new PositionClickListener(this, 2);
        this.onClickListener3 = new PositionClickListener(this, 3);
        // Schedules the first full bind. It also overwrites the all-ones starting values of both
        // flag words, leaving only the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int sourceId, View view)
    {
        // For example, a tap on noticeText arrives with sourceId 2, falls into the else branch
        // below, and calls model.onClick with noticeText's id.
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    ActivityGroupIntroduction.GroupViewModel model = viewModel;
                    if (model != null && view != null) {
                        view.getId();
                        model.onClick(view.getId());
                    }
                }
            } else {
                ActivityGroupIntroduction.GroupViewModel model = viewModel;
                if (model != null && view != null) {
                    view.getId();
                    model.onClick(view.getId());
                }
            }
        } else {
            ActivityGroupIntroduction.GroupViewModel model = viewModel;
            if (model != null && view != null) {
                view.getId();
                model.onClick(view.getId());
            }
        }
    }

    @Override
    public void executeBindings()
    {
        long flags;
        long flagsExt;
        // Takes and zeroes both flag words together under the lock. A change that arrives while
        // binding is running sets bits in the fresh words and causes another pass, so it is not
        // lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            flagsExt = this.dirtyFlagsExt;
            this.dirtyFlagsExt = 0L;
        }
        // The model is read once, so the whole pass works on a single model even if setVariable
        // runs at the same time.
        ActivityGroupIntroduction.GroupViewModel model = viewModel;
        int moreThanTwo;
        int moreThanZero;
        int moreThanThree;
        int moreThanFour;
        ObservableList<ActivityGroupIntroduction.MemberInfoViewModel> memberInfo;
        CharSequence announcement;
        CharSequence owner;
        int tagCountImageVisibility;
        String groupId;
        int noticeVisibility;
        Drawable categoryBackground;
        CharSequence category;
        CharSequence notice;
        CharSequence description;
        int moreThanOne;
        int announcementColor;
        CharSequence name;
        CharSequence createTime;
        int tagRecyclerVisibility;
        CharSequence membersCount;
        int categoryVisibility;
        CharSequence intro;
        CharSequence tags;
        int membersCountVisibility;
        // 0x1ffffff7f covers bits 0 to 32 except bit 7. A change in the header binding alone (bit
        // 7) therefore skips all value computation here and leaves only executeBindingsOn at the
        // end.
        if ((0x1ffffff7fL & flags) != 0L) {
            // This tests bit 3 (the level LiveData), bit 31 (the model) or bit 32 (a full rebind).
            // Every model-value mask below combines its own bit with 0x180000000 in the same way.
            long levelChanged = flags & 0x180000008L;
            if (levelChanged != 0L) {
                LiveData levelData;
                if (model != null) {
                    levelData = model.level;
                } else {
                    levelData = null;
                }
                // Registers the level LiveData under local id 3, so its changes reach
                // onFieldChange case 3. Passing null, when there is no model, drops any earlier
                // registration for that id.
                updateLiveDataRegistration(3, levelData);
                // safeUnbox turns a null value into 0. An unset level therefore counts as present
                // and not equal to 1, which gives a visible category button with the gray
                // background.
                int level = ViewDataBinding.safeUnbox(levelData != null ? (Integer) levelData.getValue() : null);
                int hasLevel;
                // -1 is the only level that hides the category button; 8 is View.GONE and 0 is
                // View.VISIBLE. For example, level 1 gives a visible button with the blue
                // selector, and level 2 gives a visible button with the gray drawable.
                if (level != -1) {
                    hasLevel = 1;
                } else {
                    hasLevel = 0;
                }
                int isLevelOne;
                if (level == 1) {
                    isLevelOne = 1;
                } else {
                    isLevelOne = 0;
                }
                // Records which branch was taken in bits 38 or 37 and in bits 44 or 43. No later
                // mask in this method reads these bits; they exist only in the local copy.
                if (levelChanged != 0L) {
                    flags |= hasLevel != 0 ? 274877906944L : 137438953472L;
                }
                if ((flags & 0x180000008L) != 0L) {
                    flags |= isLevelOne != 0 ? 17592186044416L : 8796093022208L;
                }
                if (hasLevel != 0) {
                    categoryVisibility = 0;
                } else {
                    categoryVisibility = 8;
                }
                Context context;
                int backgroundId;
                if (isLevelOne != 0) {
                    context = this.categoryButton.getContext();
                    backgroundId = com.welvefen.ddstudy.R.drawable.selector_blue_button2;
                } else {
                    context = this.categoryButton.getContext();
                    backgroundId = com.welvefen.ddstudy.R.drawable.bg_dark_gray_button_pressed;
                }
                // The drawable is resolved against the button's own context, so any theme
                // attributes inside it follow that view.
                categoryBackground = AppCompatResources.getDrawable(context, backgroundId);
            } else {
                // Defaults for when level is not dirty. They are never applied, because the
                // categoryButton write below uses the same 0x180000008 mask.
                categoryBackground = null;
                categoryVisibility = 0;
            }
            // Owner, intro, create time, announcement, category, name, notice, description, tags
            // and group id all follow one pattern. When their own bit or bit 31 or 32 is dirty,
            // the model's LiveData is re-registered under a local id equal to that bit number and
            // its current value is taken. The result is null when the model or the LiveData is
            // null, and that null is passed on to the view.
            if ((flags & 0x180000010L) != 0L) {
                LiveData ownerData;
                if (model != null) {
                    ownerData = model.owner;
                } else {
                    ownerData = null;
                }
                updateLiveDataRegistration(4, ownerData);
                if (ownerData != null) {
                    owner = (CharSequence) ownerData.getValue();
                } else {
                    owner = null;
                }
            } else {
                owner = null;
            }
            // One value decides both the members-count text and the visibility of the count icon
            // and text. Null makes both views GONE; any non-null value makes both VISIBLE. Bits 58
            // and 57 only record the branch taken.
            long membersCountChanged = flags & 0x180000020L;
            if (membersCountChanged != 0L) {
                LiveData membersCountData;
                if (model != null) {
                    membersCountData = model.membersCount;
                } else {
                    membersCountData = null;
                }
                updateLiveDataRegistration(5, membersCountData);
                if (membersCountData != null) {
                    membersCount = (CharSequence) membersCountData.getValue();
                } else {
                    membersCount = null;
                }
                int hasMembersCount;
                if (membersCount != null) {
                    hasMembersCount = 1;
                } else {
                    hasMembersCount = 0;
                }
                if (membersCountChanged != 0L) {
                    flags |= hasMembersCount != 0 ? 288230376151711744L : 144115188075855872L;
                }
                if (hasMembersCount == 0) {
                    membersCountVisibility = 8;
                } else {
                    membersCountVisibility = 0;
                }
            } else {
                membersCount = null;
                membersCountVisibility = 0;
            }
            if ((flags & 0x180000200L) != 0L) {
                LiveData introData;
                if (model != null) {
                    introData = model.intro;
                } else {
                    introData = null;
                }
                updateLiveDataRegistration(9, introData);
                if (introData != null) {
                    intro = (CharSequence) introData.getValue();
                } else {
                    intro = null;
                }
            } else {
                intro = null;
            }
            if ((flags & 0x180000800L) != 0L) {
                LiveData createTimeData;
                if (model != null) {
                    createTimeData = model.createTime;
                } else {
                    createTimeData = null;
                }
                updateLiveDataRegistration(11, createTimeData);
                if (createTimeData != null) {
                    createTime = (CharSequence) createTimeData.getValue();
                } else {
                    createTime = null;
                }
            } else {
                createTime = null;
            }
            if ((flags & 0x180002000L) != 0L) {
                LiveData announcementData;
                if (model != null) {
                    announcementData = model.announcement;
                } else {
                    announcementData = null;
                }
                updateLiveDataRegistration(13, announcementData);
                if (announcementData != null) {
                    announcement = (CharSequence) announcementData.getValue();
                } else {
                    announcement = null;
                }
            } else {
                announcement = null;
            }
            if ((flags & 0x180004000L) != 0L) {
                LiveData categoryData;
                if (model != null) {
                    categoryData = model.category;
                } else {
                    categoryData = null;
                }
                updateLiveDataRegistration(14, categoryData);
                if (categoryData != null) {
                    category = (CharSequence) categoryData.getValue();
                } else {
                    category = null;
                }
            } else {
                category = null;
            }
            if ((flags & 0x180008000L) != 0L) {
                LiveData nameData;
                if (model != null) {
                    nameData = model.name;
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(15, nameData);
                if (nameData != null) {
                    name = (CharSequence) nameData.getValue();
                } else {
                    name = null;
                }
            } else {
                name = null;
            }
            if ((flags & 0x180200000L) != 0L) {
                LiveData noticeData;
                if (model != null) {
                    noticeData = model.notice;
                } else {
                    noticeData = null;
                }
                updateLiveDataRegistration(21, noticeData);
                if (noticeData != null) {
                    notice = (CharSequence) noticeData.getValue();
                } else {
                    notice = null;
                }
            } else {
                notice = null;
            }
            // Tag count drives three views. At 0, tagCountImage is VISIBLE. At exactly 1,
            // noticeText is VISIBLE and announcementText uses dark_gray_43474a. At any other
            // count, the image and the notice are GONE and the color is gray_888d8f. For example,
            // a count of 0 shows the image and hides the notice, and a null value unboxes to 0.
            long tagCountChanged = flags & 0x180400000L;
            if (tagCountChanged != 0L) {
                LiveData tagCountData;
                if (model != null) {
                    tagCountData = model.tagCount;
                } else {
                    tagCountData = null;
                }
                updateLiveDataRegistration(22, tagCountData);
                int tagCount = ViewDataBinding.safeUnbox(tagCountData != null ? (Integer) tagCountData.getValue() : null);
                int noTags;
                if (tagCount == 0) {
                    noTags = 1;
                } else {
                    noTags = 0;
                }
                int isTagCountOne;
                if (tagCount == 1) {
                    isTagCountOne = 1;
                } else {
                    isTagCountOne = 0;
                }
                if (tagCountChanged != 0L) {
                    flags |= noTags != 0 ? 281474976710656L : 140737488355328L;
                }
                // The tag-count outcome is stored in two places, bit 34 plus bit 62 or bit 33 plus
                // bit 61. None of these bits is tested later in this method.
                if ((flags & 0x180400000L) != 0L) {
                    long flagsWithBit;
                    long extraBit;
                    if (isTagCountOne != 0) {
                        flagsWithBit = flags | 0x400000000L;
                        extraBit = 4611686018427387904L;
                    } else {
                        flagsWithBit = flags | 0x200000000L;
                        extraBit = 2305843009213693952L;
                    }
                    flags = flagsWithBit | extraBit;
                }
                if (noTags != 0) {
                    tagCountImageVisibility = 0;
                } else {
                    tagCountImageVisibility = 8;
                }
                // getColorFromResource resolves the color resource through announcementText's
                // context, yielding a color int ready for setTextColor.
                announcementColor = ViewDataBinding.getColorFromResource(announcementText,
                        isTagCountOne != 0 ? com.welvefen.ddstudy.R.color.dark_gray_43474a : com.welvefen.ddstudy.R.color.gray_888d8f);
                if (isTagCountOne != 0) {
                    noticeVisibility = 0;
                } else {
                    noticeVisibility = 8;
                }
            } else {
                // Defaults used only when tag count is not dirty. The three writes that use them
                // are gated by the same 0x180400000 mask, so these defaults never reach a view.
                noticeVisibility = 0;
                tagCountImageVisibility = 0;
                announcementColor = 0;
            }
            if ((flags & 0x181000000L) != 0L) {
                LiveData descriptionData;
                if (model != null) {
                    descriptionData = model.description;
                } else {
                    descriptionData = null;
                }
                updateLiveDataRegistration(24, descriptionData);
                if (descriptionData != null) {
                    description = (CharSequence) descriptionData.getValue();
                } else {
                    description = null;
                }
            } else {
                description = null;
            }
            // The tag list is an ObservableList, so it is registered with updateRegistration
            // rather than the LiveData variant, under id 25. Its size, 0 when the list is null,
            // decides memberList's visibility: GONE when empty, VISIBLE otherwise.
            long tagListChanged = flags & 0x182000000L;
            if (tagListChanged != 0L) {
                ObservableList<ActivityGroupIntroduction.TagViewModel> tagList;
                if (model != null) {
                    tagList = model.tagList;
                } else {
                    tagList = null;
                }
                updateRegistration(25, tagList);
                int hasTags;
                if ((tagList != null ? tagList.size() : 0) > 0) {
                    hasTags = 1;
                } else {
                    hasTags = 0;
                }
                if (tagListChanged != 0L) {
                    flags |= hasTags != 0 ? 72057594037927936L : 36028797018963968L;
                }
                if (hasTags == 0) {
                    tagRecyclerVisibility = 8;
                } else {
                    tagRecyclerVisibility = 0;
                }
            } else {
                tagRecyclerVisibility = 0;
            }
            if ((flags & 0x188000000L) != 0L) {
                LiveData tagsData;
                if (model != null) {
                    tagsData = model.tags;
                } else {
                    tagsData = null;
                }
                updateLiveDataRegistration(27, tagsData);
                if (tagsData != null) {
                    tags = (CharSequence) tagsData.getValue();
                } else {
                    tags = null;
                }
            } else {
                tags = null;
            }
            if ((flags & 0x190000000L) != 0L) {
                LiveData groupIdData;
                if (model != null) {
                    // The group id is read through a getter, unlike the other values, which are
                    // fields. Its value is the argument avatarImage's loadAvatar receives.
                    groupIdData = model.getGroupIdLiveData();
                } else {
                    groupIdData = null;
                }
                updateLiveDataRegistration(28, groupIdData);
                if (groupIdData != null) {
                    groupId = (String) groupIdData.getValue();
                } else {
                    groupId = null;
                }
            } else {
                groupId = null;
            }
            // This mask is the union of every input of the five member slots: the list (bit 30),
            // each member object (bits 1, 6, 10, 20 and 29), each member's name and avatar
            // LiveData, and bits 31 and 32. The list size is computed once and compared against 0
            // to 4, but only for the slots whose own inputs are dirty.
            if ((flags & 0x1e49f1547L) != 0L) {
                if (model != null) {
                    memberInfo = model.memberInfo;
                } else {
                    memberInfo = null;
                }
                // Registering the list under local id 30 makes adds and removals set bit 30, which
                // appears in every slot mask below. A change in list length therefore re-evaluates
                // all five slots.
                updateRegistration(30, memberInfo);
                int size;
                if (memberInfo != null) {
                    size = memberInfo.size();
                } else {
                    size = 0;
                }
                // Third slot (index 2), whose inputs are bits 8, 19 and 29 plus bits 30 to 32. For
                // example, if only the third member's name changed (bit 8) and the size is 5,
                // moreThanTwo is 1 and bit 46 is set through 0x1e0000100, while bit 60 is not. The
                // name is re-read and the avatar is left alone.
                if ((flags & 0x1e0080100L) != 0L) {
                    if (size > 2) {
                        moreThanTwo = 1;
                    } else {
                        moreThanTwo = 0;
                    }
                    if ((flags & 0x1e0000100L) != 0L) {
                        flags |= moreThanTwo != 0 ? 70368744177664L : 35184372088832L;
                    }
                    if ((flags & 0x1e0080000L) != 0L) {
                        flags |= moreThanTwo != 0 ? 1152921504606846976L : 576460752303423488L;
                    }
                } else {
                    moreThanTwo = 0;
                }
                // Fourth slot (index 3), whose inputs are bits 0, 10 and 23. Bit 36 or 35 records
                // the name decision and bit 50 or 49 records the avatar decision.
                if ((flags & 0x1c0800401L) != 0L) {
                    if (size > 3) {
                        moreThanThree = 1;
                    } else {
                        moreThanThree = 0;
                    }
                    if ((flags & 0x1c0000401L) != 0L) {
                        if (moreThanThree != 0) {
                            flags |= 0x1000000000L;
                        } else {
                            flags |= 0x800000000L;
                        }
                    }
                    if ((flags & 0x1c0800400L) != 0L) {
                        flags |= moreThanThree != 0 ? 1125899906842624L : 562949953421312L;
                    }
                } else {
                    moreThanThree = 0;
                }
                // First slot (index 0), whose inputs are bits 2, 12 and 20. With a null or empty
                // list, size is 0, both decisions say the slot is hidden, and memberAvatar1 and
                // memberName1 receive null.
                if ((flags & 0x1c0101004L) != 0L) {
                    if (size > 0) {
                        moreThanZero = 1;
                    } else {
                        moreThanZero = 0;
                    }
                    if ((flags & 0x1c0101000L) != 0L) {
                        if (moreThanZero != 0) {
                            flags |= 0x40000000000000L;
                        } else {
                            flags |= 0x20000000000000L;
                        }
                    }
                    if ((flags & 0x1c0100004L) != 0L) {
                        if (moreThanZero != 0) {
                            flagsExt |= 4L;
                        } else {
                            flagsExt |= 2L;
                        }
                    }
                } else {
                    moreThanZero = 0;
                }
                // Fifth slot (index 4), whose inputs are bits 6, 18 and 26. Bit 42 or 41 records
                // the avatar decision and bit 52 or 51 records the name decision.
                if ((flags & 0x1c4040040L) != 0L) {
                    if (size > 4) {
                        moreThanFour = 1;
                    } else {
                        moreThanFour = 0;
                    }
                    if ((flags & 0x1c4000040L) != 0L) {
                        if (moreThanFour != 0) {
                            flags |= 0x40000000000L;
                        } else {
                            flags |= 0x20000000000L;
                        }
                    }
                    if ((flags & 0x1c0040040L) != 0L) {
                        if (moreThanFour != 0) {
                            flags |= 0x10000000000000L;
                        } else {
                            flags |= 0x8000000000000L;
                        }
                    }
                } else {
                    moreThanFour = 0;
                }
                // Second slot (index 1), whose inputs are bits 1, 16 and 17. The name decision
                // goes to bit 40 or 39; the avatar decision is split across two words, as handled
                // below.
                if ((flags & 0x1c0030002L) != 0L) {
                    if (size > 1) {
                        moreThanOne = 1;
                    } else {
                        moreThanOne = 0;
                    }
                    if ((flags & 0x1c0020002L) != 0L) {
                        if (moreThanOne != 0) {
                            flags |= 0x10000000000L;
                        } else {
                            flags |= 0x8000000000L;
                        }
                    }
                    if ((flags & 0x1c0010002L) != 0L) {
                        if (moreThanOne != 0) {
                            flagsExt |= 1L;
                        } else {
                            // The "not shown" outcome for the second avatar goes to bit 63 of
                            // flags, while "shown" goes to dirtyFlagsExt bit 0. Only the "shown"
                            // bit is tested later.
                            flags |= 0x8000000000000000L;
                        }
                    }
                } else {
                    moreThanOne = 0;
                }
            } else {
                // The list inputs are not dirty, so every size comparison stays 0. No slot read or
                // slot write fires, because each of those is gated by these same inputs or by
                // branch bits that were never set.
                memberInfo = null;
                moreThanTwo = 0;
                moreThanZero = 0;
                moreThanThree = 0;
                moreThanFour = 0;
                moreThanOne = 0;
            }
        } else {
            // Reached when at most bit 7 was dirty. Every value is cleared, but no view write
            // below runs, because each write mask needs at least one bit from 0 to 32 other than
            // 7.
            memberInfo = null;
            intro = null;
            groupId = null;
            membersCount = null;
            tags = null;
            notice = null;
            createTime = null;
            description = null;
            name = null;
            category = null;
            categoryBackground = null;
            announcement = null;
            owner = null;
            tagRecyclerVisibility = 0;
            noticeVisibility = 0;
            categoryVisibility = 0;
            membersCountVisibility = 0;
            tagCountImageVisibility = 0;
            announcementColor = 0;
            moreThanOne = 0;
            moreThanTwo = 0;
            moreThanZero = 0;
            moreThanThree = 0;
            moreThanFour = 0;
        }
        // The second slot reads index 1 only when an earlier branch found more than one entry: bit
        // 40 gates the name and dirtyFlagsExt bit 0 gates the avatar. When neither is set, the
        // list is never indexed.
        long secondNameNeeded = flags & 0x10000000000L;
        CharSequence secondName;
        String secondAvatar;
        if (secondNameNeeded == 0L && (flagsExt & 1L) == 0L) {
            secondName = null;
            secondAvatar = null;
        } else {
            ActivityGroupIntroduction.MemberInfoViewModel member;
            if (memberInfo != null) {
                member = ViewDataBinding.getFromList(memberInfo, 1);
            } else {
                member = null;
            }
            // Registers the member object itself under local id 1, so its own change notifications
            // set bit 1. Its name and avatar LiveData are registered separately under ids 17 and
            // 16.
            updateRegistration(1, member);
            if ((flagsExt & 1L) != 0L) {
                LiveData avatarData;
                if (member != null) {
                    avatarData = member.avatarUrl;
                } else {
                    avatarData = null;
                }
                updateLiveDataRegistration(16, avatarData);
                if (avatarData != null) {
                    secondAvatar = (String) avatarData.getValue();
                } else {
                    secondAvatar = null;
                }
            } else {
                secondAvatar = null;
            }
            if (secondNameNeeded != 0L) {
                LiveData nameData;
                if (member != null) {
                    nameData = member.getNameLiveData();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(17, nameData);
                if (nameData != null) {
                    secondName = (CharSequence) nameData.getValue();
                } else {
                    secondName = null;
                }
            } else {
                secondName = null;
            }
        }
        CharSequence fifthName;
        String fifthAvatar;
        // The fifth slot reads index 4 when bit 52 (name) or bit 42 (avatar) was set. The member
        // object is registered under id 6, its name under id 18 and its avatar under id 26.
        if ((flags & 0x10040000000000L) != 0L) {
            ActivityGroupIntroduction.MemberInfoViewModel member;
            if (memberInfo != null) {
                member = ViewDataBinding.getFromList(memberInfo, 4);
            } else {
                member = null;
            }
            updateRegistration(6, member);
            if ((flags & 0x10000000000000L) != 0L) {
                LiveData nameData;
                if (member != null) {
                    nameData = member.getNameLiveData();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(18, nameData);
                if (nameData != null) {
                    fifthName = (CharSequence) nameData.getValue();
                } else {
                    fifthName = null;
                }
            } else {
                fifthName = null;
            }
            if ((flags & 0x40000000000L) != 0L) {
                LiveData avatarData;
                if (member != null) {
                    avatarData = member.avatarUrl;
                } else {
                    avatarData = null;
                }
                updateLiveDataRegistration(26, avatarData);
                if (avatarData != null) {
                    fifthAvatar = (String) avatarData.getValue();
                } else {
                    fifthAvatar = null;
                }
            } else {
                fifthAvatar = null;
            }
        } else {
            fifthName = null;
            fifthAvatar = null;
        }
        CharSequence fourthName;
        String fourthAvatar;
        // The fourth slot reads index 3 when bit 36 (name) or bit 50 (avatar) was set. The member
        // object is registered under id 10, its name under id 0 and its avatar under id 23.
        if ((flags & 0x4001000000000L) != 0L) {
            ActivityGroupIntroduction.MemberInfoViewModel member;
            if (memberInfo != null) {
                member = ViewDataBinding.getFromList(memberInfo, 3);
            } else {
                member = null;
            }
            updateRegistration(10, member);
            if ((flags & 0x1000000000L) != 0L) {
                LiveData nameData;
                if (member != null) {
                    nameData = member.getNameLiveData();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(0, nameData);
                if (nameData != null) {
                    fourthName = (CharSequence) nameData.getValue();
                } else {
                    fourthName = null;
                }
            } else {
                fourthName = null;
            }
            if ((flags & 0x4000000000000L) != 0L) {
                LiveData avatarData;
                if (member != null) {
                    avatarData = member.avatarUrl;
                } else {
                    avatarData = null;
                }
                updateLiveDataRegistration(23, avatarData);
                if (avatarData != null) {
                    fourthAvatar = (String) avatarData.getValue();
                } else {
                    fourthAvatar = null;
                }
            } else {
                fourthAvatar = null;
            }
        } else {
            fourthName = null;
            fourthAvatar = null;
        }
        // The first slot reads index 0 when bit 54 (avatar) or dirtyFlagsExt bit 2 (name) was set.
        // The member object is registered under id 20, its name under id 2 and its avatar under id
        // 12.
        long firstAvatarNeeded = flags & 0x40000000000000L;
        String firstAvatar;
        CharSequence firstName;
        if (firstAvatarNeeded == 0L && (flagsExt & 4L) == 0L) {
            firstAvatar = null;
            firstName = null;
        } else {
            ActivityGroupIntroduction.MemberInfoViewModel member;
            if (memberInfo != null) {
                member = ViewDataBinding.getFromList(memberInfo, 0);
            } else {
                member = null;
            }
            updateRegistration(20, member);
            if ((flagsExt & 4L) != 0L) {
                LiveData nameData;
                if (member != null) {
                    nameData = member.getNameLiveData();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(2, nameData);
                if (nameData != null) {
                    firstName = (CharSequence) nameData.getValue();
                } else {
                    firstName = null;
                }
            } else {
                firstName = null;
            }
            if (firstAvatarNeeded != 0L) {
                LiveData avatarData;
                if (member != null) {
                    avatarData = member.avatarUrl;
                } else {
                    avatarData = null;
                }
                updateLiveDataRegistration(12, avatarData);
                if (avatarData != null) {
                    firstAvatar = (String) avatarData.getValue();
                } else {
                    firstAvatar = null;
                }
            } else {
                firstAvatar = null;
            }
        }
        CharSequence thirdName;
        String thirdAvatar;
        // The third slot reads index 2 when bit 46 (name) or bit 60 (avatar) was set. The member
        // object is registered under id 29, its name under id 8 and its avatar under id 19.
        if ((0x1000400000000000L & flags) != 0L) {
            ActivityGroupIntroduction.MemberInfoViewModel member;
            if (memberInfo != null) {
                member = ViewDataBinding.getFromList(memberInfo, 2);
            } else {
                member = null;
            }
            updateRegistration(29, member);
            if ((flags & 0x400000000000L) != 0L) {
                LiveData nameData;
                if (member != null) {
                    nameData = member.getNameLiveData();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(8, nameData);
                if (nameData != null) {
                    thirdName = (CharSequence) nameData.getValue();
                } else {
                    thirdName = null;
                }
            } else {
                thirdName = null;
            }
            if ((flags & 0x1000000000000000L) != 0L) {
                LiveData avatarData;
                if (member != null) {
                    avatarData = member.avatarUrl;
                } else {
                    avatarData = null;
                }
                updateLiveDataRegistration(19, avatarData);
                if (avatarData != null) {
                    thirdAvatar = (String) avatarData.getValue();
                } else {
                    thirdAvatar = null;
                }
            } else {
                thirdAvatar = null;
            }
        } else {
            thirdAvatar = null;
            thirdName = null;
        }
        // Each final slot value is null when the slot's mask is not dirty or the list is too
        // short, and otherwise the value read above. For example, with two members, after a list
        // change sets bit 30, moreThanThree is 0. memberName4 and memberAvatar4 then receive null
        // even if an older member was showing.
        long fourthNameChanged = flags & 0x1c0000401L;
        CharSequence fourthNameValue = fourthNameChanged != 0L ? moreThanThree == 0 ? null : fourthName : null;
        long secondNameChanged = flags & 0x1c0020002L;
        CharSequence secondNameValue;
        if (secondNameChanged != 0L) {
            secondNameValue = moreThanOne == 0 ? null : secondName;
        } else {
            secondNameValue = null;
        }
        long fifthAvatarChanged = flags & 0x1c4000040L;
        String fifthAvatarValue;
        if (fifthAvatarChanged != 0L) {
            fifthAvatarValue = moreThanFour == 0 ? null : fifthAvatar;
        } else {
            fifthAvatarValue = null;
        }
        long thirdNameChanged = flags & 0x1e0000100L;
        // The third name reuses its own variable: it is nulled in place under the same two
        // conditions the other slots express with separate value variables.
        if (thirdNameChanged == 0L || moreThanTwo == 0) {
            thirdName = null;
        }
        long fourthAvatarChanged = flags & 0x1c0800400L;
        String fourthAvatarValue;
        if (fourthAvatarChanged != 0L) {
            fourthAvatarValue = moreThanThree == 0 ? null : fourthAvatar;
        } else {
            fourthAvatarValue = null;
        }
        long fifthNameChanged = flags & 0x1c0040040L;
        CharSequence fifthNameValue;
        if (fifthNameChanged != 0L) {
            fifthNameValue = moreThanFour == 0 ? null : fifthName;
        } else {
            fifthNameValue = null;
        }
        long firstAvatarChanged = flags & 0x1c0101000L;
        String firstAvatarValue = firstAvatarChanged != 0L ? moreThanZero == 0 ? null : firstAvatar : null;
        long thirdAvatarChanged = flags & 0x1e0080000L;
        String thirdAvatarValue;
        if (thirdAvatarChanged != 0L) {
            thirdAvatarValue = moreThanTwo == 0 ? null : thirdAvatar;
        } else {
            thirdAvatarValue = null;
        }
        long secondAvatarChanged = flags & 0x1c0010002L;
        String secondAvatarValue;
        if (secondAvatarChanged != 0L) {
            secondAvatarValue = moreThanOne == 0 ? null : secondAvatar;
        } else {
            secondAvatarValue = null;
        }
        long firstNameChanged = flags & 0x1c0100004L;
        CharSequence firstNameValue = firstNameChanged != 0L && moreThanZero != 0 ? firstName : null;
        // Each view write runs only when its mask overlaps the flags taken at the start, using the
        // same masks as the computation above. A value is therefore never written without having
        // been computed in this pass.
        if ((flags & 0x180400000L) != 0L) {
            this.tagCountImage.setVisibility(tagCountImageVisibility);
            announcementText.setTextColor(announcementColor);
            noticeText.setVisibility(noticeVisibility);
        }
        if ((0x190000000L & flags) != 0L) {
            BindingAdapters.loadAvatar(avatarImage, groupId);
        }
        if (secondAvatarChanged != 0L) {
            BindingAdapters.loadAvatar(memberAvatar2, secondAvatarValue);
        }
        if (secondNameChanged != 0L) {
            TextViewBindingAdapter.setText(memberName2, secondNameValue);
        }
        if (thirdAvatarChanged != 0L) {
            BindingAdapters.loadAvatar(memberAvatar3, thirdAvatarValue);
        }
        if (thirdNameChanged != 0L) {
            TextViewBindingAdapter.setText(memberName3, thirdName);
        }
        if (fourthAvatarChanged != 0L) {
            BindingAdapters.loadAvatar(memberAvatar4, fourthAvatarValue);
        }
        if (fourthNameChanged != 0L) {
            TextViewBindingAdapter.setText(memberName4, fourthNameValue);
        }
        if (fifthAvatarChanged != 0L) {
            BindingAdapters.loadAvatar(memberAvatar5, fifthAvatarValue);
        }
        if (fifthNameChanged != 0L) {
            TextViewBindingAdapter.setText(memberName5, fifthNameValue);
        }
        if ((0x188000000L & flags) != 0L) {
            TextViewBindingAdapter.setText(tagsText, tags);
        }
        if ((flags & 0x180000200L) != 0L) {
            TextViewBindingAdapter.setText(introText, intro);
        }
        if ((flags & 0x180000020L) != 0L) {
            membersCountIcon.setVisibility(membersCountVisibility);
            membersCountText.setVisibility(membersCountVisibility);
            TextViewBindingAdapter.setText(membersCountText, membersCount);
        }
        if (firstAvatarChanged != 0L) {
            BindingAdapters.loadAvatar(memberAvatar1, firstAvatarValue);
        }
        if (firstNameChanged != 0L) {
            TextViewBindingAdapter.setText(memberName1, firstNameValue);
        }
        if ((0x182000000L & flags) != 0L) {
            // memberList's visibility follows the tag list computed above, not memberInfo.
            this.memberList.setVisibility(tagRecyclerVisibility);
        }
        // The listeners are attached only on a full rebind (bit 32). They are final and read the
        // model at click time, so attaching them once per invalidateAll is enough.
        if ((0x100000000L & flags) != 0L) {
            this.memberEntryLayout.setOnClickListener(onClickListener1);
            this.categoryButton.setOnClickListener(onClickListener3);
            noticeText.setOnClickListener(onClickListener2);
        }
        // Visibility and background come from the same level value and share one mask, so they
        // always change together.
        if ((flags & 0x180000008L) != 0L) {
            this.categoryButton.setVisibility(categoryVisibility);
            BindingAdapters.setBackground(this.categoryButton, categoryBackground);
        }
        if ((flags & 0x180004000L) != 0L) {
            TextViewBindingAdapter.setText(this.categoryButton, category);
        }
        if ((flags & 0x180008000L) != 0L) {
            TextViewBindingAdapter.setText(nameText, name);
        }
        if ((0x181000000L & flags) != 0L) {
            TextViewBindingAdapter.setText(descriptionText, description);
        }
        if ((flags & 0x180000010L) != 0L) {
            TextViewBindingAdapter.setText(ownerText, owner);
        }
        if ((0x180000800L & flags) != 0L) {
            TextViewBindingAdapter.setText(createTimeText, createTime);
        }
        if ((flags & 0x180002000L) != 0L) {
            TextViewBindingAdapter.setText(announcementText, announcement);
        }
        if ((flags & 0x180200000L) != 0L) {
            TextViewBindingAdapter.setText(noticeText, notice);
        }
        // Runs the header binding's own pending work last, after this layout's views have been
        // written.
        executeBindingsOn(this.toolbarLayout);
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (dirtyFlags != 0L || dirtyFlagsExt != 0L) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            dirtyFlags = 4294967296L;
            dirtyFlagsExt = 0L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean handled = true;
        switch (localFieldId) {
            case 0: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 1: {
                ActivityGroupIntroduction.MemberInfoViewModel member = (ActivityGroupIntroduction.MemberInfoViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 2: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 3: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 4: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 5: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 6: {
                ActivityGroupIntroduction.MemberInfoViewModel member = (ActivityGroupIntroduction.MemberInfoViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 7: {
                // Bit 7 belongs to the header binding and is excluded from every mask in
                // executeBindings. It only keeps dirtyFlags non-zero, and so hasPendingBindings
                // true, until the next pass clears it.
                HeaderBarBinding header = (HeaderBarBinding) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 8: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 9: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 10: {
                ActivityGroupIntroduction.MemberInfoViewModel member = (ActivityGroupIntroduction.MemberInfoViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 11: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 12: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 13: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 14: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 15: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 16: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 17: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 18: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 19: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x80000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 20: {
                ActivityGroupIntroduction.MemberInfoViewModel member = (ActivityGroupIntroduction.MemberInfoViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x100000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 21: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x200000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 22: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x400000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 23: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x800000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 24: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x1000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 25: {
                // The tag list's bit 25 controls both memberList's visibility and whether the list
                // is re-registered.
                ObservableList list = (ObservableList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x2000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 26: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x4000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 27: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x8000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 28: {
                MutableLiveData liveData = (MutableLiveData) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x10000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 29: {
                ActivityGroupIntroduction.MemberInfoViewModel member = (ActivityGroupIntroduction.MemberInfoViewModel) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x20000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            case 30: {
                // A structural change to memberInfo sets bit 30. Every member-slot mask contains
                // this bit, so all five slots are re-evaluated against the new size.
                ObservableList list = (ObservableList) object;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 0x40000000L;
                    }
                } else {
                    handled = false;
                }
                return handled;
            }
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        boolean handled;
        if (2 == variableId) {
            viewModel = (ActivityGroupIntroduction.GroupViewModel) variable;
            synchronized (this) {
                dirtyFlags |= 0x80000000L;
            }
            // Notifies observers of this binding that variable 2 changed, then schedules
            // executeBindings to apply the new model.
            notifyPropertyChanged(2);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
