/*
 * Applies a GroupChatMyInfo response to the nickname view model. It first sets the nickname and
 * subtitle values, then turns the response's input list into list items. With no selected index it
 * rebuilds every item: an InterestItem with tag chips for inputs whose isRoller is 2, and an
 * InputItem with picker options for the rest. It then swaps the new items into the view model in
 * one call. With a selected index it rebuilds only that position, and only if that input is an
 * interest input. Every path leaves selectedIndex at -1 and ends by dismissing the loading dialog.
 */
package app.ui.callbacks2;

import android.content.res.Resources;
import android.util.TypedValue;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;
import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

import java.util.ArrayList;
import java.util.Collection;

import app.ui.base.BaseListAdapter;
import app.dialog.BindableItem;
import kotlin.jvm.internal.Intrinsics;
import app.permission.ui.DimensionHolder;

public final class NicknameListPopulator implements Runnable {
    public final ActivityGroupNickname.NicknameViewModel activity;
    public final ActivityGroupNickname.ModelOfActivity.GroupChatMyInfo info;

    public NicknameListPopulator(ActivityGroupNickname.NicknameViewModel nicknameViewModel, ActivityGroupNickname.ModelOfActivity.GroupChatMyInfo groupChatMyInfo) {
        this.activity = nicknameViewModel;
        this.info = groupChatMyInfo;
    }

    @Override
    public final void run() {
        ActivityGroupNickname.NicknameViewModel viewModel = this.activity;
        ActivityGroupNickname.ModelOfActivity.GroupChatMyInfo infoData = this.info;
        // These checks throw before any view model value is written, so a null view model or
        // response leaves the list as it was.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(infoData, "infoData");
        Intrinsics.checkNotNullParameter(infoData, "data");
        viewModel.nicknameValue.setValue(infoData.getAvatar());
        viewModel.subtitle.setValue(infoData.getBtnText());
        Collection inputList = infoData.getInputList();
        // One shared zero is used as the outer two margins of every tag chip built below.
        Integer zeroMargin = 0;
        // A null or empty input list builds no items at all and only clears the selection.
        if (inputList != null && !inputList.isEmpty()) {
            int currentIndex = viewModel.selectedIndex;
            // A non-negative selectedIndex asks for one position to be refreshed, and -1 asks for
            // a full rebuild.
            if (currentIndex >= 0) {
                // refresh only the item at the selected position
                if (currentIndex >= viewModel.items.size()) {
                    // An index past the current item count cannot be refreshed, so the request is
                    // dropped. For example, index 5 with 3 items only resets the selection.
                    viewModel.selectedIndex = -1;
                } else {
                    // The response input at the same position is used, which relies on the
                    // response holding at least as many inputs as there are items.
                    ActivityGroupNickname.ModelOfActivity.Input input = infoData.getInputList().get(viewModel.selectedIndex);
                    // Only interest inputs (isRoller 2) are rebuilt on this path. Any other input
                    // leaves the existing item untouched and just clears the selection.
                    if (input.isRoller() == 2) {
                        ActivityGroupNickname.InterestItem interestItem = new ActivityGroupNickname.InterestItem(viewModel, input.getPostName(), input.getType());
                        interestItem.title.setValue(input.getTitle());
                        Collection labelList = input.getLabelList();
                        if (labelList != null && !labelList.isEmpty()) {
                            for (ActivityGroupNickname.ModelOfActivity.Label next : input.getLabelList()) {
                                // Each label's text is appended with a trailing comma, so labels A
                                // and B added to an empty value build "A,B," before the trim
                                // below.
                                interestItem.setInputValue(interestItem.inputValue + next.getText() + ",");
                                BindableItem<androidx.lifecycle.AndroidViewModel> bindableItem = new ActivityUserInfoDetails.ViewModelOfInterestTag(viewModel, next.getTextType());
                                int initValue = DimensionHolder.initValue;
                                Resources resources = viewModel.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources, "resources");
                                Intrinsics.checkNotNullParameter(resources, "resources");
                                // applyDimension with unit 1 (TypedValue.COMPLEX_UNIT_DIP)
                                // converts 8dp to pixels for the current screen density. At
                                // density 2.0 this gives 16px, and the int cast truncates any
                                // fraction.
                                int applyDimension = (int) TypedValue.applyDimension(1, 8.0f, resources.getDisplayMetrics());
                                Resources resources2 = viewModel.getResources();
                                Intrinsics.checkNotNullExpressionValue(resources2, "resources");
                                Intrinsics.checkNotNullParameter(resources2, "resources");
                                // The same conversion for 10dp gives 20px at density 2.0.
                                int applyDimension2 = (int) TypedValue.applyDimension(1, 10.0f, resources2.getDisplayMetrics());
                                // The two converted values go in the middle two margin slots, with
                                // zero at both ends.
                                bindableItem.setTextMargins(zeroMargin, applyDimension, applyDimension2, zeroMargin);
                                bindableItem.getText().setValue(next.getText());
                                ((androidx.databinding.ObservableArrayList) interestItem.rollerOptions).add((Object) bindableItem);
                            }
                            // Strips the single trailing comma left by the loop, so "A,B," becomes
                            // "A,B". Exactly one character is removed.
                            if (kotlin.text.StringsKt.endsWith(interestItem.inputValue, ",", false)) {
                                String inputValue = interestItem.inputValue;
                                String substring = inputValue.substring(0, inputValue.length() - 1);
                                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                interestItem.setInputValue(substring);
                            }
                        }
                        // Only that one element of items is replaced, so the rest of the list is
                        // left as it was.
                        viewModel.items.set(viewModel.selectedIndex, interestItem);
                    }
                    viewModel.selectedIndex = -1;
                }
            } else {
                // Items are gathered in a separate list and handed to BaseListAdapter.resetList
                // only after the loop, so viewModel.items is not changed while building.
                ArrayList arrayList = new ArrayList<>();
                // The loop covers indexes 0 through lastIndex inclusive and stops through the
                // nextIndex check rather than a loop condition.
                int lastIndex = infoData.getInputList().size() - 1;
                if (lastIndex >= 0) {
                    int index = 0;
                    while (true) {
                        int nextIndex = index + 1;
                        ActivityGroupNickname.ModelOfActivity.Input input2 = infoData.getInputList().get(index);
                        // Interest inputs get the same InterestItem build as the single-position
                        // path above.
                        if (input2.isRoller() == 2) {
                            ActivityGroupNickname.InterestItem interestItem2 = new ActivityGroupNickname.InterestItem(viewModel, input2.getPostName(), input2.getType());
                            interestItem2.title.setValue(input2.getTitle());
                            Collection labelList2 = input2.getLabelList();
                            if (labelList2 != null && !labelList2.isEmpty()) {
                                for (ActivityGroupNickname.ModelOfActivity.Label next2 : input2.getLabelList()) {
                                    interestItem2.setInputValue(interestItem2.inputValue + next2.getText() + ",");
                                    BindableItem<androidx.lifecycle.AndroidViewModel> bindableItem2 = new ActivityUserInfoDetails.ViewModelOfInterestTag(viewModel, next2.getTextType());
                                    int initValue2 = DimensionHolder.initValue;
                                    Resources resources3 = viewModel.getResources();
                                    Intrinsics.checkNotNullExpressionValue(resources3, "resources");
                                    Intrinsics.checkNotNullParameter(resources3, "resources");
                                    int applyDimension3 = (int) TypedValue.applyDimension(1, 8.0f, resources3.getDisplayMetrics());
                                    Resources resources4 = viewModel.getResources();
                                    Intrinsics.checkNotNullExpressionValue(resources4, "resources");
                                    Intrinsics.checkNotNullParameter(resources4, "resources");
                                    int applyDimension4 = (int) TypedValue.applyDimension(1, 10.0f, resources4.getDisplayMetrics());
                                    bindableItem2.setTextMargins(zeroMargin, applyDimension3, applyDimension4, zeroMargin);
                                    bindableItem2.getText().setValue(next2.getText());
                                    ((androidx.databinding.ObservableArrayList) interestItem2.rollerOptions).add((Object) bindableItem2);
                                }
                                if (kotlin.text.StringsKt.endsWith(interestItem2.inputValue, ",", false)) {
                                    String inputValue2 = interestItem2.inputValue;
                                    String substring2 = inputValue2.substring(0, inputValue2.length() - 1);
                                    Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                                    interestItem2.setInputValue(substring2);
                                }
                            }
                            arrayList.add(interestItem2);
                        } else {
                            String postName = input2.getPostName();
                            String isJoin = input2.isJoin();
                            // A null or empty isJoin becomes an empty string; otherwise isJoin is
                            // read again from the input.
                            if (!(isJoin == null || isJoin.length() == 0)) {
                                isJoin = input2.isJoin();
                            } else {
                                isJoin = "";
                            }
                            // An isRoller of 1 becomes the InputItem's boolean flag, and the
                            // input's position in the response list is passed in as its index.
                            ActivityGroupNickname.InputItem inputItem = new ActivityGroupNickname.InputItem(viewModel, postName, isJoin, input2.isRoller() == 1, index, input2.getNameSort(), input2.getSymbol());
                            inputItem.textValue.setValue(input2.getTitle());
                            inputItem.errorText.setValue(input2.getTipTxt());
                            inputItem.clearText.setValue(input2.getValue());
                            Collection rollerList = input2.getRollerList();
                            if (rollerList != null && !rollerList.isEmpty()) {
                                // Walks every roller option and adds its shown text to options and
                                // its value text to values at the same position, so the two lists
                                // stay aligned.
                                int lastRollerIndex = input2.getRollerList().size() - 1;
                                if (lastRollerIndex >= 0) {
                                    int rollerIndex = 0;
                                    while (true) {
                                        int nextRollerIndex = rollerIndex + 1;
                                        ActivityGroupNickname.ModelOfActivity.Roller roller = input2.getRollerList().get(rollerIndex);
                                        String value = input2.getValue();
                                        // An option is selected when it matches the input's value,
                                        // or when it matches isJoin while the value is empty. If
                                        // several options match, the last one wins. Example: with
                                        // an empty value, isJoin "B" and options A, B, C,
                                        // selectedIndex becomes 1.
                                        if ((value == null || value.length() == 0) && Intrinsics.areEqual(roller.getShowText(), input2.isJoin()) || Intrinsics.areEqual(roller.getShowText(), input2.getValue())) {
                                            inputItem.selectedIndex = rollerIndex;
                                        }
                                        inputItem.options.add(roller.getShowText());
                                        inputItem.values.add(roller.getValText());
                                        if (nextRollerIndex > lastRollerIndex) {
                                            break;
                                        }
                                        rollerIndex = nextRollerIndex;
                                    }
                                }
                                // If selectedIndex is 0 after the scan, the input's rollerIndex
                                // replaces it. This also happens when the first option was the one
                                // that matched.
                                if (inputItem.selectedIndex == 0) {
                                    inputItem.selectedIndex = input2.getRollerIndex();
                                }
                            }
                            arrayList.add(inputItem);
                        }
                        if (nextIndex > lastIndex) {
                            break;
                        }
                        index = nextIndex;
                    }
                }
                // Puts the newly built list into viewModel.items in a single call.
                BaseListAdapter.resetList(arrayList, viewModel.items);
                viewModel.selectedIndex = -1;
            }
        } else {
            viewModel.selectedIndex = -1;
        }
        viewModel.dismissLoadingDialog();
    }
}
