/*
 * Maps an observed integer download state onto the update screen's view model: subtitle text,
 * progress text, and whether the button and loading indicator show. States -3, -2, -1, 2 and 3
 * show the button with a label; -2, -1, 2 and 3 also hide loading. States 0 and 1 hide the button
 * and show a downloading message with loading visible. The app-wide downloadStatus only adds a
 * percentage to the state-1 text.
 */
package app.ui.callbacks2;

import java.util.Objects;

import androidx.lifecycle.Observer;

import app.ui.base.BaseActivity;
import com.welvefen.ddstudy.AppContext;
import com.welvefen.ddstudy.android.activity.ActivityUpdate;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateStateObserver implements Observer {
    public final ActivityUpdate activity;

    @Override
    public final void onChanged(Object obj) {
        BaseActivity baseActivity = activity;
        Integer num = (Integer) obj;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        ActivityUpdate.UpdateViewModel updateViewModel = (ActivityUpdate.UpdateViewModel) baseActivity.getViewModel();
        // downloadStatus is read once per change; -1 means no percentage is shown.
        int i2 = AppContext.getInstance().downloadStatus;
        Objects.requireNonNull(updateViewModel);
        // -3 labels the button "下载" (download) and, unlike the other button states, leaves
        // loadingVisible as it was.
        if (num != null && num.intValue() == -3) {
            updateViewModel.progressText.setValue(null);
            updateViewModel.subtitle.setValue("下载");
            updateViewModel.buttonVisible.setValue(Boolean.TRUE);
        } else {
            // -2 labels the button "继续" (continue); visible holds TRUE for the button while
            // loading is set to FALSE.
            if (num != null && num.intValue() == -2) {
                updateViewModel.progressText.setValue(null);
                updateViewModel.subtitle.setValue("继续");
                androidx.lifecycle.MutableLiveData<Boolean> loadingVisible = updateViewModel.loadingVisible;
                Boolean visible = Boolean.TRUE;
                loadingVisible.setValue(Boolean.FALSE);
                updateViewModel.buttonVisible.setValue(visible);
            } else {
                // -1 labels the button "重试" (retry), with the same hide-loading, show-button
                // pattern.
                if (num != null && num.intValue() == -1) {
                    updateViewModel.progressText.setValue(null);
                    updateViewModel.subtitle.setValue("重试");
                    androidx.lifecycle.MutableLiveData<Boolean> loadingVisible = updateViewModel.loadingVisible;
                    Boolean visible = Boolean.TRUE;
                    loadingVisible.setValue(Boolean.FALSE);
                    updateViewModel.buttonVisible.setValue(visible);
                } else {
                    // 0 shows a plain downloading message with no percentage and hides the button.
                    if (num != null && num.intValue() == 0) {
                        updateViewModel.buttonVisible.setValue(Boolean.FALSE);
                        updateViewModel.subtitle.setValue(null);
                        updateViewModel.progressText.setValue("下载中...");
                        updateViewModel.loadingVisible.setValue(Boolean.TRUE);
                    } else {
                        if (num != null && num.intValue() == 1) {
                            updateViewModel.buttonVisible.setValue(Boolean.FALSE);
                            updateViewModel.subtitle.setValue(null);
                            // With downloadStatus 42 the text is "下载中...42%"; with -1 it stays
                            // "下载中..." as in state 0.
                            updateViewModel.progressText.setValue(i2 != -1 ? "下载中..." + i2 + "%" : "下载中...");
                            updateViewModel.loadingVisible.setValue(Boolean.TRUE);
                        } else {
                            // 2 and 3 are handled identically, both labelling the button "安装"
                            // (install).
                            if (num != null && num.intValue() == 2) {
                                updateViewModel.progressText.setValue(null);
                                updateViewModel.subtitle.setValue("安装");
                                androidx.lifecycle.MutableLiveData<Boolean> loadingVisible = updateViewModel.loadingVisible;
                                Boolean visible = Boolean.TRUE;
                                loadingVisible.setValue(Boolean.FALSE);
                                updateViewModel.buttonVisible.setValue(visible);
                            } else {
                                // Last branch: null or any value outside -3 to 3 matches nothing
                                // and leaves the view model untouched.
                                if (num != null && num.intValue() == 3) {
                                    updateViewModel.progressText.setValue(null);
                                    updateViewModel.subtitle.setValue("安装");
                                    androidx.lifecycle.MutableLiveData<Boolean> loadingVisible = updateViewModel.loadingVisible;
                                    Boolean visible = Boolean.TRUE;
                                    loadingVisible.setValue(Boolean.FALSE);
                                    updateViewModel.buttonVisible.setValue(visible);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public UpdateStateObserver(ActivityUpdate activity) {
        this.activity = activity;
    }
}
