/*
 * Binds a footer view model to a footer layout made of a root container, a loading area with an
 * indicator, a title text, a divider and up to two buttons, each shown as an icon and a colored
 * text. setFooter stores and observes the model, sets a dirty bit and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the object lock, reads only the
 * values whose bits are set and pushes them into the views. While binding it observes the button
 * list, the first two button models and their LiveData fields. Each change comes back through
 * onFieldChange, which sets that field's bit so the next pass updates only the dependent views.
 * Clicks on the root, the title and the two button containers go through PositionClickListener
 * into onItemClick, which forwards the clicked view's id to the footer model or to the button at
 * index 0 or 1.
 */
package app.databinding;

import support.binding.BindingAdapters;
import androidx.lifecycle.MutableLiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ObservableList;
import androidx.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.ui.click.PositionClickListener;
import com.welvefen.ddstudy.R;
import com.welvefen.nim.business.session.activity.ButtonViewModel;
import com.welvefen.nim.business.session.activity.FooterViewModel;

/**
 * The ids 1 to 4 given to the PositionClickListener instances in the constructor are exactly the
 * cases that onItemClick handles.
 */
public class FooterBinding2 extends FooterBinding implements PositionClickListener.ClickHandler {

    /**
     * Maps the two dot image ids to slots 11 and 12 of the array filled by mapBindings. The
     * private constructor passes those slots to the superclass as its first two image views.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_blue_dot, 11);
        sViewsWithIds.put(R.id.iv_gray_dot, 12);
    }

    public final ConstraintLayout loadingLayout;

    public final RelativeLayout rootLayout;

    public final ImageView firstIconView;

    public final TextView firstTextView;

    public final ImageView secondIconView;

    public final TextView secondTextView;

    public final LinearLayout loadingIndicatorContainer;

    public final View.OnClickListener firstButtonClickListener;
    public final View.OnClickListener secondButtonClickListener;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener footerClickListener;
    // Bits 0x1..0x400 mark changed observed fields, 0x800 a full rebind; higher bits record evaluated conditions
    public long mDirtyFlags = -1L;

    public FooterBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 13-entry array. Slots 0 to 10 hold the bound views in the order the
        // private constructor reads them, and slots 11 and 12 come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FooterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 is the number of observed local fields, ids 0 to 10, used by updateRegistration
        // and onFieldChange. Slots passed up are 11 and 12 for the dots, 3 and 6 for the left and
        // right button containers, 10 for the title text and 2 for the divider.
        super(bindingComponent, root, 11, (ImageView) bindings[11]
            , (ImageView) bindings[12], (LinearLayout) bindings[3], (LinearLayout) bindings[6], (TextView) bindings[10], (View) bindings[2]);
        // mapBindings found these views by their tags, so each tag is cleared once its view is
        // held in a field; every other bound view below is cleared the same way.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadingLayout = (ConstraintLayout) bindings[1];
        this.loadingLayout.setTag(null);
        this.firstIconView = (ImageView) bindings[4];
        this.firstIconView.setTag(null);
        this.firstTextView = (TextView) bindings[5];
        this.firstTextView.setTag(null);
        this.secondIconView = (ImageView) bindings[7];
        this.secondIconView.setTag(null);
        this.secondTextView = (TextView) bindings[8];
        this.secondTextView.setTag(null);
        this.loadingIndicatorContainer = (LinearLayout) bindings[9];
        this.loadingIndicatorContainer.setTag(null);
        this.titleText.setTag(null);
        this.divider.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so code that holds only the
        // root view can get back to the binding.
        root.setTag(R.id.dataBinding, this);

        // Each id selects a case in onItemClick: 1 for the root, 2 for the first button, 3 for the
        // second button and 4 for the title. The listeners are attached to their views only during
        // a full rebind.
        this.footerClickListener = new PositionClickListener(this, 4);
        this.rootClickListener = new PositionClickListener(this, 1);
        this.firstButtonClickListener = new PositionClickListener(this, 2);
        this.secondButtonClickListener = new PositionClickListener(this, 3);

        // Sets only the full-rebind bit 0x800, replacing the initial -1. The first executeBindings
        // then evaluates every branch and attaches the four click listeners.
        invalidateAll();
    }

    @Override
    public void setFooter(FooterViewModel viewModel) {
        // Observing the model as local field 10 routes its whole-object change events to
        // onChangeViewModel. Passing a different model moves the observation to it, and passing
        // null drops it.
        updateRegistration(10, viewModel);
        this.footerViewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is part of every low-bit mask that executeBindings tests, so a new model
            // recomputes all outputs except the click listeners.
            mDirtyFlags |= 0x400L;
        }
        // 2 is the same variable id that setVariable routes to setFooter.
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void onItemClick(int callbackId, View view) {

        // Each case reads footerViewModel at click time, so a click reaches the model bound now
        // and does nothing while it is null.
        switch (callbackId) {
            // Root and title clicks (ids 1 and 4) both call the footer model's onClick with the
            // clicked view's id, and that id is the only thing that tells them apart.
            case 1: {
                FooterViewModel viewModel = footerViewModel;

                final boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        int id = view.getId();
                        viewModel.onClick(id);
                    }
                }
                break;
            }
            case 2: {
                FooterViewModel viewModel = footerViewModel;


                final boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    final ObservableList<ButtonViewModel> buttonsList = viewModel.getButtons();

                    final boolean buttonsListJavaUtilListNull = (buttonsList != null);
                    if (buttonsListJavaUtilListNull) {
                        // getFromList returns null for an index outside the list, so with an empty
                        // button list a click on the first container is ignored.
                        ButtonViewModel viewModelButtons = ViewDataBinding.getFromList(buttonsList, 0);

                        final boolean viewModelButtonsJavaLangObjectNull = (viewModelButtons != null);
                        if (viewModelButtonsJavaLangObjectNull) {
                            if (view != null) {
                                int id = view.getId();
                                viewModelButtons.onClick(id);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                FooterViewModel viewModel = footerViewModel;


                final boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {

                    final ObservableList<ButtonViewModel> buttonsList = viewModel.getButtons();

                    final boolean buttonsListJavaUtilListNull = (buttonsList != null);
                    if (buttonsListJavaUtilListNull) {
                        // Index 1 gives null when the list holds fewer than two buttons, and the
                        // click on the second container then does nothing.
                        ButtonViewModel viewModelButtons = ViewDataBinding.getFromList(buttonsList, 1);

                        final boolean viewModelButtonsJavaLangObjectNull = (viewModelButtons != null);
                        if (viewModelButtonsJavaLangObjectNull) {
                            if (view != null) {
                                int id = view.getId();
                                viewModelButtons.onClick(id);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                FooterViewModel viewModel = footerViewModel;


                final boolean viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {
                    if (view != null) {
                        int id = view.getId();
                        viewModel.onClick(id);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives during binding
        // sets new bits and is handled by the next pass instead of being lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FooterViewModel viewModel = footerViewModel;
        boolean isRootVisible = true;
        ObservableList<ButtonViewModel> buttons;
        int buttonCount;
        boolean hasFirstButton;
        boolean hasSecondButton;
        int visibilityOfLoadingIndicator;
        int visibilityOfTitle;
        int visibilityOfLoadingLayout;
        boolean hasLoadingState;
        int visibilityOfFirstButton;
        int visibilityOfSecondButton;
        // Each pair of high bits records one branch of a condition, such as 0x2000 for a first
        // button present and 0x1000 for one absent. Later steps test these bits so that a value is
        // read only on the branch that uses it.
        if ((dirtyFlags & 0xfffL) != 0L) {
            // 0xfdf is every low bit except 0x20. A change to the loading value alone therefore
            // skips the button block here, and hasFirstButton stays false until the
            // no-loading-state path further down re-reads the list.
            if ((dirtyFlags & 0xfdfL) != 0L) {
                if (viewModel != null) {
                    buttons = viewModel.getButtons();
                } else {
                    buttons = null;
                }
                // Re-registered on every pass so that list adds and removals set bit 0x4. When the
                // model or its list is null, the observation is dropped.
                updateRegistration(2, buttons);
                if (buttons != null) {
                    buttonCount = buttons.size();
                } else {
                    buttonCount = 0;
                }
                // Example: a list of one button gives buttonCount 1, hasFirstButton true and
                // hasSecondButton false. Only the second container, the second text and the
                // divider then become GONE.
                if ((dirtyFlags & 0xd95L) != 0L) {
                    hasFirstButton = buttonCount > 0;
                    if ((dirtyFlags & 0xd14L) != 0L) {
                        // These present/absent bits later gate reading the first button's text
                        // color (0x2000), icon URL (0x8000) and text (0x200000000). When the
                        // button is absent, none of its LiveData values are read.
                        dirtyFlags |= hasFirstButton ? 0x2000L : 0x1000L;
                    }
                    if ((dirtyFlags & 0xd84L) != 0L) {
                        dirtyFlags |= hasFirstButton ? 0x8000L : 0x4000L;
                    }
                    if ((dirtyFlags & 0xc04L) != 0L) {
                        dirtyFlags |= hasFirstButton ? 0x80000000L : 0x40000000L;
                    }
                    if ((dirtyFlags & 0xd05L) != 0L) {
                        dirtyFlags |= hasFirstButton ? 0x200000000L : 0x100000000L;
                    }
                    // The visibility is written to the views only when a 0xc04 bit is set, so the
                    // VISIBLE default on the other paths never reaches them.
                    if ((dirtyFlags & 0xc04L) != 0L && !hasFirstButton) {
                        visibilityOfFirstButton = View.GONE;
                    } else {
                        visibilityOfFirstButton = View.VISIBLE;
                    }
                } else {
                    hasFirstButton = false;
                    visibilityOfFirstButton = View.VISIBLE;
                }
                // The second button follows the same scheme: 0x20000 gates its icon URL, 0x200000
                // its text color and 0x800000 its text.
                if ((dirtyFlags & 0xe4eL) != 0L) {
                    hasSecondButton = buttonCount > 1;
                    if ((dirtyFlags & 0xc0eL) != 0L) {
                        dirtyFlags |= hasSecondButton ? 0x20000L : 0x10000L;
                    }
                    if ((dirtyFlags & 0xc46L) != 0L) {
                        dirtyFlags |= hasSecondButton ? 0x200000L : 0x100000L;
                    }
                    if ((dirtyFlags & 0xe06L) != 0L) {
                        dirtyFlags |= hasSecondButton ? 0x800000L : 0x400000L;
                    }
                    if ((dirtyFlags & 0xc04L) != 0L) {
                        dirtyFlags |= hasSecondButton ? 0x800000000L : 0x400000000L;
                    }
                    if ((dirtyFlags & 0xc04L) != 0L && !hasSecondButton) {
                        visibilityOfSecondButton = View.GONE;
                    } else {
                        visibilityOfSecondButton = View.VISIBLE;
                    }
                } else {
                    hasSecondButton = false;
                    visibilityOfSecondButton = View.VISIBLE;
                }
            } else {
                buttons = null;
                buttonCount = 0;
                hasFirstButton = false;
                visibilityOfFirstButton = View.VISIBLE;
                hasSecondButton = false;
                visibilityOfSecondButton = View.VISIBLE;
            }
            // 0xc24 covers the loading value, the button list, the model and a full rebind,
            // because root visibility depends on both the loading state and the first button.
            if ((dirtyFlags & 0xc24L) != 0L) {
                LiveData loading;
                if (viewModel != null) {
                    loading = viewModel.isLoading();
                } else {
                    loading = null;
                }
                // Observed as field 5, so each new loading value sets bit 0x20.
                updateLiveDataRegistration(5, loading);
                // 1: loading, -1: show title, 0: idle
                int loadingState = ViewDataBinding.safeUnbox(loading != null ? (Integer) loading.getValue() : null);
                long loadingDirty = dirtyFlags & 0xc20L;
                if (loadingDirty != 0L) {
                    // Traced values: state 1 shows the indicator and hides the title, state -1
                    // shows the title and hides the indicator, and state 0 hides both.
                    boolean isLoadingShown = loadingState == 1;
                    boolean isTitleShown = loadingState == -1;
                    if (loadingDirty != 0L) {
                        dirtyFlags |= isLoadingShown ? 0x2000000000L : 0x1000000000L;
                    }
                    if ((dirtyFlags & 0xc20L) != 0L) {
                        dirtyFlags |= isTitleShown ? 0x80000L : 0x40000L;
                    }
                    visibilityOfLoadingIndicator = isLoadingShown ? View.VISIBLE : View.GONE;
                    visibilityOfTitle = isTitleShown ? View.VISIBLE : View.GONE;
                } else {
                    visibilityOfTitle = View.VISIBLE;
                    visibilityOfLoadingIndicator = View.VISIBLE;
                }
                // Any nonzero state counts as a loading state, including values other than 1 and
                // -1. A missing LiveData or a null value unboxes to 0.
                hasLoadingState = loadingState != 0;
                if ((dirtyFlags & 0xc24L) != 0L) {
                    dirtyFlags |= hasLoadingState ? 0x8000000L : 0x4000000L;
                }
                if ((dirtyFlags & 0xc20L) != 0L) {
                    dirtyFlags |= hasLoadingState ? 0x20000000L : 0x10000000L;
                }
                // The loading layout is INVISIBLE, which keeps its space, while a state is set,
                // and VISIBLE at state 0.
                if ((dirtyFlags & 0xc20L) != 0L) {
                    visibilityOfLoadingLayout = hasLoadingState ? View.INVISIBLE : View.VISIBLE;
                } else {
                    visibilityOfLoadingLayout = View.VISIBLE;
                }
            } else {
                visibilityOfTitle = View.VISIBLE;
                visibilityOfLoadingIndicator = View.VISIBLE;
                visibilityOfLoadingLayout = View.VISIBLE;
                hasLoadingState = false;
            }
        } else {
            buttons = null;
            buttonCount = 0;
            visibilityOfTitle = View.VISIBLE;
            visibilityOfLoadingIndicator = View.VISIBLE;
            visibilityOfFirstButton = View.VISIBLE;
            visibilityOfLoadingLayout = View.VISIBLE;
            hasLoadingState = false;
            hasFirstButton = false;
            hasSecondButton = false;
            visibilityOfSecondButton = View.VISIBLE;
        }
        String secondIconUrl;
        Integer secondTextColor;
        CharSequence secondText;
        // 0x4000000 is recorded above when there is no loading state. It brings the button list
        // back in so that root visibility can use hasFirstButton even when only the loading value
        // changed. The other three bits mean a second button exists and one of its values is
        // dirty.
        if ((dirtyFlags & 0x4a20000L) != 0L) {
            if (viewModel != null) {
                buttons = viewModel.getButtons();
            }
            updateRegistration(2, buttons);
            if ((dirtyFlags & 0xa20000L) != 0L) {
                ButtonViewModel secondButton;
                if (buttons != null) {
                    secondButton = ViewDataBinding.getFromList(buttons, 1);
                } else {
                    secondButton = null;
                }
                // The second button model is observed as field 1. Its whole-object changes set
                // 0x2, which marks every second-button output dirty.
                updateRegistration(1, secondButton);
                if ((0x20000L & dirtyFlags) != 0L) {
                    LiveData iconUrl;
                    if (secondButton != null) {
                        iconUrl = secondButton.getIconUrl();
                    } else {
                        iconUrl = null;
                    }
                    // Each second-button LiveData has its own field id (3 for the icon, 6 for the
                    // color, 9 for the text), matching the cases in onFieldChange.
                    updateLiveDataRegistration(3, iconUrl);
                    if (iconUrl != null) {
                        secondIconUrl = (String) iconUrl.getValue();
                    } else {
                        secondIconUrl = null;
                    }
                } else {
                    secondIconUrl = null;
                }
                if ((dirtyFlags & 0x200000L) != 0L) {
                    LiveData textColor;
                    if (secondButton != null) {
                        textColor = secondButton.getTextColor();
                    } else {
                        textColor = null;
                    }
                    updateLiveDataRegistration(6, textColor);
                    if (textColor != null) {
                        secondTextColor = (Integer) textColor.getValue();
                    } else {
                        secondTextColor = null;
                    }
                } else {
                    secondTextColor = null;
                }
                if ((dirtyFlags & 0x800000L) != 0L) {
                    LiveData text;
                    if (secondButton != null) {
                        text = secondButton.getText();
                    } else {
                        text = null;
                    }
                    updateLiveDataRegistration(9, text);
                    if (text != null) {
                        secondText = (CharSequence) text.getValue();
                    } else {
                        secondText = null;
                    }
                } else {
                    secondText = null;
                }
            } else {
                secondText = null;
                secondIconUrl = null;
                secondTextColor = null;
            }
            // hasFirstButton is recomputed from the list size, falling back to buttonCount only
            // when the list is null. The same present/absent bits as in the first block are then
            // recorded.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                hasFirstButton = (buttons != null ? buttons.size() : buttonCount) > 0;
                if ((dirtyFlags & 0xd14L) != 0L) {
                    dirtyFlags |= hasFirstButton ? 0x2000L : 0x1000L;
                }
                if ((dirtyFlags & 0xd84L) != 0L) {
                    dirtyFlags |= hasFirstButton ? 0x8000L : 0x4000L;
                }
                if ((dirtyFlags & 0xc04L) != 0L) {
                    dirtyFlags |= hasFirstButton ? 0x80000000L : 0x40000000L;
                }
                if ((dirtyFlags & 0xd05L) != 0L) {
                    dirtyFlags |= hasFirstButton ? 0x200000000L : 0x100000000L;
                }
            }
        } else {
            secondText = null;
            secondIconUrl = null;
            secondTextColor = null;
        }
        // With no second button, the icon loader below receives a null URL whenever the 0xc0e
        // group changed.
        if ((dirtyFlags & 0xc0eL) == 0L || !hasSecondButton) {
            secondIconUrl = null;
        }
        // With no second button the text color falls back to the transparent color resource. With
        // a button, a null color LiveData value gives 0.
        int secondTextColorValue = (dirtyFlags & 0xc46L) != 0L
                ? ViewDataBinding.safeUnbox(Integer.valueOf(hasSecondButton ? ViewDataBinding.safeUnbox(secondTextColor)
                : ViewDataBinding.getColorFromResource(secondTextView, R.color.transparent))) : 0;
        // In the same way, the second text is blanked when there is no second button.
        if ((dirtyFlags & 0xe06L) == 0L || !hasSecondButton) {
            secondText = null;
        }
        // Worked cases: state 0 with an empty list gives isRootVisible false and a GONE root,
        // while state 1 or -1 keeps the root VISIBLE whatever the buttons.
        long rootDirty = dirtyFlags & 0xc24L;
        int visibilityOfRoot;
        if (rootDirty != 0L) {
            // The footer shows while a loading state is set or at least one button exists
            if (!hasLoadingState) {
                isRootVisible = hasFirstButton;
            }
            if (rootDirty != 0L) {
                dirtyFlags |= isRootVisible ? 0x2000000L : 0x1000000L;
            }
            visibilityOfRoot = isRootVisible ? View.VISIBLE : View.GONE;
        } else {
            visibilityOfRoot = View.VISIBLE;
        }
        CharSequence firstText;
        Integer firstTextColor;
        String firstIconUrl;
        // Entered only when a first button exists and its text (0x200000000), text color (0x2000)
        // or icon (0x8000) has to be read. The button itself is observed as field 8.
        if ((dirtyFlags & 0x20000a000L) != 0L) {
            ButtonViewModel firstButton;
            if (buttons != null) {
                firstButton = ViewDataBinding.getFromList(buttons, 0);
            } else {
                firstButton = null;
            }
            updateRegistration(8, firstButton);
            if ((dirtyFlags & 0x200000000L) != 0L) {
                LiveData text;
                if (firstButton != null) {
                    text = firstButton.getText();
                } else {
                    text = null;
                }
                // The first button's LiveData fields use ids 0 for the text, 4 for the color and 7
                // for the icon, matching onFieldChange.
                updateLiveDataRegistration(0, text);
                if (text != null) {
                    firstText = (CharSequence) text.getValue();
                } else {
                    firstText = null;
                }
            } else {
                firstText = null;
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                LiveData textColor;
                if (firstButton != null) {
                    textColor = firstButton.getTextColor();
                } else {
                    textColor = null;
                }
                updateLiveDataRegistration(4, textColor);
                if (textColor != null) {
                    firstTextColor = (Integer) textColor.getValue();
                } else {
                    firstTextColor = null;
                }
            } else {
                firstTextColor = null;
            }
            if ((dirtyFlags & 0x8000L) != 0L) {
                LiveData iconUrl;
                if (firstButton != null) {
                    iconUrl = firstButton.getIconUrl();
                } else {
                    iconUrl = null;
                }
                updateLiveDataRegistration(7, iconUrl);
                if (iconUrl != null) {
                    firstIconUrl = (String) iconUrl.getValue();
                } else {
                    firstIconUrl = null;
                }
            } else {
                firstIconUrl = null;
            }
        } else {
            firstTextColor = null;
            firstIconUrl = null;
            firstText = null;
        }
        long firstColorDirty = dirtyFlags & 0xd14L;
        // As for the second button, a missing first button gives the transparent color. A present
        // button whose color value is null gives 0.
        int firstTextColorValue = firstColorDirty != 0L
                ? ViewDataBinding.safeUnbox(Integer.valueOf(hasFirstButton ? ViewDataBinding.safeUnbox(firstTextColor)
                : ViewDataBinding.getColorFromResource(firstTextView, R.color.transparent))) : 0;
        long firstIconDirty = dirtyFlags & 0xd84L;
        // A missing first button forces a null URL. On a pass where the icon group is clean the
        // URL is also nulled, but the image view is not touched then.
        if (firstIconDirty == 0L || !hasFirstButton) {
            firstIconUrl = null;
        }
        long firstTextDirty = dirtyFlags & 0xd05L;
        // The shown text is null when there is no first button, so the text of a removed button is
        // cleared.
        CharSequence shownFirstText = firstTextDirty != 0L && hasFirstButton ? firstText : null;
        // The divider shares the second button's visibility, so with a single button it is GONE.
        if ((dirtyFlags & 0xc04L) != 0L) {
            this.leftContainer.setVisibility(visibilityOfFirstButton);
            this.rightContainer.setVisibility(visibilityOfSecondButton);
            this.firstTextView.setVisibility(visibilityOfFirstButton);
            this.secondTextView.setVisibility(visibilityOfSecondButton);
            this.divider.setVisibility(visibilityOfSecondButton);
        }
        // Listeners are attached only on a full rebind (0x800), since they are final fields that
        // never need replacing.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.leftContainer.setOnClickListener(firstButtonClickListener);
            this.rightContainer.setOnClickListener(secondButtonClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
            this.titleText.setOnClickListener(footerClickListener);
        }
        if ((dirtyFlags & 0xc24L) != 0L) {
            this.rootLayout.setVisibility(visibilityOfRoot);
        }
        // 0xc20 means the loading value, the model or a full rebind changed. The loading layout,
        // the indicator and the title are then set together from the same state.
        if ((dirtyFlags & 0xc20L) != 0L) {
            this.loadingLayout.setVisibility(visibilityOfLoadingLayout);
            this.loadingIndicatorContainer.setVisibility(visibilityOfLoadingIndicator);
            this.titleText.setVisibility(visibilityOfTitle);
        }
        // loadImage is called whenever the first icon group changed, including with null when the
        // button is gone.
        if (firstIconDirty != 0L) {
            BindingAdapters.loadImage(firstIconView, firstIconUrl);
        }
        if (firstColorDirty != 0L) {
            this.firstTextView.setTextColor(firstTextColorValue);
        }
        if (firstTextDirty != 0L) {
            TextViewBindingAdapter.setText(firstTextView, shownFirstText);
        }
        if ((dirtyFlags & 0xc0eL) != 0L) {
            BindingAdapters.loadImage(secondIconView, secondIconUrl);
        }
        if ((dirtyFlags & 0xc46L) != 0L) {
            this.secondTextView.setTextColor(secondTextColorValue);
        }
        if ((dirtyFlags & 0xe06L) != 0L) {
            TextViewBindingAdapter.setText(secondTextView, secondText);
        }
    }

    /**
     * Reports true while any bit is set, including the full-rebind bit set at construction.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags instead of ORing them, because 0x800 alone already triggers every
        // branch that older bits could trigger.
        synchronized (this) {
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration. The
        // handlers map the slots to bits as 0 first text 0x1, 1 second button 0x2, 2 list 0x4, 3
        // second icon 0x8, 4 first color 0x10, 5 loading 0x20, 6 second color 0x40, 7 first icon
        // 0x80, 8 first button 0x100, 9 second text 0x200 and 10 model 0x400. Returning true lets
        // the superclass schedule a rebind.
        switch (localFieldId) {
            case 1: {
                return onChangeSecondViewModelButtons((ButtonViewModel) object, fieldId);
            }
            case 9: {
                return onChangeSecondText((MutableLiveData) object, fieldId);
            }
            case 6: {
                return onChangeSecondColor((MutableLiveData) object, fieldId);
            }
            case 0: {
                return onChangeViewModelTextButton1((MutableLiveData) object, fieldId);
            }
            case 8: {
                return onChangeFirstViewModelButtons((ButtonViewModel) object, fieldId);
            }
            case 5: {
                return onChangeShouldShowLoading((MutableLiveData) object, fieldId);
            }
            case 2: {
                return onChangeViewModelButtons((ObservableList) object, fieldId);
            }
            case 3: {
                return onChangeSecondIconUrl((MutableLiveData) object, fieldId);
            }
            case 7: {
                return onChangeFirstIconUrl((MutableLiveData) object, fieldId);
            }
            case 10: {
                return onChangeViewModel((FooterViewModel) object, fieldId);
            }
            case 4: {
                return onChangeFirstColor((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeSecondViewModelButtons(ButtonViewModel localFieldId, int n) {
        // Only field id 0, the whole-object change id, is handled. A change to a single named
        // property of the button model returns false and is ignored.
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads and reapplies only the first text color.
     */
    private boolean onChangeFirstColor(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondColor(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 recomputes only the loading layout, the indicator, the title and root visibility.
     */
    private boolean onChangeShouldShowLoading(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelTextButton1(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * List changes arrive with field id 0, so any add, remove or replace sets 0x4. That recomputes
     * button presence, every button output and root visibility.
     */
    private boolean onChangeViewModelButtons(ObservableList localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 recomputes every output except the click listeners, just as setFooter does.
     */
    private boolean onChangeViewModel(FooterViewModel localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondIconUrl(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstViewModelButtons(ButtonViewModel localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecondText(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFirstIconUrl(MutableLiveData localFieldId, int n) {
        if (n == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted. Any other id returns false and leaves the binding unchanged.
     */
    @Override
    public boolean setVariable(int localVariableId, Object object) {
        boolean variable = true;
        switch (localVariableId) {
            case 2:
                setFooter((FooterViewModel) object);
                break;
            default:
                variable = false;
        }
        return variable;
    }
}
