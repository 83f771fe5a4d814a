/*
 * Keeps the invite dialog in step with an observed visibility flag. On the first true value it
 * builds the dialog binding through RecyclerDialogFactory and caches it in the activity's
 * titleBinding. Every non-null value is then forwarded to deleteDialog.showDialog.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import com.welvefen.ddstudy.android.activity.ActivityFriendsInvite;

import app.databinding.ConstraintListBinding;
import app.dialog3.RecyclerDialogFactory;

/**
 * 邀请对话框可见性观察者
 * 处理邀请对话框的显示/隐藏状态变化
 * - 当对话框首次显示时创建UI绑定组件
 * - 同步对话框可见性状态到ViewModel
 * <p>
 *     observer for Dialog Visibility
 */
public final class FriendsInviteDialogObserver implements Observer {
    public final ActivityFriendsInvite activity;

    @Override
    public final void onChanged(Object t) {
        ActivityFriendsInvite target = this.activity;
        Boolean visible = (Boolean) t;
        // Null is ignored entirely, so showDialog keeps its previous value.
        if (visible == null) return;
        if (visible.booleanValue()) {
            // The null check limits creation to one time; later true values reuse the cached
            // binding.
            if (target.titleBinding == null) {
                RecyclerDialogFactory factory = new RecyclerDialogFactory(((ActivityFriendsInvite.FriendsInviteViewModel) target.getViewModel()).deleteDialog, target);
                target.titleBinding = (ConstraintListBinding) factory.getBinding();
            }
        }
        ((ActivityFriendsInvite.FriendsInviteViewModel) target.getViewModel()).deleteDialog.showDialog.setValue(visible);
    }

    public FriendsInviteDialogObserver(ActivityFriendsInvite activity) {
        this.activity = activity;
    }
}
