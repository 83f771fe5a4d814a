/*
 * Builds the requests for the peer-to-peer message screen. Every method reads args[0] as a request
 * code: getUrl picks the endpoint under MessageSummaryHelper.rootDir, getParams maps the following
 * args into named parameters, and getTag returns the code itself. getParams also sets
 * updateIsPriority and onlyUpdate for some codes. These are fields, so a value set by one call
 * stays for later calls on the same instance unless a branch sets it again.
 */
package com.welvefen.nim.business.session.activity

import android.app.Application
import app.network.request.JsonDataRequest
import app.util.MessageSummaryHelper

class ModelOfP2PMessageActivity : JsonDataRequest() {
    /**
     * Only getParams changes these two flags after construction.
     */
    override var needAccount: Boolean = true
    override var updateIsPriority: Boolean = true
    override var onlyUpdate: Boolean = true

    override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
        val params = HashMap<String, Any?>()
        // args[0] selects the request, the following entries are its parameters
        when (args[0]) {
            // Codes 0 and 10 reach the same chatStatus URL and differ only in the third value,
            // sent as groupId here and as startOrderId under 10.
            0 -> {
                params["login_id"] = args[1]
                params["userId"] = args[2]
                params["groupId"] = args[3]
                updateIsPriority = true
                onlyUpdate = true
            }

            // Sets onlyUpdate but leaves updateIsPriority as it was.
            1 -> {
                params["login_id"] = args[1]
                params["userId"] = args[2]
                params["type"] = args[3]
                params["message"] = args[4]
                params["currentTimeStr"] = args[5]
                onlyUpdate = true
            }

            // The only branch that sets onlyUpdate to false. That value stays for a later code 4
            // call, which sets neither flag.
            2 -> {
                params["login_id"] = args[1]
                params["orderId"] = args[2]
                updateIsPriority = true
                onlyUpdate = false
            }

            // Expects args[1] to args[7]; fewer entries would fail at the index access.
            3 -> {
                params["login_id"] = args[1]
                params["orderid"] = args[2]
                params["type"] = args[3]
                params["reliable"] = args[4]
                params["label"] = args[5]
                params["content"] = args[6]
                params["sendType"] = args[7]
                onlyUpdate = true
            }

            // Sets neither flag, so this request uses whatever the previous call left.
            4 -> {
                params["login_id"] = args[1]
                params["uid"] = args[2]
            }

            10 -> {
                params["login_id"] = args[1]
                params["userId"] = args[2]
                params["startOrderId"] = args[3]
                updateIsPriority = true
                onlyUpdate = true
            }

            20 -> {
                params["login_id"] = args[1]
                params["userId"] = args[2]
                updateIsPriority = true
                onlyUpdate = true
            }

            21 -> {
                params["login_id"] = args[1]
                params["reqId"] = args[2]
                updateIsPriority = true
                onlyUpdate = true
            }

            22 -> {
                params["login_id"] = args[1]
                params["reqId"] = args[2]
                params["privacyNum"] = args[3]
                updateIsPriority = true
                onlyUpdate = true
            }

            23 -> {
                params["login_id"] = args[1]
                params["userId"] = args[2]
                updateIsPriority = true
                onlyUpdate = true
            }

            30 -> {
                params["login_id"] = args[1]
                params["imgUrl"] = args[2]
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
        // A code with no branch yields an empty map.
        return params
    }

    override fun getTag(vararg args: Any?): Any? {
        // The tag is the request code, for example 30 for an emotion-add request.
        return args[0]
    }

    override fun getUrl(vararg args: Any?): String {
        // Each code here has a matching getParams branch; any other code reaches the else branch.
        return when (args[0]) {
            0 -> "${MessageSummaryHelper.rootDir}Message/chatStatus"
            1 -> "${MessageSummaryHelper.rootDir}Message/chatCopy"
            2 -> "${MessageSummaryHelper.rootDir}Message/getEvaluateLabelV3"
            3 -> "${MessageSummaryHelper.rootDir}Message/memberEvaluate"
            4 -> "${MessageSummaryHelper.rootDir}Index/GetAvatar"
            10 -> "${MessageSummaryHelper.rootDir}Message/chatStatus"
            20 -> "${MessageSummaryHelper.rootDir}Information/urgedOnlineSms"
            21 -> "${MessageSummaryHelper.rootDir}Information/acceptBinding"
            22 -> "${MessageSummaryHelper.rootDir}Information/checkNumberStatus"
            23 -> "${MessageSummaryHelper.rootDir}Information/backerList"
            30 -> "${MessageSummaryHelper.rootDir}Login/emotionsAdd"
            31 -> "${MessageSummaryHelper.rootDir}Login/emotionsCollect"
            40 -> "${MessageSummaryHelper.rootDir}Login/dynamicDetail"
            else -> ""
        }
    }
}
