package app.forward

import h.o.q_2

/**
 * Child model that keeps a reference to its parent model and exposes header texts for binding.
 */
abstract class ChildViewModel<VM : h.o.a>(val parentViewModel: VM) :
    h.k.a() {

    val titleText = q_2<CharSequence>()


    val rightText = q_2<CharSequence>()

    val searchHint = q_2<CharSequence>()

   init {
       searchHint.j("搜索文章、留学达人")
   }

    abstract fun onClick(viewId: Int)

}
