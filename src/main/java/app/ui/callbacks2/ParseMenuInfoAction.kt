package app.ui.callbacks2

import app.util.NetworkHelper
import com.alibaba.fastjson.JSON
import com.welvefen.ddstudy.android.activity.ActivityGroupMemberInfo
import org.json.JSONArray

/**
 * Parses group member menu information from a `JSONArray`.
 * After parsing, it posts the result through the main handler to update the view model.
 *
 * @property json The `JSONArray` containing the menu data.
 * @property memberInfo The view model to update with the parsed menu info.
 */
class ParseMenuInfoAction(
    private val json: JSONArray,
    private val memberInfo: ActivityGroupMemberInfo.MemberInfoViewModel
): () -> Unit {
    /**
     * Runs the parse on the calling thread and posts only the result to the main handler, since
     * the view model is updated there.
     */
    override fun invoke() {
        try {
            val text: String = json.toString()
            val list: List<ActivityGroupMemberInfo.ModelOfActivity.MenuInfo>? = JSON.parseArray(
                text,
                ActivityGroupMemberInfo.ModelOfActivity.MenuInfo::class.java
            )
            // A null parse result posts nothing; parse errors are logged and leave the view model
            // unchanged.
            list?.let {
                NetworkHelper.mainHandler.post(GroupMemberMenuRunnable(memberInfo, it))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
