/*
 * Maps an integer status from the user details screen to a refresh task posted on its recycler
 * view. The values -1, 0 and 1 each pick their own runnable, and any other value, including null,
 * posts nothing.
 */
package app.ui.callbacks2;

import androidx.lifecycle.Observer;

import app.databinding.UserInfoDetailsBinding13;

import com.welvefen.ddstudy.android.activity.ActivityUserInfoDetails;

/**
 * 用户详情界面根据状态值在列表上执行对应的刷新任务
 **/
public final class UserInfoDetailsObserver2 implements Observer<Object> {
    public final ActivityUserInfoDetails activity;

    public UserInfoDetailsObserver2(ActivityUserInfoDetails activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object _argument) {
        Integer it=(Integer)_argument;
        if (it != null&&it==-1){
            UserInfoDetailsBinding13 binding=activity.getBinding();
            UserInfoRefreshRunnable2 refresh=new UserInfoRefreshRunnable2(activity);
            // Posting defers the task to the recycler view's queue instead of running it inside
            // the observer call.
            binding.recyclerView.post(refresh);
        } else {
            // Values other than 0 end here: 1 first posts UserInfoRefreshRunnable3, while 2 or
            // null post nothing.
            if (!(it != null&&it==0)){
                if (it != null&&it==1){
                    UserInfoDetailsBinding13 binding=activity.getBinding();
                    UserInfoRefreshRunnable3 refresh=new UserInfoRefreshRunnable3(activity);
                    binding.recyclerView.post(refresh);
                }
                return;
            }
            UserInfoDetailsBinding13 binding=activity.getBinding();
            UserInfoDetailsRefreshRunnable refresh=new UserInfoDetailsRefreshRunnable(activity);
            binding.recyclerView.post(refresh);
        }
    }
}
