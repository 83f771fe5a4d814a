/*
 * Runs a four-field verification-code screen that leads to ActivitySetNewPassword. Each digit
 * field's watcher keeps one character, passes any extra text to the next field, and asks the view
 * model to check the code once all four view model digits are filled. The view model chains
 * requests through one SecurityCodeRequest, chosen by urlType: 0 fetches an app token, 1 sends the
 * mobile number with a check value built from that token, and 2 submits the mobile number and
 * code. parseJSONObjectData stores the token, moves the chain on, sets tip text or opens the next
 * screen. A RESULT_OK from a child activity or from a message closes this screen with that result.
 */
package com.welvefen.ddstudy.android.activity

import androidx.databinding.ViewDataBinding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import app.ui.callbacks2.FocusInputRunnable
import app.ui.callbacks2.SecurityCode2FocusRunnable
import app.ui.callbacks2.SecurityCode2FocusRunnable4
import app.ui.callbacks2.SecurityCodeFocusListener
import app.ui.callbacks2.SecurityCodeFocusListener2
import app.ui.callbacks2.SecurityCodeFocusListener3
import app.ui.callbacks2.SecurityCodeFocusListener4
import app.ui.callbacks2.SecurityCodeFocusTask
import app.ui.callbacks2.SecurityCodeKeyListener
import app.ui.callbacks2.SecurityCodeKeyListener2
import app.ui.callbacks2.SecurityCodeKeyListener3
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.databinding.SecurityCodeBinding
import app.ui.base.BaseActivity
import app.ui.base.SwipeBackActivity
import app.util.PrefsHelper
import app.util.MessageSummaryHelper
import app.util.UserInfoSync
import com.welvefen.ddstudy.R
import org.json.JSONObject

/**
 * The activity only wires the header and the four digit fields and relays RESULT_OK; requests and
 * response handling live in the nested view model.
 */
class ActivitySecurityCode2 : SwipeBackActivity<ActivitySecurityCode2.SecurityCodeViewModel, SecurityCodeBinding>() {
    /**
     * The tag comes from the class object, so every instance of this activity returns the same
     * value.
     */
    override fun getTag(): Any = ActivitySecurityCode2::class.java.hashCode()

    /**
     * Setting this activity as lifecycle owner lets the header binding observe lifecycle-aware
     * values from navBar while the activity is active.
     */
    override fun initUI() {
        bindingOf(this@ActivitySecurityCode2).headerBinding.setViewModel(viewModelOf(this@ActivitySecurityCode2).navBar)
        bindingOf(this@ActivitySecurityCode2).headerBinding.setLifecycleOwner(this@ActivitySecurityCode2)

        // The first field's focus runnable runs from the field's message queue 400 ms after
        // initUI, not inline.
        bindingOf(this@ActivitySecurityCode2).codeDigit1
            .postDelayed(SecurityCode2FocusRunnable4(this@ActivitySecurityCode2), 400)
        bindingOf(this@ActivitySecurityCode2).codeDigit1.onFocusChangeListener =
            SecurityCodeFocusListener2(this@ActivitySecurityCode2)

        bindingOf(this@ActivitySecurityCode2).codeDigit1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Splits overflowing input. If "1234" lands here, fields 3 and 4 are emptied, this
            // field is set to "1" and field 2 to "234". Field 2's watcher then keeps "2" and
            // passes "34" on, and field 3 keeps "3" and hands "4" to field 4. Each setText
            // re-enters the owning watcher, so the rewritten one-character field also posts its
            // focus move.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                       if (s != null) {
                           if (s.length >= 2) {
                               if (s.length >= 3) {
                                   bindingOf(this@ActivitySecurityCode2).codeDigit3.setText("")
                               }
                               if (s.length >= 4) {
                                   bindingOf(this@ActivitySecurityCode2).codeDigit4.setText("")
                               }
                               bindingOf(this@ActivitySecurityCode2).codeDigit1.setText(s.subSequence(0, 1))
                               bindingOf(this@ActivitySecurityCode2).codeDigit2.setText(s.subSequence(1, s.length))
                           } else if (s.length == 1) {
                               bindingOf(this@ActivitySecurityCode2)
                                   .codeDigit2.post(FocusInputRunnable(this@ActivitySecurityCode2))
                           }
                       }
                   }
            // Triggers the code check only when this field holds exactly one character and the
            // view model's second, third and fourth digits are non-empty. An emptied field, for
            // example after a deletion, never triggers it.
            override fun afterTextChanged(s: Editable?) {
               val itemText = viewModelOf(this@ActivitySecurityCode2).secondDigit.getValue()
               if (!itemText.isNullOrEmpty()) {
                   val itemText2 = viewModelOf(this@ActivitySecurityCode2).thirdDigit.getValue()
                   if (!itemText2.isNullOrEmpty()) {
                       val itemText3 = viewModelOf(this@ActivitySecurityCode2).fourthDigit.getValue()
                       if (!itemText3.isNullOrEmpty()) {
                           if (s?.length == 1) {
                               viewModelOf(this@ActivitySecurityCode2).checkTokenAndFetch()
                           }
                       }
                   }
               }
            }
        })

        bindingOf(this@ActivitySecurityCode2).codeDigit2.onFocusChangeListener =
            SecurityCodeFocusListener(this@ActivitySecurityCode2)

        bindingOf(this@ActivitySecurityCode2).codeDigit2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                       if (s != null) {
                           // Same split as the first field, one position later. Text of three or
                           // more characters empties field 4 before this field keeps its first
                           // character and field 3 receives the rest. For example, "23" leaves "2"
                           // here and "3" in field 3 without clearing anything.
                           if (s.length >= 2) {
                               if (s.length >= 3) {
                                   bindingOf(this@ActivitySecurityCode2).codeDigit4.setText("")
                               }
                               bindingOf(this@ActivitySecurityCode2).codeDigit2.setText(s.subSequence(0, 1))
                               bindingOf(this@ActivitySecurityCode2).codeDigit3
                                   .setText(s.subSequence(1, s.length))
                           } else if (s.length == 1) {
                               bindingOf(this@ActivitySecurityCode2)
                                   .codeDigit3.post(SecurityCodeFocusTask(this@ActivitySecurityCode2))
                           }
                       }
                   }
            // Same completeness rule as the other watchers: one character here plus non-empty
            // first, third and fourth view model digits.
            override fun afterTextChanged(s: Editable?) {
               val itemText = viewModelOf(this@ActivitySecurityCode2).firstDigit.getValue()
               if (!itemText.isNullOrEmpty()) {
                   if (s?.length == 1) {
                       val itemText2 = viewModelOf(this@ActivitySecurityCode2).thirdDigit.getValue()
                       if (!itemText2.isNullOrEmpty()) {
                           val itemText3 = viewModelOf(this@ActivitySecurityCode2).fourthDigit.getValue()
                           if (!itemText3.isNullOrEmpty()) {
                               viewModelOf(this@ActivitySecurityCode2).checkTokenAndFetch()
                           }
                       }
                   }
               }
            }
        })
        bindingOf(this@ActivitySecurityCode2).codeDigit2.setOnKeyListener(SecurityCodeKeyListener2(this@ActivitySecurityCode2))

        bindingOf(this@ActivitySecurityCode2).codeDigit3.onFocusChangeListener =
            SecurityCodeFocusListener4(this@ActivitySecurityCode2)
        bindingOf(this@ActivitySecurityCode2).codeDigit3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                       if (s != null) {
                           // Field 4 is overwritten directly, so nothing needs clearing. "34"
                           // leaves "3" here and "4" in field 4. Longer text such as "345" gives
                           // field 4 "45", because field 4's watcher does no splitting.
                           if (s.length >= 2) {
                               bindingOf(this@ActivitySecurityCode2).codeDigit3.setText(s.subSequence(0, 1))
                               bindingOf(this@ActivitySecurityCode2).codeDigit4
                                   .setText(s.subSequence(1, s.length))
                           } else if (s.length == 1) {
                               bindingOf(this@ActivitySecurityCode2).codeDigit4
                                   .post(SecurityCode2FocusRunnable(this@ActivitySecurityCode2))
                           }
                       }
                   }

            // Checks the first, second and fourth digits plus one character in this field.
            override fun afterTextChanged(s: Editable?) {
               val itemText = viewModelOf(this@ActivitySecurityCode2).firstDigit.getValue()
               if (!itemText.isNullOrEmpty()) {
                   val itemText2 = viewModelOf(this@ActivitySecurityCode2).secondDigit.getValue()
                   if (!itemText2.isNullOrEmpty()) {
                       if (s?.length == 1) {
                           val itemText3 = viewModelOf(this@ActivitySecurityCode2).fourthDigit.getValue()
                           if (!itemText3.isNullOrEmpty()) {
                               viewModelOf(this@ActivitySecurityCode2).checkTokenAndFetch()
                           }
                       }
                   }
               }
            }
        })
        bindingOf(this@ActivitySecurityCode2).codeDigit3.setOnKeyListener(SecurityCodeKeyListener3(this@ActivitySecurityCode2))

        bindingOf(this@ActivitySecurityCode2).codeDigit4.onFocusChangeListener =
            SecurityCodeFocusListener3(this@ActivitySecurityCode2)
        // The last field never splits text or moves focus; its watcher only decides whether to
        // start the check.
        bindingOf(this@ActivitySecurityCode2)
            .codeDigit4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Text longer than one character here, such as "45" passed from field 3, does not
                // start the check.
                override fun afterTextChanged(s: Editable?) {
                   val itemText = viewModelOf(this@ActivitySecurityCode2).firstDigit.getValue()
                   if (!itemText.isNullOrEmpty()) {
                       val itemText2 = viewModelOf(this@ActivitySecurityCode2).secondDigit.getValue()
                       if (!itemText2.isNullOrEmpty()) {
                           val itemText3 = viewModelOf(this@ActivitySecurityCode2).thirdDigit.getValue()
                           if (!itemText3.isNullOrEmpty()) {
                               if (s?.length == 1) {
                                   viewModelOf(this@ActivitySecurityCode2).checkTokenAndFetch()
                               }
                           }
                       }
                   }
                }
            })
        bindingOf(this@ActivitySecurityCode2).codeDigit4.setOnKeyListener(SecurityCodeKeyListener(this@ActivitySecurityCode2))
    }

    /**
     * A RESULT_OK from any activity started from here, whatever the requestCode, is passed back to
     * this activity's caller and closes this screen. Other results leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    override fun sendMessageToViewModel(vararg params: Any?): Any? {
        if (params.isNotEmpty()) {
            // The first parameter is compared by value, so a boxed Int equal to RESULT_OK matches.
            // The message is then consumed and null returned without calling the base
            // implementation. Empty or other messages go to the base class unchanged.
            if (params[0] == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK)
                finish()
                return null
            }
        }
        return super.sendMessageToViewModel(*params)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_security_code
    }

    override fun setViewModel(): SecurityCodeViewModel {
        return SecurityCodeViewModel(application, intent)
    }

    override fun getName(): String = "忘记密码-输入验证码"

    /**
     * Extends ActivitySecurityCode's view model and uses its digit, mobile, tipText, urlType and
     * dialog members. It replaces the request model and the response handling.
     */
    class SecurityCodeViewModel(mApplication: Application, intent: Intent) :
            ActivitySecurityCode.SecurityCodeViewModel(mApplication, intent) {

        /**
         * One request instance serves all three steps; the first element of the args array selects
         * its parameters, URL and tag.
         */
        val model2: JsonDataRequest = SecurityCodeRequest()

        /**
         * Chooses where the chain starts: a recent token goes straight to the code check (urlType
         * 2), otherwise the token request (urlType 0) runs first. urlType is assigned before each
         * getData call, because getArgs reads it to build the request.
         */
        fun checkTokenAndFetch() {
            // When no token time is stored, the -1 default applies, and now minus -1 is far beyond
            // the window, so the token request runs. The window is 4 × 3600 × 1000 = 14,400,000
            // ms, so a token stored 3 hours ago (10,800,000 ms) passes.
            val appTokenTime = UserInfoSync.getMsgValue(mApplication, "appTokenTime", -1L) as Long?
            // a token fetched within the last four hours is reused to check the code directly
            if (appTokenTime != null && System.currentTimeMillis() - appTokenTime <= 4 * 3600 * 1000L) {
                tipText.setValue("")
                urlType = 2
                getData()
            }else {
                urlType = 0
                getData()
            }
        }

        override fun getModelOfActivity(): JsonDataRequest {
            return model2
        }

        /**
         * The array layouts match SecurityCodeRequest.getParams index by index. Element 0 is the
         * request type, then come the UUID (types 0 and 1), the mobile number and check value
         * (type 1), or the mobile number and code (type 2). Any other urlType yields null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (urlType) {
                0 -> arrayOf(urlType, deviceUuid)
                // tools.createCheck builds the check value from the stored appToken (empty by
                // default), the mobile string and the device UUID.
                1 -> {
                    arrayOf(urlType, deviceUuid, "${mobile.getValue()}", tools.createCheck("${UserInfoSync.getMsgValue(mApplication, "appToken", "")}", "${mobile.getValue()}", deviceUuid))
                }
                // The code is the four digit values joined in order, so "1", "2", "3", "4" gives
                // "1234".
                2 -> {
                    arrayOf(urlType, "${mobile.getValue()}", "${firstDigit.getValue()}${secondDigit.getValue()}${thirdDigit.getValue()}${fourthDigit.getValue()}")
                }
                else -> null
            }
        }

        /**
         * Dispatches first on the result string and then on loadingState. loadingState is compared
         * against the same 0, 1, 2 codes used as urlType and request tag. Every path, including
         * unknown results, ends by dismissing the loading dialog.
         */
        override fun parseJSONObjectData(data: JSONObject, method: String?, map: Map<*, *>?, loadingState: Any?, vararg others: Any?) {
            // Trimming lets a result such as " 0 " match "0". A missing result becomes an empty
            // string and matches no branch.
            val r = data.optString("result").trim().toString()
            val jsonData = data.optJSONObject("data")
            when (r) {
                "0" -> {
                    when (loadingState) {
                        // Token response: the token (empty when data or token is absent) is saved
                        // together with the current time. The chain then continues with the mobile
                        // check request (urlType 1).
                        0 -> {
                            val appToken = jsonData?.optString("token") ?: ""
                            val map = HashMap<String, Any>()
                            map["appTokenTime"] = System.currentTimeMillis()
                            map["appToken"] = appToken
                            // each value is stored under the server-specific "Msg0" key prefix
                            val keyPrefix = "${PrefsHelper.getValue(mApplication, "SERVER_ADDRESS", "")}Msg0"
                            // Each entry is written separately, under the prefix plus
                            // "appTokenTime" and the prefix plus "appToken". The time is stored as
                            // a Long.
                            for (key in map.keys) {
                                val value = map[key] ?: ""
                                PrefsHelper.putValue(mApplication, "$keyPrefix$key", value)
                            }

                            urlType = 1
                            getData()
                        }
                        // Mobile check response: mobileReg equal to 0 marks the number as
                        // registered. A missing mobileReg field reads as 0 and so counts as
                        // registered, while a missing data object gives null and counts as
                        // unregistered.
                        1 -> {
                            val msg = data.optString("msg")
                            val state = jsonData?.optInt("mobileReg")
                            registered = state == 0
                            // Tip priority: a server message is shown in red first. Otherwise an
                            // unregistered number gets a grey notice, and a registered one clears
                            // the tip.
                            if (!msg.isNullOrEmpty()) {
                                tipText.setValue(Html.fromHtml("<font color='#F56264'>$msg</font>"))
                            } else if (!registered) {
                                tipText.setValue(Html.fromHtml("<font color='#888D8F'>该手机号尚未注册，验证后将自动注册</font>"))
                            } else tipText.setValue("")
                        }
                        // Code accepted: the salt from data.var1 and the mobile number go to
                        // ActivitySetNewPassword through intentOfStartingActivity. The salt is
                        // null when data is missing.
                        2 -> {
                            val salt = jsonData?.optString("var1")
                            intentOfStartingActivity.setValue(Intent(mApplication.applicationContext, ActivitySetNewPassword::class.java)
                                    .putExtra("salt", salt)
                                    .putExtra("mobile", this.mobile.getValue()?.toString()))
                        }
                    }
                }
                "1" -> {
                    // Result "1" shows the server message as a toast, whatever the loadingState.
                    showShortToast("${data.optString("msg")}")
                }
                "-2" -> {
                    // Result "-2" is shown as red tip text only for the code check (loadingState
                    // 2). For other states it only leads to dismissing the dialog.
                    if (loadingState == 2) {
                        tipText.setValue(Html.fromHtml("<font color='#F56264'>${data.optString("msg")}</font>"))
                    }
                }
            }

            dismissLoadingDialog()
        }

        /**
         * Left empty, so completion callbacks do nothing here; all response handling happens in
         * parseJSONObjectData.
         */
        override fun onLoadingComplete(method: String?, data: Map<*, *>?, status: Any?, vararg others: Any?) {
        }
    }

    /**
     * Request definition shared by the three steps, with needAccount turned off; args[0] selects
     * the URL, the parameters and the tag.
     */
    class SecurityCodeRequest : JsonDataRequest() {
        override var onlyUpdate 		= true
        override var updateIsPriority 	= true
        override var needAccount		= false

        /**
         * Expects the array built by getArgs, so args must be non-empty. An unknown type code
         * yields an empty map.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val params = HashMap<String, Any?>()
            when (args[0]) {
                0 -> {
                    params["UUID"] = args[1]
                }
                1 -> {
                    params["UUID"] = args[1]
                    params["mobile"] = args[2]
                    params["check"] = args[3]
                }
                2 -> {
                    params["mobile"] = args[1]
                    params["code"] = args[2]
                }
            }
            return params
        }

        /**
         * The tag is the type code 0, 1 or 2, the same values parseJSONObjectData compares
         * loadingState against.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Each type code maps to a path under MessageSummaryHelper.rootDir; unknown codes give an
         * empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            return when (args[0]) {
                0 -> MessageSummaryHelper.rootDir + "Adv/wantToken"
                1 -> MessageSummaryHelper.rootDir + "Member/authMbsms"
                2 -> MessageSummaryHelper.rootDir + "Member/authCheckCode"
                else -> ""
            }
        }
    }


    companion object {
        const val INITIAL_STATE = 0

        /**
         * Both helpers cast the base activity's binding and view model to this screen's types, so
         * the listeners in initUI can reach the digit fields and SecurityCodeViewModel members.
         * The cast fails if an object of another type was created.
         */
        fun bindingOf(activitySecurityCode: ActivitySecurityCode2): SecurityCodeBinding =
            activitySecurityCode.binding as SecurityCodeBinding

        fun viewModelOf(activitySecurityCode: ActivitySecurityCode2): SecurityCodeViewModel =
            activitySecurityCode.viewModel as SecurityCodeViewModel
    }
}
