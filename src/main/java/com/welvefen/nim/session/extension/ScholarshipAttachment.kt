/*
 * Builds a custom chat attachment that carries one JSON object under the key "value", written by
 * packData and read back by parseData.
 */
package com.welvefen.nim.session.extension

import android.content.Context
import com.alibaba.fastjson.JSONObject

/**
 * The private no-argument constructor leaves value null, so such an instance relies on parseData
 * to fill it.
 */
class ScholarshipAttachment private constructor() :
    CustomAttachment(57) {
    override fun parseData(data: JSONObject?) {
        // If data is null or has no "value" object, value becomes null.
        value = data?.getJSONObject("value")
    }

    var value: JSONObject? = null

    constructor(value: JSONObject) : this() {
        this.value = value
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["value"] = this.value
        return data
    }

    fun open(json: JSONObject?, context: Context) {

    }

    companion object {
        const val DESC: String = "奖学金领取通知"
    }
}
