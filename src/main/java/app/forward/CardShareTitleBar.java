/*
 * Configures a transparent title bar for the QR-code card screen and turns its clicks into
 * navigation requests on the owning CardViewModel. The constructor applies fixed sizes, paddings,
 * the back icon and the texts once. onClick builds an Intent for ActivityShare from the signed-in
 * user's stored id, nickname and avatar. It publishes that Intent through the view model's
 * starting-activity LiveData rather than starting the activity itself.
 */
package app.forward;

import android.content.Intent;

import app.dialog.TitleBarModel;
import app.ui.base.WeakViewHolder;
import app.util.MessageSummaryHelper;
import app.util.UserInfoSync;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityShare;

public class CardShareTitleBar extends TitleBarModel {
    public CardViewModel cardViewModel;

    public CardShareTitleBar(CardViewModel cardViewModel) {
        super(cardViewModel);

        this.cardViewModel = cardViewModel;

        setBackground(R.color.transparent);

        getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(getContext(), 44.0));

        getLeftImageWidth().setValue(support.binding.BindingAdapters.dp2px(getContext(), 40.0));

        setPaddingsOfLeftImage(support.binding.BindingAdapters.dp2px(getContext(), 16.0), support.binding.BindingAdapters.dp2px(getContext(), 13.0), support.binding.BindingAdapters.dp2px(getContext(), 14.0), support.binding.BindingAdapters.dp2px(getContext(), 13.0));

        setLeftSrc(R.drawable.white_icon_back);

        getTitle().setValue("二维码名片");

        getTitleColor().setValue(getResources().getColor(R.color.white));

        getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));

        getRightText().setValue("分享");

        getRightTextColor().setValue(getResources().getColorStateList(R.color.white));

        getRightTextSize().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_16));
    }

    @Override
    public void onClick(WeakViewHolder holder) {
        CardViewModel viewModel = this.cardViewModel;
        int viewId = holder.getViewId();
        if (viewId == R.id.btn_send) {
            // Concatenating with an empty string turns whatever stored value comes back into a
            // String, used in both the URL and the report text.
            String userId = "" + UserInfoSync.getUserValue(viewModel.getMApplication(), "userId", "");
            // Joins identityMsg, the user id and the nickname, so "Tutor", "42" and "Ann" give
            // "Tutor42·Ann". identityMsg stays empty until CardViewModel parses its profile
            // response.
            String reportDescription = viewModel.identityMsg + userId + "·" + viewModel.nickname.getValue();
            // For user id "42" this yields MessageSummaryHelper.cacheDir followed by
            // "view/user?id=42".
            String webUrl = MessageSummaryHelper.cacheDir + "view/user?id=" + userId;
            Intent intent = new Intent(viewModel.getMApplication(), ActivityShare.class);
            intent.putExtra("title", UserInfoSync.getUserValue(viewModel.getMApplication(), "nickname", ""))
                    .putExtra("webUrl", webUrl)
                    .putExtra("icon", UserInfoSync.getUserValue(viewModel.getMApplication(), "avatar", ""))
                    .putExtra("description", "分享给您的个人名片")
                    .putExtra("tag", "CARD")
                    .putExtra("uid", UserInfoSync.getUserValue(viewModel.getMApplication(), "userId", ""))
                    .putExtra("reportDescription", reportDescription);
            viewModel.getIntentOfStartingActivity().setValue(intent);
        } else if (viewId == R.id.ib_back) {
            // The back button publishes null on the same LiveData; clicks on any other view are
            // ignored.
            viewModel.getIntentOfStartingActivity().setValue(null);
        }
    }
}
