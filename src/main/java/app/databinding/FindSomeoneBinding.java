/*
 * Abstract binding for a teacher list row, keeping the avatar, name, subtitle, info text and
 * divider views. The constructor also receives a barrier and two spaces but stores none of them.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.fragments.FragmentFindSomeone.TeacherArticleViewModel;
import com.welvefen.ddstudy.view.MaskImageView;

public abstract class FindSomeoneBinding extends ViewDataBinding {
    /**
     * Public and without a setter here; it stays null until it is assigned directly.
     */
    public TeacherArticleViewModel viewModel;
    @NonNull
    public final MaskImageView avatarView;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView subtitleText;

    public FindSomeoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, MaskImageView avatarView, Space space, Space space2, TextView nameText, TextView subtitleText, TextView infoText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.infoText = infoText;
        this.divider = divider;
    }
}
