/*
 * Abstract data-binding base for the share-to-group dialog. It holds a message input, the target's
 * avatar and name, and a send text. mViewModel is a writable field for the dialog's view model.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.welvefen.nim.business.session.activity.ViewModelOfDialogShareSomethingToGroup;

public abstract class ShareToGroupDialogBinding extends ViewDataBinding {
    public final EditText editMessage;
    public final ImageView imageAvatar;
    public final TextView textName;
    public final TextView textSend;
    public ViewModelOfDialogShareSomethingToGroup mViewModel;

    /**
     * The first TextView becomes the name and the second the send text.
     */
    public ShareToGroupDialogBinding(Object obj, View view, int i, EditText editText, ImageView imageView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.editMessage = editText;
        this.imageAvatar = imageView;
        this.textName = textView;
        this.textSend = textView2;
    }
}
