/*
 * Builds the white title bar used by the selection screens, with a gray back icon, a default title
 * and an enabled right-hand text. Every click's view id is forwarded to the owning view model's
 * onClick. The cast in onClick relies on getViewModel returning the SelectableForwardViewModel
 * passed to the constructor.
 */
package app.forward;

import android.content.Context;

import app.dialog.TitleBarModel;
import app.ui.base.WeakViewHolder;

import com.welvefen.ddstudy.R;

public class InviteTitleBar extends TitleBarModel {
    public InviteTitleBar(SelectableForwardViewModel viewModel) {
        super(viewModel);

        Context context = viewModel.getApplication().getApplicationContext();
        getLayoutHeight().setValue(support.binding.BindingAdapters.dp2px(context, 44.0));

        setBackground(R.color.white);

        getLeftImageWidth().setValue(support.binding.BindingAdapters.dp2px(context, 40.0));
        setPaddingsOfLeftButton(support.binding.BindingAdapters.dp2px(context, 16.0), support.binding.BindingAdapters.dp2px(context, 13.0), support.binding.BindingAdapters.dp2px(context, 14.0), support.binding.BindingAdapters.dp2px(context, 13.0));

        setLeftSrc(R.drawable.dark_gray_icon_back);
        getTextSizeOfTitle().setValue(getResources().getDimensionPixelOffset(R.dimen.sp_18));
        getTitleColor().setValue(getResources().getColor(R.color.dark_blue_263035));
        getTitle().setValue("邀请回答");

        // A selector color list, so the right text shows a different color when disabled; it
        // starts enabled.
        getRightTextColor().setValue(getResources().getColorStateList(R.color.selector_enabled_blue_1582e8_disabled_translucent_blue_801582e8));
        getRightText().setValue("完成");
        getRightTextIsEnabled().setValue(true);
    }

    @Override
    public void onClick(WeakViewHolder holder) {
        ((SelectableForwardViewModel) getViewModel()).onClick(holder.getViewId());
    }
}
