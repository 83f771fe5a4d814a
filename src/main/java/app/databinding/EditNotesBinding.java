/*
 * Holds the title and content inputs, the header bar binding and the container of a notes editor,
 * with a public NotesViewModel slot; the two tab text views passed in are not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.welvefen.ddstudy.android.activity.ActivityEditNotes;

public abstract class EditNotesBinding extends ViewDataBinding {
  /**
   * A plain field: writing it requests no rebind.
   */
  public ActivityEditNotes.NotesViewModel mItem;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final LinearLayout container;

  public EditNotesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText titleInput, EditText contentInput, HeaderBarBinding toolbar, LinearLayout container,
      TextView tab, TextView tabResult) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleInput = titleInput;
    this.contentInput = contentInput;
    this.toolbar = toolbar;
    this.container = container;
  }
}
