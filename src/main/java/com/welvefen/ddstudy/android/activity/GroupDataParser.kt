/*
 * Reads the "groupDataStr" extra from the intent and parses it with fastjson into GroupData, then
 * posts a GroupInfoUpdateRunnable carrying the result to the main handler. If parsing throws, the
 * stack trace is printed and the group view model's loading dialog is dismissed.
 */
package com.welvefen.ddstudy.android.activity

import android.content.Intent
import app.ui.callbacks2.GroupInfoUpdateRunnable
import app.util.NetworkHelper
import kotlin.jvm.internal.Lambda

class GroupDataParser(
  private val intent: Intent,
  private val groupViewModel: ActivityGroupInfo.GroupInfoViewModel
) : Lambda<Unit>(0), Function0<Unit> {
  override fun invoke() {
    try {
      val data = com.alibaba.fastjson.JSON.parseObject(this.intent.getStringExtra("groupDataStr"), ActivityGroupInfo.ModelOfActivity.GroupData::class.java)
      // Only a successful parse reaches this post, so the runnable never runs after a failure.
      NetworkHelper.mainHandler.post(GroupInfoUpdateRunnable(this.groupViewModel, data));
    } catch (e: Exception) {
      e.printStackTrace()
      this.groupViewModel.dismissLoadingDialog();
    }
  }
}
