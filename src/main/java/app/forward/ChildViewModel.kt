/*
 * Base class for view models nested inside a parent AndroidViewModel. It exposes title, right-hand
 * text and search hint as LiveData, fills the hint with a fixed string at construction, and leaves
 * click handling to subclasses.
 */
package app.forward

import androidx.lifecycle.MutableLiveData

abstract class ChildViewModel<VM : androidx.lifecycle.AndroidViewModel>(@JvmField val parentViewModel: VM) :
    androidx.databinding.BaseObservable() {

    @JvmField
    val titleText = MutableLiveData<CharSequence>()


    @JvmField
    val rightText = MutableLiveData<CharSequence>()

    @JvmField
    val searchHint = MutableLiveData<CharSequence>()

   init {
       searchHint.setValue("搜索文章、留学达人")
   }

    abstract fun onClick(viewId: Int)

}
