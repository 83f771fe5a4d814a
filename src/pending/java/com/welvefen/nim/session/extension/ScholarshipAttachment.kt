package com.welvefen.nim.session.extension

import android.content.Context
import c.b.a.d_2

/**
 * Type 57 attachment. value is packed and parsed under the key "value" without other fields.
 */
class ScholarshipAttachment private constructor() :
    CustomAttachment(57) {
    override fun parseData(data: d_2?) {
        value = data?.t("value")
    }

    var value: d_2? = null

    /**
     * Callers must supply a value; the private no-arg constructor is left for parsing.
     */
    constructor(value: d_2) : this() {
        this.value = value
    }

    override fun packData(): d_2 {
        val data = d_2()
        data["value"] = this.value
        return data
    }

    fun open(json: d_2?, context: Context) {

    }

    companion object {
        const val DESC: String = "奖学金领取通知"
    }
}
