/*
 * Builds the parameters, tag and URL for one JSON request, choosing the endpoint by an integer
 * selector passed as the first vararg. getParams, getTag and getUrl all read args[0], so a caller
 * passes the same selector to each, followed by the arguments that branch expects. Selectors 0 to
 * 3 go to Authentication endpoints keyed by login and group; 30, 31 and 40 go to Login endpoints.
 */
package com.welvefen.nim.business.session.activity

import android.app.Application
import app.network.request.JsonDataRequest
import app.util.MessageSummaryHelper

class ModelOfTeamMessageActivity constructor() : JsonDataRequest() {

    override var needAccount = true
    override var updateIsPriority = true
    override var onlyUpdate = true

    /**
     * Arguments are positional and args[1] becomes login_id in every branch; for example (1,
     * loginId, groupId, barType, barId) yields four entries. An unmatched selector returns an
     * empty map, and too few arguments throw an index error.
     */
    override fun getParams(
        application: Application,
        vararg args: Any?,
    ): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // The subject is Any?, so matching uses equals against Int literals, and a Long such as 0L
        // matches no branch.
        when (args[0]) {
            0 -> {
                params["login_id"] = args[1]
                params["groupId"] = args[2]
            }
            1 -> {
                params["login_id"] = args[1]
                params["groupId"] = args[2]
                params["barType"] = args[3]
                params["barId"] = args[4]
            }
            2 -> {
                params["login_id"] = args[1]
                params["groupId"] = args[2]
                params["content"] = args[3]
                params["shareType"] = args[4]
                params["shareId"] = args[5]
            }
            3 -> {
                params["login_id"] = args[1]
                params["groupId"] = args[2]
            }
            30 -> {
                params["login_id"] = args[1]
                params["imgUrl"] = args[2]
                // These are var properties, so the values written here stay on the instance for
                // later calls.
                updateIsPriority = true
                onlyUpdate = true
            }
            31 -> {
                params["login_id"] = args[1]
                params["emotionId"] = args[2]
                updateIsPriority = true
                onlyUpdate = true
            }
            40 -> {
                params["login_id"] = args[1]
                params["did"] = args[2]
                updateIsPriority = true
                onlyUpdate = true
            }
        }
        return params
    }

    /**
     * Returning the selector as the tag lets a response be matched to the branch that built it.
     */
    override fun getTag(vararg args: Any?): Any? {
        return args[0]
    }

    /**
     * For example, selector 3 yields rootDir followed by "Authentication/groupChatQuit".
     */
    override fun getUrl(vararg args: Any?): String {
        return when (args[0]) {
            0 -> MessageSummaryHelper.rootDir + "Authentication/groupChatCheck"
            1 -> MessageSummaryHelper.rootDir + "Authentication/closeFloatBar"
            2 -> MessageSummaryHelper.rootDir + "Authentication/gcShareAdd"
            3 -> MessageSummaryHelper.rootDir + "Authentication/groupChatQuit"
            30 -> MessageSummaryHelper.rootDir + "Login/emotionsAdd"
            31 -> MessageSummaryHelper.rootDir + "Login/emotionsCollect"
            40 -> MessageSummaryHelper.rootDir + "Login/dynamicDetail"
            else -> {
                ""
            }
        }
    }
}
