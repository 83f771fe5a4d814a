/*
 * Writes values from args into the group screen's view model, with index choosing the target:
 * index 0 sets the notice text from element 1 and the edit-button flag from element 2, and index 1
 * sets the tip text from element 1. Element 0 is never read, and any other index throws.
 */
package com.welvefen.ddstudy.android.activity

import kotlin.jvm.internal.Lambda

class GroupInfoSetter(
  private val index: Int,
  private val activity: Any,
  private val args: Any
) : Lambda<Unit>(0), Function0<Unit> {
  // index selects which text of the group view model is updated
  override fun invoke() {
    when (index) {
      0 -> {
        val viewModel = ActivityGroupInfo.viewModelOf(this.activity as ActivityGroupInfo);
        // A null element 1 sets the notice text to null, not the string "null".
        viewModel.noticeText.setValue((this.args as Array<*>)[1]?.toString());
        viewModel.showEditButton.setValue(this.args[2] as Boolean?);
      }
      1 -> {
        val viewModel = ActivityGroupInfo.viewModelOf(this.activity as ActivityGroupInfo);
        viewModel.tipText.setValue((this.args as Array<*>)[1]?.toString());
      }
      else -> throw NullPointerException()
    }
  }
}
