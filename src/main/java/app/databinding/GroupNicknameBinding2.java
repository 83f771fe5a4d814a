/*
 * Holds a text input and a close icon for editing a group nickname, plus an input handler. The
 * handler has no setter and starts null, so a caller assigns it directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityGroupNickname;

public abstract class GroupNicknameBinding2 extends ViewDataBinding {

    public final EditText inputEdit;
    public final ImageView ivClose;
    public ActivityGroupNickname.InputItem handler;

    public GroupNicknameBinding2(Object _bindingComponent, View _root, int _localFieldCount, EditText inputEdit, ImageView ivClose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputEdit = inputEdit;
        this.ivClose = ivClose;
    }
}
