/*
 * Fills the confirmation dialog in the P2P message menu screen according to the chosen menu item.
 * Item 0 sets a title, a description and the R.string.end text on the left button. Item 1 sets a
 * title and R.string.ok on the left button. Other values and null change nothing.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.R;
import com.welvefen.ddstudy.android.activity.ActivityP2PMessageMenu;

/**
 * 根据所选菜单项设置确认弹窗的标题、描述和按钮文字
 **/
public final class P2PMessageMenuObserver implements Observer<Object> {
    public final ActivityP2PMessageMenu activity;

    public P2PMessageMenuObserver(ActivityP2PMessageMenu activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        ActivityP2PMessageMenu this$0=activity;
        Integer it=(Integer)_argument;
        // The null check comes first because unboxing a null Integer would throw.
        if(it!=null&&it==0){
            ActivityP2PMessageMenu.P2PMessageMenuViewModel viewModel0=(ActivityP2PMessageMenu.P2PMessageMenuViewModel)this$0.getViewModel();
            viewModel0.dialog.getTitle().setValue("\u786e\u5b9a\u7ed3\u675f\u8be5\u9884\u7ea6\u54a8\u8be2\u5417\uff1f");
            ActivityP2PMessageMenu.P2PMessageMenuViewModel viewModel1=(ActivityP2PMessageMenu.P2PMessageMenuViewModel)this$0.getViewModel();
            viewModel1.dialog.getDescription().setValue("\u54a8\u8be2\u7ed3\u675f\u540e\u9700\u52a0\u597d\u53cb\u624d\u80fd\u7ee7\u7eed\u804a\u5929\u3002");
            ActivityP2PMessageMenu.P2PMessageMenuViewModel viewModel2=(ActivityP2PMessageMenu.P2PMessageMenuViewModel)this$0.getViewModel();
            String left0=this$0.getResources().getString(R.string.end);
            viewModel2.dialog.getLeftText().setValue(left0);
        }else{
            // Item 1 does not touch the description, so the dialog keeps whatever description it
            // already held.
            if(it!=null&&it==1){
                ActivityP2PMessageMenu.P2PMessageMenuViewModel viewModel3=(ActivityP2PMessageMenu.P2PMessageMenuViewModel)this$0.getViewModel();
                viewModel3.dialog.getTitle().setValue("\u786e\u5b9a\u6e05\u7a7a\u804a\u5929\u8bb0\u5f55\u5417\uff1f");
                ActivityP2PMessageMenu.P2PMessageMenuViewModel viewModel4=(ActivityP2PMessageMenu.P2PMessageMenuViewModel)this$0.getViewModel();
                String left1=this$0.getResources().getString(R.string.ok);
                viewModel4.dialog.getLeftText().setValue(left1);
            }
        }
    }
}
