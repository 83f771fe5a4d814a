/*
 * Concrete builder binding the self-type to itself, so inherited request and bindView chain as
 * ContextDialogBuilder.
 */
package app.dialog4;

import android.app.Activity;
import android.content.Context;

public class ContextDialogBuilder extends BaseDialogBuilder<ContextDialogBuilder> {

    public ContextDialogBuilder(Activity activity) {
        super(activity);
    }

    public ContextDialogBuilder(Context context) {
        super(context);
    }


}
