/*
 * Binds one blacklist row to an ActivityBlacklist.BlacklistItem: its avatar, nickname and
 * status-text LiveData feed an image view and two text views, and a click on one view starts a
 * removal request. Observers and setters do not touch the views. They only OR bits into a shared
 * dirty mask under a lock, then request a rebind. executeBindings later takes the mask, clears it,
 * re-registers observers on the current item's LiveData and updates only the views whose bits are
 * set. Clicks go through a PositionClickListener back to onItemClick, which reads the current
 * item.
 */
package app.databinding

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.ui.click.PositionClickListener
import app.ui.click.PositionClickListener.ClickHandler
import app.util.PrefsHelper
import com.welvefen.ddstudy.R
import com.welvefen.ddstudy.android.activity.ActivityBlacklist
import com.welvefen.ddstudy.view.CircleImageView
import support.binding.BindingAdapters

/**
 * The data binding class for [ActivityBlacklist.BlacklistItem]s.
 */
class BlacklistItemBinding private constructor(
  component: DataBindingComponent?, view: View, bindings: Array<Any?>
) : BlacklistBinding(component, view, 4, bindings[1] as CircleImageView,
  bindings[3] as TextView,
  bindings[2] as TextView),
  ClickHandler {

  constructor(component: DataBindingComponent?, view: View) :
    this(component, view, mapBindings(component, view))

  /**
   * Starts at -1, which sets every bit, until invalidateAll in init replaces it with 0x10.
   */
  private var _dirtyFlags: Long = -1

  private val layoutContainer: RelativeLayout

  private val labelText: TextView
  private val mCallback2: View.OnClickListener

  /**
   * Bits are 1 avatar, 2 status text, 4 handler, 8 nickname and 0x10 full rebind. Writes lock on
   * the binding so observer threads and executeBindings do not interleave.
   */
  private var dirtyFlags: Long
    get() = _dirtyFlags
    set(value) {
    synchronized(this) {
      this._dirtyFlags = value
    }
  }

  init {
    avatar.setTag(null)
    layoutContainer = bindings[0] as RelativeLayout
    layoutContainer.setTag(null)
    labelText = bindings[4] as TextView
    labelText.setTag(null)
    nameText.setTag(null)
    infoText.setTag(null)
    // Tagging the root view with this binding lets the binding be found again from the view.
    view.setTag(R.id.dataBinding, this)
    mCallback2 = PositionClickListener(this, 1)
    // Runs last, after every view field is assigned, so the first executeBindings can set all
    // views and the click listener.
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (this.dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Only 0x10 is set, but 0x10 is part of every mask in executeBindings, so this one bit reruns
   * every branch.
   */
  override fun invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x10L
    }
    requestRebind()
  }

  /**
   * localFieldId is the registration slot: 0 avatar, 1 status text, 2 handler, 3 nickname. Any
   * other slot returns false, so no rebind is scheduled.
   */
  override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeHandlerAvatar(o as MutableLiveData<String>?, fieldId)
      1 -> return onChangeHandlerStatusText(o as MutableLiveData<CharSequence>?, fieldId)
      2 -> return onChangeHandler(o as ActivityBlacklist.BlacklistItem?, fieldId)
      3 -> return onChangeHandlerNickname(o as MutableLiveData<CharSequence>?, fieldId)
    }
    return false
  }

  private fun onChangeHandlerAvatar(
    handlerAvatar: MutableLiveData<String>?, localFieldId: Int
  ): Boolean {
    // Only fieldId 0 marks the bit. Returning true tells the framework to schedule a rebind.
    if (localFieldId == 0) {
      synchronized(this) {
        this.dirtyFlags = dirtyFlags or 1
      }
      return true
    }
    return false
  }

  private fun onChangeHandlerStatusText(
    handlerStatusText: MutableLiveData<CharSequence>?, localFieldId: Int
  ): Boolean {
    if (localFieldId == 0) {
      synchronized(this) {
        this.dirtyFlags = dirtyFlags or 2
      }
      return true
    }
    return false
  }

  private fun onChangeHandler(handler: ActivityBlacklist.BlacklistItem?, localFieldId: Int): Boolean {
    if (localFieldId == 0) {
      synchronized(this) {
        this.dirtyFlags = dirtyFlags or 4
      }
      return true
    }
    return false
  }

  private fun onChangeHandlerNickname(
    handlerNickname: MutableLiveData<CharSequence>?, localFieldId: Int
  ): Boolean {
    if (localFieldId == 0) {
      synchronized(this) {
        this.dirtyFlags = dirtyFlags or 8
      }
      return true
    }
    return false
  }

  /**
   * Only variable id 2 is accepted. Returning false tells the caller the id does not belong to
   * this layout.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    if (2 == variableId) {
      setHandler(variable as ActivityBlacklist.BlacklistItem?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Registers the item in slot 2 so its own changes reach onChangeHandler. Bit 4 is in masks 0x15,
   * 0x16 and 0x1c, so a new item refreshes all three data views.
   */
  override fun setHandler(handler: ActivityBlacklist.BlacklistItem?) {
    updateRegistration(2, handler)
    this.handler = handler
    synchronized(this) {
      this.dirtyFlags = dirtyFlags or 4
    }
    notifyPropertyChanged(2)
    requestRebind()
  }

  override fun executeBindings() {
    var handlerNickname: CharSequence? = null
    var handlerAvatar: String? = null
    var handlerStatusText1: CharSequence? = null
    var dirtyFlags: Long
    // The flags are copied and cleared under the lock. A change that arrives during the bind sets
    // fresh bits for the next pass. For example, a nickname change sets 8: 8 and 0x1c is nonzero,
    // so the name text updates, while 8 and 0x15 is 0, so the avatar is skipped.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val handler = handler
    if (dirtyFlags and 0x1fL != 0L) {

      if (dirtyFlags and 0x15L != 0L) {
        val handlerAvatar1 = handler?.avatar
        // Re-registering moves observation to the current item's LiveData. With a null handler the
        // slot is unregistered and the view gets null.
        updateLiveDataRegistration(0, handlerAvatar1)
        if (handlerAvatar1 != null) {
          handlerAvatar = handlerAvatar1.value
        }
      }
      if (dirtyFlags and 0x16L != 0L) {
        val handlerStatusText2 = handler?.statusText
        updateLiveDataRegistration(1, handlerStatusText2)
        if (handlerStatusText2 != null) {
          handlerStatusText1 = handlerStatusText2.value
        }
      }
      if (dirtyFlags and 0x1cL != 0L) {
        val handlerNickname1 = handler?.nickname
        updateLiveDataRegistration(3, handlerNickname1)
        if (handlerNickname1 != null) {
          handlerNickname = handlerNickname1.value
        }
      }
    }
    if (dirtyFlags and 0x15L != 0L) {
      BindingAdapters.loadImage(avatar, handlerAvatar)
    }
    if (dirtyFlags and 0x16L != 0L) {
      TextViewBindingAdapter.setText(labelText, handlerStatusText1)
    }
    if (dirtyFlags and 0x1cL != 0L) {
      TextViewBindingAdapter.setText(nameText, handlerNickname)
    }
    // The click listener does not depend on the item, so it is attached only on a full rebind.
    if (dirtyFlags and 0x10L != 0L) {
      infoText.setOnClickListener(mCallback2)
    }
  }

  /**
   * Only the remove view's id acts. It sets urlType to 1 and passes 1, the stored "login_id"
   * preference (default empty) and the row's userId to the parent view model.
   */
  override fun onItemClick(position: Int, v: View?) {
    val handler = handler
    if (handler != null && v != null) {
      v.id
      when (v.id) {
        R.id.textView_remove -> {
          val viewModel = handler.parentViewModel
          val userId = handler.userId
          viewModel.urlType = 1
          viewModel.getData(arrayOf<Any?>(1, PrefsHelper.getValue(viewModel.mApplication, "login_id", ""), userId))
        }
      }
    }
  }

  companion object {

    /**
     * 5 is the number of views mapped, read back as indices 0 to 4 in init.
     */
    private fun mapBindings(
      bindingComponent: DataBindingComponent?, view: View
    ): Array<Any?> {
      return ViewDataBinding.mapBindings(bindingComponent, view, 5, null, null)
    }
  }
}
