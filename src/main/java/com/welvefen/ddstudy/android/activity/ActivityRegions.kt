/*
 * Lets the user choose a school or organization tied to a region, in one of three ways: a
 * province/city wheel, the device location, or keyword search backed by server hints. The Android
 * entry point is ActivityRegions. RegionsViewModel keeps all screen state in LiveData fields, and
 * the activity observes those fields to show its dialogs. The view model reaches the activity by
 * sending integer message codes (100 to 105, or the class hash code) through sendMessageToContext,
 * and sendMessageToViewModel receives them. RegionRequest turns a type code (0, 1 or 2) into an
 * endpoint and a parameter map. The same code returns as the account in onStartLoading and
 * parseJSONObjectData, where it picks how each response is handled.
 */
package com.welvefen.ddstudy.android.activity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseActivity
import app.ui.base.BaseListAdapter
import app.ui.base.ImmersiveActivity
import app.ui.base.SwipeBackActivity
import app.ui.base.WeakViewHolder
import app.databinding.DoubleWheelBinding
import app.databinding.ProfileEditBinding
import app.databinding.RegionsBinding
import app.databinding.RegionsBinding3
import app.ui.callbacks2.EnterKeyListener
import app.ui.callbacks2.LocationChangedListener
import app.ui.callbacks2.RegionsCursorRunnable
import app.ui.callbacks2.RegionsDialogObserver
import app.ui.callbacks2.RegionsDialogObserver2
import app.ui.callbacks2.RegionsDialogObserver3
import app.ui.callbacks2.RegionsDialogObserver4
import app.ui.callbacks2.RegionsDialogRunnable
import app.ui.callbacks2.RegionsFocusListener
import app.ui.callbacks2.RegionsObserver
import app.ui.callbacks2.RegionsRefreshRunnable
import app.ui.callbacks2.RegionsSearchObserver
import app.ui.callbacks2.RegionsTouchListener
import app.ui.callbacks2.RegionsVisibilityObserver
import app.ui.callbacks.FragmentForeignRegions
import app.network.request.DataRequest
import app.network.request.JsonDataRequest
import app.dialog.TitleBarModel
import app.ui.dialog.DualOptionDialog
import app.ui.dialog.WheelDialog
import app.util.MessageSummaryHelper
import app.util.KeyboardVisibilityListener
import app.util.LastLocationFinder
import app.util.LocationCallback
import app.util.HandlerHolder
import app.util.PrefsHelper
import app.util.LocationStopListener
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.welvefen.ddstudy.R
import app.permission.ui.TaskExecutor
import app.permission.ui.DimensionHolder
import app.permission.ui.PermissionHelper
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

class ActivityRegions : SwipeBackActivity<ActivityRegions.RegionsViewModel, RegionsBinding>() {
    /**
     * The class hash code serves as this screen's tag. The same value is the message code
     * sendIntent uses and the result code passed to setResult.
     */
    override fun getTag(): Any = ActivityRegions::class.java.hashCode()

    /**
     * Built on the first message 104 and reused after that. startLocating forwards fresh
     * coordinates to it whenever it exists.
     */
    var countryDialog: FragmentForeignRegions? = null
    var wheelDialogBinding: DoubleWheelBinding? = null
    var permissionDialogBinding: ProfileEditBinding? = null
    var serviceDialogBinding: ProfileEditBinding? = null
    var enableLocationDialogBinding: ProfileEditBinding? = null
    var confirmDialogBinding: ProfileEditBinding? = null

    /**
     * Typed view of the base class viewModel. Every view-model access in the activity goes through
     * this getter.
     */
    private val regionsViewModel: RegionsViewModel
        get() = viewModel

    private val regionsBinding: RegionsBinding
        get() = this.binding as RegionsBinding

    /**
     * The name depends on the boolean extra "isStudent", which defaults to false when absent.
     */
    override fun getName(): String {
            val isStudent = intent.getBooleanExtra("isStudent", false)
            return if (isStudent) "录入学校" else "录入机构"
        }

    /**
     * Wires the title bar, the organization list, the keyboard tracking and the input listeners.
     * The adapter gets the same organizations list that parseJSONObjectData resets, so hint
     * responses appear in the RecyclerView.
     */
    override fun initUI() {
        this.regionsBinding.titleBar.setViewModel(this.regionsViewModel.titleBar)
        this.regionsBinding.titleBar.setLifecycleOwner(this)
        this.regionsBinding.recyclerView.adapter = RegionAdapter(this.applicationContext, this.regionsViewModel.organizations)

        this.regionsBinding.editTextContent.setOnKeyListener(EnterKeyListener(this))

        KeyboardVisibilityListener(this).listeners.add(object : KeyboardVisibilityListener.KeyboardListener {
            override fun onKeyboardHidden() {
                this@ActivityRegions.regionsViewModel.isKeyboardShown.value = false
            }

            override fun onKeyboardShown(height: Int) {
                // While locationMode is 1, a shown keyboard leaves isKeyboardShown untouched. It
                // becomes true only when the mode is null or any other value.
                val mode = this@ActivityRegions.regionsViewModel.locationMode.value
                if (mode == null || mode != 1) {
                    this@ActivityRegions.regionsViewModel.isKeyboardShown.value = true
                }
            }
        })
        this.regionsBinding.editTextContent.setOnTouchListener(RegionsTouchListener(this))
        this.regionsBinding.editTextContent.onFocusChangeListener = RegionsFocusListener(this)
    }

    /**
     * Starts locating at once only when both fine and coarse location are granted. The loop stops
     * at the first permission that is not granted.
     */
    fun checkLocationPermission() {
        var allPermissionsGranted = true
        val locationPermissions = arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        var i = 0
        while (true) {
            if (i >= locationPermissions.size) break
            if (ContextCompat.checkSelfPermission(this, locationPermissions[i]) != PackageManager.PERMISSION_GRANTED) {
                allPermissionsGranted = false
                break
            }
            i++
        }
        if (allPermissionsGranted) {
            startLocating()
        } else {
            this.hideKeyboard()
            regionsBinding.editTextContent.postDelayed(RegionsRefreshRunnable(this), 250)
        }
    }

    override fun setViewModel(): RegionsViewModel {
        return RegionsViewModel(this.application, this.intent)
    }

    /**
     * For request code 8888, granted becomes true only when grantResults is non-empty and every
     * entry is granted. For example, [GRANTED, DENIED] sets true and then false and breaks. An
     * empty array never enters the else branch, so it also counts as denied. A denial, or any
     * other request code, shows the location service dialog. The base class is still called
     * afterwards.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == 8888) {
            var granted = false
            var i = 0
            while (true) {
                if (i >= grantResults.size) {
                    break
                } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                    break
                } else {
                    granted = true
                    i++
                }
            }
            if (granted) {
                startLocating()
            } else {
                this.regionsViewModel.showServiceDialog.setValue(true)
            }
        } else {
            this.regionsViewModel.showServiceDialog.setValue(true)
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Tries the last known location on TaskExecutor first. When that yields nothing usable, it
     * falls back to a one-shot AMap fix.
     */
    fun startLocating() {
        TaskExecutor.execute(LastLocationFinder(this, object : LocationCallback {
            override fun onLocation(location: Location?) {
                // A null location, or one at exactly (0.0, 0.0), counts as missing. A fix such as
                // (30.5, 0.0) is accepted, because only one coordinate needs to be non-zero.
                if (location != null && (location.longitude != 0.0 || location.latitude != 0.0)) {
                    this@ActivityRegions.regionsViewModel.lng = location.longitude.toString()
                    this@ActivityRegions.regionsViewModel.lat = location.latitude.toString()
                    if (this@ActivityRegions.countryDialog != null) {
                        this@ActivityRegions.countryDialog!!.setLngLat(this@ActivityRegions.regionsViewModel.lng, this@ActivityRegions.regionsViewModel.lat)
                    }
                    // A real fix clears isFirstShow. refreshState can then send the request chosen
                    // by the click that started locating.
                    this@ActivityRegions.regionsViewModel.permissionDialog.isFirstShow = false
                    this@ActivityRegions.regionsViewModel.refreshState()
                    return
                }
                // The loading dialog stays up until a response reaches parseJSONObjectData. There,
                // every result code except unknown ones dismisses it.
                this@ActivityRegions.showLoadingDialog()
                val locationFinder = AMapLocationClient(this@ActivityRegions.applicationContext)
                val option = AMapLocationClientOption()
                // Battery-saving mode with onceLocation set asks for a single fix.
                // LocationStopListener receives the client together with the
                // LocationChangedListener it wraps.
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving)
                option.setInterval(1000L)
                option.setOnceLocation(true)
                locationFinder.setLocationOption(option)
                locationFinder.setLocationListener(LocationStopListener(LocationChangedListener(this@ActivityRegions), locationFinder))
                locationFinder.startLocation()
            }
        }))
    }

    override


    /**
     * Dispatches messages from the view model by the code in args[0]; args[1] carries the payload.
     * Codes 101 to 105 and the class hash code return here. Code 100 and unknown codes continue to
     * the base class.
     */
    fun sendMessageToViewModel(vararg  args:Any?): Any? {
        if (args.isNotEmpty()) {
            var intent: Bundle
            // The hash code message carries the finished result Intent from sendIntent. The
            // activity returns it under that same code and closes.
            if (args[0] == ActivityRegions::class.java.hashCode()) {
                setResult(ActivityRegions::class.java.hashCode(), args[1] as Intent)
                finish()
                return null
            } else if (args[0] == 100) {
                // The text from applyCityStatus fills the input only while selectedIndex is still
                // -1, meaning no location click has been handled yet. Once refreshState has set it
                // to 0 or a view id, the field is cleared instead.
                if (this.regionsViewModel.selectedIndex == -1) {
                    regionsBinding.editTextContent.setText(args[1] as String?)
                } else {
                    regionsBinding.editTextContent.setText("")
                }
                regionsBinding.editTextContent.post(RegionsCursorRunnable(this))
            } else if (args[0] == 101) {
                this.checkLocationPermission()
                return null
            } else if (args[0] == 102) {
                // When requestPermissions2 returns false, locating starts right away. Otherwise
                // the outcome arrives in onRequestPermissionsResult.
                if (!PermissionHelper(this).requestPermissions2(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)) {
                    this.startLocating()
                }
                return null
            } else if (args[0] == 103) {
                // Opens this app's system details page. The location service and enable-location
                // dialogs send code 103 to get here.
                val intent2 = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", this.packageName, null as String?))
                // The settings screen opens in its own task.
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent2)
                return null
            } else if (args[0] == 104) {
                // The payload comes from applyRegionData. The first such message builds the
                // fragment with the Bundle as its arguments; later ones reload its view model from
                // the new Bundle.
                intent = args[1] as Bundle
                if (this.countryDialog == null) {
                    var fragmentForeignRegions = FragmentForeignRegions()
                    fragmentForeignRegions.arguments = intent
                    fragmentForeignRegions.application = this.application
                    this.countryDialog = fragmentForeignRegions
                } else {
                    (this.countryDialog!!.viewModel as FragmentForeignRegions.ForeignRegionsViewModel).loadFromBundle(intent)
                }
                return null
            } else if (args[0] == 105) {
                // Code 105 comes from refreshState after a linearLayout_location2 click. It does
                // nothing until message 104 has built the fragment.
                if (this.countryDialog != null) {
                    val foreignRegionsViewModel = countryDialog!!.viewModel as FragmentForeignRegions.ForeignRegionsViewModel
                    foreignRegionsViewModel.setUrlType(0)
                    // Uses the same eight-slot layout as refreshState: type, login id, lng, lat,
                    // region code, region name, behavior, positionMode. The slots are filled with
                    // the fragment's own coordinates and empty region fields.
                    val params = arrayOfNulls<Any>(8)
                    params[6] = 1
                    params[7] = 0

                    params[0] = 0
                    params[1] = PrefsHelper.getDefaultValue("login_id", "")

                    params[2] = foreignRegionsViewModel.lng
                    params[3] = foreignRegionsViewModel.lat
                    params[4] = ""
                    params[5] = ""

                    foreignRegionsViewModel.getData(params)
                }
                return null
            }
        }
        return super.sendMessageToViewModel(*args)
    }

    /**
     * Each LiveData flag gets an observer class that receives this activity, with the activity as
     * lifecycle owner. This means no observer runs after the activity is destroyed.
     */
    override fun setDefaultObservers() {
        super.setDefaultObservers()
        this.regionsViewModel.showCityDialog.observe(this, RegionsDialogObserver2(this))
        this.regionsViewModel.keyword.observe(this, RegionsSearchObserver(this))
        this.regionsViewModel.showPermissionDialog.observe(this, RegionsDialogObserver3(this))
        this.regionsViewModel.showServiceDialog.observe(this, RegionsDialogObserver4(this))
        this.regionsViewModel.showEnableLocationDialog.observe(this, RegionsDialogObserver(this))
        this.regionsViewModel.showConfirmDialog.observe(this, RegionsObserver(this))
        this.regionsViewModel.locationMode.observe(this, RegionsVisibilityObserver(this))
    }

    /**
     * Holds all screen state as LiveData and owns the dialogs' models. It also builds the request
     * arguments for the three server calls and applies their responses.
     */
    class RegionsViewModel(application: Application, intent: Intent) : ImmersiveActivity.JsonIntentViewModel(application, intent) {
        var runnable: Runnable? = null
        /**
         * Set by applyCityStatus. It holds the server's minChars when status is 1 and
         * Int.MAX_VALUE for any other status.
         */
        var minChars: Int = 0
        /**
         * The RegionRequest returned by getModelOfActivity, and so the request object behind every
         * getData call here.
         */
        val model = RegionRequest()

        val cityName: MutableLiveData<CharSequence?>
        val keyword: MutableLiveData<CharSequence?>
        val hint: MutableLiveData<CharSequence?>
        val showCityDialog: MutableLiveData<Boolean?>
        /**
         * The same list instance the RegionAdapter displays. Hint responses replace its contents
         * through resetList, and applyCityStatus clears it.
         */
        val organizations: ObservableArrayList<Organization>
        val footMessage: MutableLiveData<CharSequence?>
        val isKeyboardShown: MutableLiveData<Boolean>

        val titleBar: RegionsTitleBar
        val cityPicker: CityPickerDialog

        /**
         * Filled from the getChinaCity response. While it is empty, tapping the city row fetches
         * it instead of opening the picker.
         */
        val provinces: ArrayList<Province>
        /**
         * Recorded by onStartLoading and reused by onReload. A type 1 request is stored as -1, so
         * a reload after a status request sets url type -1, for which getArgs returns null.
         */
        var lastUrlType = -1
        /**
         * Coordinates as strings. They stay empty until startLocating gets a usable fix, and
         * refreshState checks them for blank.
         */
        var lng = ""
        var lat = ""
        /**
         * Taken from the extras "regionCode" and "region", or empty when absent. Later the picker,
         * applyCityStatus or a location click replaces them.
         */
        var regionCode: String
        var regionName: String
        val showPermissionDialog: MutableLiveData<Boolean?>

        val permissionDialog: LocationPermissionDialog
        val showServiceDialog: MutableLiveData<Boolean?>
        val serviceDialog: LocationServiceDialog
        val showEnableLocationDialog: MutableLiveData<Boolean?>
        val enableLocationDialog: EnableLocationDialog
        val showConfirmDialog: MutableLiveData<Boolean?>
        val confirmDialog: RegionConfirmDialog
        /**
         * Read as "1" or "not 1". Outgoing requests invert it into positionMode: mode 1 sends 0,
         * and null or any other value sends 1.
         */
        val locationMode: MutableLiveData<Int?>
        /**
         * Starts at -1. A location click stores its view id here, and refreshState resets any
         * value other than -1 to 0 after acting on it.
         */
        var selectedIndex: Int

        /**
         * The title and hint text depend on "isStudent". A "locationInfo" extra, when present, is
         * parsed as JSON and applied through the same handler as a status response, so the screen
         * can open already positioned.
         */
        init {
            this.cityName = MutableLiveData<CharSequence?>()
            this.keyword = MutableLiveData<CharSequence?>()
            this.hint = MutableLiveData<CharSequence?>()
            this.showCityDialog = MutableLiveData<Boolean?>()
            this.organizations = ObservableArrayList()
            this.footMessage = MutableLiveData<CharSequence?>()
            this.isKeyboardShown = MutableLiveData<Boolean>()

            this.titleBar = RegionsTitleBar(this)
            this.cityPicker = CityPickerDialog(this)
            this.provinces = ArrayList<Province>()

            this.regionCode = intent.getStringExtra("regionCode") ?: ""
            this.regionName = intent.getStringExtra("region") ?: ""
            this.showPermissionDialog = MutableLiveData<Boolean?>()
            this.permissionDialog = LocationPermissionDialog(this)
            this.showServiceDialog = MutableLiveData<Boolean?>()
            this.serviceDialog = LocationServiceDialog(this)
            this.showEnableLocationDialog = MutableLiveData<Boolean?>()
            this.enableLocationDialog = EnableLocationDialog(this)
            this.showConfirmDialog = MutableLiveData<Boolean?>()
            this.confirmDialog = RegionConfirmDialog(this)
            this.locationMode = MutableLiveData<Int?>()

            // Url type -1 matches no getArgs branch, so no request is prepared until a click picks
            // a type.
            this.setUrlType(-1)
            this.statusBarColor.value = -1
            this.navigationBarColor.value = R.color.white
            this.isKeyboardShown.setValue(false)
            if (intent.getBooleanExtra("isStudent", false)) {
                this.titleBar.title.value = "就读学校"
                this.hint.setValue("请输入您就读学校名称")
            } else {
                this.titleBar.title.value = "所属机构"
                this.hint.setValue("请输入机构名称")
            }
            val locationInfoJson = intent.getStringExtra("locationInfo")
            if (locationInfoJson != null) {
                this.handleLocationInfo(JSONObject(locationInfoJson))
            }
            this.selectedIndex = -1
        }

        /**
         * The activity answers this message by passing the Intent to setResult and finishing, so
         * calling this ends the screen.
         */
        fun sendIntent(intent: Intent) {
            this.sendMessageToContext(ActivityRegions::class.java.hashCode(), intent)
        }

        /**
         * Routes clicks by view id. Ids that are not listed return without effect.
         */
        fun onClick(viewId: Int) {
            var cityName: String?
            var provinceName: String?
            when (viewId) {
                R.id.btn_send -> {
                    // A missing or out-of-range province selection sends empty province and city
                    // names. For example, leftSelection 2 with two provinces loaded gives "" and
                    // "". A valid province with an out-of-range city index sends that province's
                    // name with an empty city.
                    val selectedProvinceIndex = if (this.cityPicker.leftSelection.value != null) this.cityPicker.leftSelection.value!! else -1
                    if (selectedProvinceIndex < 0 || selectedProvinceIndex >= this.provinces.size) {
                        cityName = ""
                        provinceName = cityName
                    } else {
                        provinceName = this.provinces[selectedProvinceIndex].name
                        val selectedCityIndex = if (this.cityPicker.rightSelection.value != null) this.cityPicker.rightSelection.value!! else -1
                        cityName = if (selectedCityIndex < 0 || selectedCityIndex >= this.provinces[selectedProvinceIndex].cities.size) "" else this.provinces[selectedProvinceIndex].cities[selectedCityIndex].name
                    }

                    val intent = Intent()
                    // The result carries the trimmed-free keyword text as "title", the chosen
                    // province and city, and the current region code and name. The address and
                    // coordinate extras are sent empty.
                    this.sendIntent(intent.putExtra("title", if (keyword.getValue() != null) keyword.getValue().toString() else "").putExtra("country", "").putExtra("province", provinceName).putExtra("city", cityName).putExtra("district", "").putExtra("address", "").putExtra("poi", "").putExtra("category", "").putExtra("lng", "").putExtra("lat", "").putExtra("regionCode", this.regionCode).putExtra("region", this.regionName))
                }
                R.id.ib_back -> {
                    this.intentOfStartingActivity.setValue(null)
                }
                // Location-based actions only record which control was tapped and ask the activity
                // to check permissions (code 101). refreshState later reads the stored id and
                // sends the matching request once locating finishes or is declined.
                R.id.ib_more -> {
                    this.selectedIndex = R.id.ib_more
                    this.sendMessageToContext(101)
                }
                // The picker opens directly once provinces are loaded. Otherwise a type 0 request
                // loads them, and parseJSONObjectData opens the picker when the list comes back
                // non-empty.
                R.id.linearLayout_city -> if (this.provinces.isNotEmpty()) {
                    this.showCityDialog.setValue(true)
                } else {
                    this.setUrlType(0)
                    this.getData()
                }
                R.id.linearLayout_location -> {
                    this.selectedIndex = R.id.linearLayout_location
                    this.sendMessageToContext(101)
                }
                else -> return
            }
        }

        /**
         * Sends the request that belongs to the last location-triggering click, then consumes the
         * click. After a linearLayout_location tap and a fix, selectedIndex goes from that id to
         * 0. A later call does nothing until another click stores a new id.
         */
        fun refreshState() {
            when (this.selectedIndex) {
                R.id.editText_content -> {
                    // The input field case only reacts when no coordinates exist and the
                    // permission dialog has never been shown. In that case it shows the location
                    // service dialog.
                    if ((this.lng.isBlank() || this.lat.isBlank()) && this.permissionDialog.isFirstShow) {
                        this.showServiceDialog.value = true
                    }
                }
                R.id.ib_more -> {
                    this.setUrlType(1)
                    val params = arrayOfNulls<Any>(8)

                    // Behavior 2 marks the ib_more request, which keeps the current region code
                    // and name. The linearLayout_location branch sends behavior 1 after clearing
                    // them.
                    params[6] = 2
                    val visibility = this.locationMode.value
                    params[7] = if (visibility != null && visibility == 1) 0 else 1

                    params[0] = 1
                    params[1] = PrefsHelper.getDefaultValue("login_id", "")

                    params[2] = this.lng
                    params[3] = this.lat
                    params[4] = this.regionCode
                    params[5] = this.regionName

                    this.getData(params)
                }
                R.id.linearLayout_location -> {
                    this.regionName = ""
                    this.regionCode = ""
                    this.setUrlType(1)
                    val params = arrayOfNulls<Any>(8)

                    params[6] = 1
                    val visibility2 = this.locationMode.value
                    params[7] = if (visibility2 != null && visibility2 == 1) 0 else 1

                    params[0] = 1
                    params[1] = PrefsHelper.getDefaultValue("login_id", "")

                    params[2] = this.lng
                    params[3] = this.lat
                    params[4] = this.regionCode
                    params[5] = this.regionName

                    this.getData(params)
                }
                R.id.linearLayout_location2 -> {
                    this.sendMessageToContext(105)
                }
            }
            // -1 is kept as is, so message 100 keeps filling the input until some click has been
            // handled.
            if (this.selectedIndex != -1) {
                this.selectedIndex = 0
            }
        }

        /**
         * Builds the argument array RegionRequest reads for the current url type. Type 1 takes
         * coordinates and region from the fields and copies only slots 6 and 7 from the caller's
         * array. Any other url type yields null.
         */
        override fun getArgs(vararg args: Any?): Array<Any?>? {
            return when (getUrlType()) {
                0 -> arrayOf(getUrlType(), PrefsHelper.getDefaultValue("login_id", ""))
                1 -> arrayOf(getUrlType(), PrefsHelper.getDefaultValue("login_id", ""), this.lng, this.lat, this.regionCode, this.regionName, args[6], args[7])
                2 -> {
                    // identity is isStudent xor 1: a student sends 0 and anyone else sends 1. A
                    // null keyword is sent as an empty string, and any other keyword is sent
                    // trimmed.
                    val isStudent = if (intent.getBooleanExtra("isStudent", false)) 1 else 0
                    var keywordText: CharSequence = ""
                    val trimmedKeyword = this.keyword.value?.trim()
                    if (trimmedKeyword != null) {
                        keywordText = trimmedKeyword
                    }
                    arrayOf(getUrlType(), PrefsHelper.getDefaultValue("login_id", ""), this.regionCode, this.regionName, keywordText, isStudent xor 1)
                }
                else -> null
            }
        }

        override fun getModelOfActivity(): DataRequest<JSONObject> {
            return this.model
        }

        override fun onReload(obj: Any?) {
            super.onReload(obj)
            this.setUrlType(lastUrlType)
            this.getData()
        }

        /**
         * The account is the type code from RegionRequest.getTag. Status requests are remembered
         * as -1 so onReload does not repeat them. Hint lookups (type 2) skip the base start
         * handling.
         */
        override fun onStartLoading(url: String?, params: Map<*, *>?, account: Any?, vararg args: Any?) {
            if (account is Int) {
                lastUrlType = if (account == 1) -1 else account
            }
            if (account != 2) {
                super.onStartLoading(url, params, account, *args)
            }
        }

        /**
         * The empty override replaces the base completion handling. The loading dialog is instead
         * dismissed at the end of parseJSONObjectData.
         */
        override fun onLoadingComplete(
            url: String?,
            params: Map<*, *>?,
            account: Any?,
            vararg args: Any?
        ) {
        }


        /**
         * Routes by the trimmed "result" code. "0" is handled per request type, "90" only
         * dismisses the loading dialog, "2" opens the enable-location dialog, and "3" applies the
         * returned position and then asks for confirmation. Any other code shows the message as a
         * toast and returns early, leaving the loading dialog up.
         */
        override fun parseJSONObjectData(data: JSONObject, url: String?, params: Map<*, *>?, account: Any?, vararg args: Any?) {
            val result = data.optString("result")
            val resultStr = result.trim { it <= ' ' }
            val dataObj = data.optJSONObject("data")

            when (resultStr) {
                "0" -> {
                    if (account is Int) {
                        if (account == 0) {
                            // getChinaCity
                            val provinceArray = data.optJSONArray("data")
                            if (provinceArray != null) {
                                // Rebuilds the province list from scratch. Each Province keeps a
                                // reference to cityList, which is filled after the Province is
                                // created, so it sees every city added below.
                                this.provinces.clear()
                                var provinceIdx = 0
                                val provinceCount = provinceArray.length()
                                if (provinceCount > 0) {
                                    do {
                                        val pIdx = provinceIdx
                                        provinceIdx += 1
                                        val pObj = provinceArray.optJSONObject(pIdx)!!
                                        val cityList = ArrayList<City>()
                                        val province = Province(pObj.optString("pid"), pObj.optString("pName"), cityList)

                                        val cityArray = pObj.optJSONArray("pList")
                                        cityList.clear()
                                        var cityIdx = 0
                                        val cityCount = cityArray.length()
                                        if (cityCount > 0) {
                                            do {
                                                val cIdx = cityIdx
                                                cityIdx += 1
                                                val cObj = cityArray.optJSONObject(cIdx)
                                                cityList.add(City(cObj.optString("cid"), cObj.optString("cName")))
                                            } while (cityIdx < cityCount)
                                        }
                                        this.provinces.add(province)
                                        if (provinceIdx >= provinceCount) break
                                    } while (true)
                                }
                                // Preselects the wheel on the current region code before the
                                // picker opens.
                                this.selectRegion(this.regionCode)
                                if (this.provinces.isNotEmpty()) {
                                    this.showCityDialog.value = true
                                }
                            }
                        } else if (account == 1) {
                            //autoCompleteStatus
                            if (dataObj != null) {
                                this.handleLocationInfo(dataObj)
                            }
                        } else if (account == 2) {
                            //autoCompleteHint
                            val hintData = data.optJSONObject("data")
                            if (hintData != null) {
                                val keyword = hintData.optString("keyword")
                                // Applies a hint response only if its "keyword" equals the current
                                // trimmed input. For example, a reply for "ab" that arrives after
                                // the user has typed "abc" is dropped.
                                if (this.keyword.getValue()?.trim() == keyword) {
                                    val listArray = hintData.optJSONArray("list")
                                    // An empty or missing list leaves the previous results on
                                    // screen instead of clearing them.
                                    if (listArray != null && listArray.length() > 0) {
                                        val orgList = ArrayList<Organization>()
                                        val itemCount = listArray.length()
                                        if (itemCount > 0) {
                                            var itemIdx = 0
                                            do {
                                                val jIdx = itemIdx
                                                itemIdx += 1
                                                val jObj = listArray.optJSONObject(jIdx)
                                                val org = Organization(this)
                                                org.name.setValue(jObj.optString("title"))
                                                org.country = jObj.optString("country")
                                                org.province = jObj.optString("province")
                                                org.city = jObj.optString("city")
                                                org.district = jObj.optString("district")
                                                org.address = jObj.optString("address")
                                                org.poi = jObj.optString("poi")
                                                org.category = jObj.optString("category")
                                                org.lng = jObj.optString("lng")
                                                org.lat = jObj.optString("lat")
                                                // The secondary label is district and address joined
                                                // with no separator.
                                                org.typeLabel.setValue(org.district + org.address)
                                                orgList.add(org)
                                            } while (itemIdx < itemCount)
                                        }
                                        BaseListAdapter.resetList(orgList, this.organizations)
                                    }
                                }
                            }
                        }
                    }
                }
                "90" -> {
                }
                "2" -> this.showCityError(data.optString("msg"), dataObj.optString("reason"))
                "3" -> {
                    // A positionMode of 0 hands the data to the foreign region fragment. Any other
                    // value goes through handleLocationInfo. Either way the confirm dialog then
                    // shows msg and reason, and confirming it flips locationMode.
                    if (dataObj.optInt("positionMode") == 0) {
                        this.applyRegionData(dataObj)
                    } else {
                        this.handleLocationInfo(dataObj)
                    }
                    this.showRegionError(data.optString("msg"), dataObj.optString("reason"))
                }
                else -> {
                    this.showShortToast(data.optString("msg"))
                    return
                }
            }
            this.dismissLoadingDialog()
        }

        /**
         * positionMode 1 means a domestic city status. Any other value, including a missing key
         * (read as 0), is forwarded as region data, and locationMode is toggled.
         */
        fun handleLocationInfo(dataObj: JSONObject) {
            val positionMode = dataObj.optInt("positionMode")
            if (positionMode == 1) {
                this.applyCityStatus(dataObj)
            } else {
                this.applyRegionData(dataObj)
                this.toggleVisibility()
            }
        }

        /**
         * Replaces the screen state with the server's city: it clears results and sets the city
         * label, minimum characters, region code and name, and footer. It then preselects that
         * city in the picker and sends the suggested organization text to the input via message
         * 100.
         */
        fun applyCityStatus(dataObj: JSONObject) {
            this.organizations.clear()
            this.cityName.setValue(dataObj.optString("city"))
            val locationStatus = dataObj.optInt("status")
            if (locationStatus == 1) {
                this.minChars = dataObj.optInt("minChars")
                // Status 1 clears the title bar's right text. Other statuses leave it as it was.
                this.titleBar.rightText.setValue(null)
            } else {
                this.minChars = Int.MAX_VALUE
            }

            this.regionCode = dataObj.optString("cityCode")
            this.regionName = dataObj.optString("region")
            this.footMessage.setValue(dataObj.optString("footMsg"))
            this.selectRegion(this.regionCode)
            this.sendMessageToContext(100, dataObj.optString("organization"))
        }

        /**
         * A null or non-1 value becomes 1, and 1 becomes 0. Starting from null, three calls give
         * 1, 0, 1.
         */
        fun toggleVisibility() {
            if (this.locationMode.getValue() == null || this.locationMode.getValue()!!.toInt() != 1) {
                this.locationMode.setValue(1)
            } else {
                this.locationMode.setValue(0)
            }
        }

        /**
         * Finds the first city whose code equals cityCode and remembers its wheel position. When
         * no city matches, the picker state is left unchanged.
         */
        fun selectRegion(cityCode: String) {
            val provinceCount = this.provinces.size
            if (provinceCount > 0) {
                var provinceIdx = 0
                do {
                    val pIdx = provinceIdx
                    provinceIdx += 1
                    val province = this.provinces[pIdx]
                    val cityList = province.cities
                    val cityCount = cityList.size
                    if (cityCount > 0) {
                        var cityIdx = 0
                        do {
                            val cIdx = cityIdx
                            cityIdx += 1
                            if (cityCode == cityList[cIdx].code) {
                                this.cityPicker.leftIndex = pIdx
                                this.cityPicker.rightIndex = cIdx
                                // When the province differs from the current left selection, only
                                // leftSelection is set. onLeftWheelChanged then fills the right
                                // wheel and, while hidden, selects rightIndex. When the province
                                // is already selected, the right wheel is set directly.
                                if (this.cityPicker.leftSelection.value == null || pIdx != this.cityPicker.leftSelection.value!!.toInt()) {
                                    this.cityPicker.leftSelection.value = pIdx
                                    return
                                } else {
                                    this.cityPicker.rightSelection.value = cIdx
                                    return
                                }
                            }
                        } while (cityIdx < cityCount)
                    }
                } while (provinceIdx < provinceCount)
            }
        }

        /**
         * Packs the server's foreign position into a Bundle and sends it as message 104. The
         * country fills both "region" and "country". "organization" may be null, and the
         * coordinates travel as oLng/oLat.
         */
        fun applyRegionData(dataObj: JSONObject) {
            val bundle = Bundle()
            bundle.putBoolean("isStudent", intent.getBooleanExtra("isStudent", false))
            val countryName = dataObj.optString("country")
            bundle.putString("region", countryName)
            bundle.putString("country", countryName)
            bundle.putString("province", dataObj.optString("province"))
            bundle.putString("city", dataObj.optString("city"))
            bundle.putString("organization", dataObj.optString("organization", null))
            bundle.putString("oLng", dataObj.optString("lng"))
            bundle.putString("oLat", dataObj.optString("lat"))
            this.sendMessageToContext(104, bundle)
        }

        /**
         * Used for result "3". RegionConfirmDialog's confirm button then toggles locationMode.
         */
        fun showRegionError(title: CharSequence?, description: CharSequence?) {
            this.confirmDialog.title.setValue(title)
            this.confirmDialog.description.setValue(description)
            this.showConfirmDialog.setValue(true)
        }

        /**
         * Used for result "2". The enable-location dialog's confirm button opens the app settings.
         */
        fun showCityError(title: CharSequence?, description: CharSequence?) {
            this.enableLocationDialog.title.setValue(title)
            this.enableLocationDialog.description.setValue(description)
            this.showEnableLocationDialog.setValue(true)
        }

    }

    /**
     * Shown by result "2" with the server's msg and reason. Its right button closes it and asks
     * the activity (code 103) to open this app's settings page.
     */
    class EnableLocationDialog(viewModel: RegionsViewModel) :
        DualOptionDialog<RegionsViewModel>(viewModel) {

        init {
            gravity.value = Gravity.CENTER
            leftText.setValue(resources.getString(R.string.cancel))
            rightText.setValue("开启定位")
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            canceledOnTouchOutside.setValue(false)
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            parentViewModel!!.sendMessageToContext(103)
        }
    }

    /**
     * Asks before requesting location permission. The right button sends code 102, which requests
     * permission or starts locating. The left button lets refreshState run without coordinates.
     */
    class LocationPermissionDialog(viewModel: RegionsViewModel) :
        DualOptionDialog<RegionsViewModel>(viewModel) {
        /**
         * True until this dialog or the service dialog has been shown, or a fix has arrived.
         * refreshState shows the service dialog for the input field only while it is true.
         */
        var isFirstShow = true

        init {
            gravity.value = Gravity.CENTER
            title.setValue("是否允许应用获取地理位置？")
            description.setValue("获取地理位置后，将可以帮您更快地找到所属机构/学校。")
            leftText.setValue("暂不")
            rightText.setValue("允许")
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            canceledOnTouchOutside.setValue(false)
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
            parentViewModel!!.refreshState()
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            parentViewModel!!.sendMessageToContext(102)
        }

        override fun onShow() {
            super.onShow()
            this.isFirstShow = false
        }
    }

    /**
     * Reached when permission is denied or no coordinates exist. "Settings" opens the app details
     * page (code 103), and the left button continues with refreshState.
     */
    class LocationServiceDialog(viewModel: RegionsViewModel) :
        DualOptionDialog<RegionsViewModel>(viewModel) {

        init {
            gravity.value = Gravity.CENTER
            title.setValue("定位服务未开启")
            description.setValue("请在系统设置中开启定位服务")
            leftText.setValue("暂不")
            rightText.setValue("去设置")
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            canceledOnTouchOutside.setValue(false)
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
            parentViewModel!!.refreshState()
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            parentViewModel!!.sendMessageToContext(103)
        }

        override fun onShow() {
            super.onShow()
            // Showing this dialog also counts as the permission dialog's first show, so
            // refreshState will not show the service dialog for the input field again.
            parentViewModel!!.permissionDialog.isFirstShow = false
        }
    }

    /**
     * Asks the user to accept the server's position after result "3". Confirming toggles
     * locationMode and leaves every other piece of state alone.
     */
    class RegionConfirmDialog(viewModel: RegionsViewModel) :
        DualOptionDialog<RegionsViewModel>(viewModel) {

        init {
            gravity.value = Gravity.CENTER
            leftText.setValue(resources.getString(R.string.cancel))
            rightText.setValue(resources.getString(R.string.ok))
            rightTypeface.setValue(Typeface.DEFAULT_BOLD)
            canceledOnTouchOutside.setValue(false)
        }

        override fun getDefaultLayoutRes(): Int {
            return R.layout.dialog_dual_option
        }

        override fun onLeftClicked() {
            showDialog.setValue(false)
        }

        override fun onRightClicked() {
            showDialog.setValue(false)
            parentViewModel!!.toggleVisibility()
        }
    }

    /**
     * One hint row built from an autoCompleteHint list item. name and typeLabel are LiveData for
     * the item layout. The remaining fields hold the item's plain strings as received.
     */
    class Organization(viewModelOfActivity: RegionsViewModel) : BaseObservable() {
        val viewModel: RegionsViewModel = viewModelOfActivity
        val name: MutableLiveData<CharSequence?>
        val typeLabel: MutableLiveData<CharSequence?>
        var country: String = ""
        var province: String = ""
        var city: String = ""
        var district: String = ""
        var address: String = ""
        var poi: String = ""

        var category: String = ""
        var lng: String = ""
        var lat: String = ""
        init {
            this.name = MutableLiveData<CharSequence?>()
            this.typeLabel = MutableLiveData<CharSequence?>()
        }
    }

    /**
     * cities is the list filled while parsing, and its emptiness decides whether the picker result
     * uses the city or the province.
     */
    class Province(val code: String, val name: String, val cities: List<City>) {

    }

    class City(val code: String, val name: String) {

    }

    /**
     * Two-wheel province/city picker. leftIndex and rightIndex keep the last confirmed or
     * preselected position and are restored whenever the picker opens.
     */
    class CityPickerDialog(viewModel: RegionsViewModel) : WheelDialog<RegionsViewModel>(
        viewModel
    ) {
        var leftIndex: Int = 0
        var rightIndex: Int = 0

        /**
         * Refills the right wheel with the chosen province's cities. While the dialog is visible,
         * a province change resets the city to 0. While it is hidden, as when selectRegion
         * preselects, rightIndex is restored. A province with no cities leaves the right wheel
         * empty and its selection untouched.
         */
        override fun onLeftWheelChanged(selection: Int) {
            this.rightWheelValues.clear()
            val cityNames = mutableListOf<String>()
            val cities = (parentViewModel as RegionsViewModel?)!!.provinces[selection].cities
            val cityCount = cities.size
            if (cityCount > 0) {
                var cityIdx = 0
                do {
                    val cIdx = cityIdx
                    cityIdx += 1
                    cityNames.add(cities[cIdx].name)
                } while (cityIdx < cityCount)
            }
            this.rightWheelValues.addAll(cityNames)
            if (this.rightWheelValues.size > 0) {
                if (this.isShown()) {
                    this.rightSelection.setValue(0)
                } else {
                    this.rightSelection.setValue(this.rightIndex)
                }
            }
        }

        override fun onRightWheelChanged(selection: Int) {
        }

        override fun onLeftClicked() {
            this.showDialog.setValue(false)
        }

        /**
         * Saves the wheel positions and closes the picker. It then takes the region from the
         * selected city, or from the province when that province has no cities. With leftSelection
         * 3 and no right selection, for example, city 0 of province 3 is used.
         */
        override fun onRightClicked() {
            this.leftIndex =
                if (this.leftSelection.value != null) this.leftSelection.value!! else 0
            this.rightIndex =
                if (this.rightSelection.value != null) this.rightSelection.value!! else 0
            this.showDialog.setValue(false)
            val regionsViewModel = (this.parentViewModel as RegionsViewModel?)
            val provinceIndex =
                if (regionsViewModel!!.cityPicker.leftSelection.value != null) regionsViewModel.cityPicker.leftSelection.value!! else 0
            val cityIndex =
                if (regionsViewModel!!.cityPicker.rightSelection.value != null) regionsViewModel.cityPicker.rightSelection.value!! else 0
            regionsViewModel!!.cityPicker.leftIndex = provinceIndex
            regionsViewModel!!.cityPicker.rightIndex = cityIndex
            if (regionsViewModel!!.provinces[provinceIndex].cities.isNotEmpty()) {
                regionsViewModel!!.regionCode =
                    regionsViewModel!!.provinces[provinceIndex].cities[cityIndex].code
                regionsViewModel!!.regionName =
                    regionsViewModel!!.provinces[provinceIndex].cities[cityIndex].name
            } else {
                regionsViewModel!!.regionCode = regionsViewModel!!.provinces[provinceIndex].code
                regionsViewModel!!.regionName = regionsViewModel!!.provinces[provinceIndex].name
            }

            regionsViewModel!!.setUrlType(1)
            val params = arrayOfNulls<Any>(8)

            // Behavior 0 marks a manual picker choice. The request then refreshes the status for
            // the newly chosen region.
            params[6] = 0
            val mode = regionsViewModel!!.locationMode.value
            params[7] = if (mode == null || mode != 1) 1 else 0

            params[0] = 1
            params[1] = PrefsHelper.getDefaultValue("login_id", "")

            params[2] = regionsViewModel!!.lng
            params[3] = regionsViewModel!!.lat
            params[4] = regionsViewModel!!.regionCode
            params[5] = regionsViewModel!!.regionName

            regionsViewModel!!.getData(params)
        }

        /**
         * Restores the left wheel to the remembered province when the picker opens.
         * RegionsDialogRunnable is then posted on the main handler so it runs after this show
         * pass.
         */
        override fun onShow() {
            super.onShow()
            this.leftSelection.value = this.leftIndex
            HandlerHolder.mainHandler.post(RegionsDialogRunnable(this))
        }
    }

    /**
     * Title bar styling, with sizes given in dp and converted to pixels. Its clicks, such as back
     * and the right image, go to the view model's onClick as view ids.
     */
    class RegionsTitleBar(mainViewModel: RegionsViewModel) : TitleBarModel(mainViewModel) {
        val regionsViewModel: RegionsViewModel

        init {
            this.regionsViewModel = mainViewModel
            this.layoutHeight.setValue(
                DimensionHolder.DimensionConverter.toPixels(
                    resources,
                    44.0f
                )
            )
            this.setBackground(R.color.transparent)
            this.textSizeOfTitle.setValue(resources.getDimensionPixelOffset(R.dimen.sp_18))
            this.titleColor.setValue(resources.getColor(R.color.dark_blue_263035))
            this.leftImageWidth.setValue(
                DimensionHolder.DimensionConverter.toPixels(
                    resources,
                    40.0f
                )
            )
            val rightTopBottomPadding: Int = DimensionHolder.DimensionConverter.toPixels(resources, 13.0f)
            this.setPaddingsOfLeftImage(
                *intArrayOf(
                    DimensionHolder.DimensionConverter.toPixels(
                        resources,
                        16.0f
                    ), rightTopBottomPadding, DimensionHolder.DimensionConverter.toPixels(resources, 14.0f), rightTopBottomPadding
                )
            )
            this.setLeftSrc(R.drawable.dark_gray_icon_back)
            this.rightImageWidth.setValue(DimensionHolder.DimensionConverter.toPixels(resources, 56.0f))
            this.setPaddingsOfRightImage(
                *intArrayOf(
                    0,
                    DimensionHolder.DimensionConverter.toPixels(resources, 3.0f),
                    DimensionHolder.DimensionConverter.toPixels(resources, 7.0f),
                    DimensionHolder.DimensionConverter.toPixels(resources, 2.0f)
                )
            )
            this.rightImageBackground.setValue(R.color.transparent)
            this.setRightSrc(R.drawable.selector_icon_selected_i_am_at_home_default_i_am_abroad)
        }

        override fun onClick(viewWrapper: WeakViewHolder) {
            this.regionsViewModel.onClick(viewWrapper.viewId)
        }
    }

    /**
     * An inner class so that item bindings can use the activity as their lifecycle owner and
     * observe each Organization's LiveData.
     */
    inner class RegionAdapter(
        context: Context,
        items: ObservableArrayList<Organization>
    ) : BaseListAdapter(context, items) {
        override fun onBindItem(holder: ViewDataBinding?, item: Any?, position: Int) {
            val itemBinding = holder as RegionsBinding3?
            val organization = item as Organization
            itemBinding?.setOrganization(organization)
            itemBinding?.setLifecycleOwner(this@ActivityRegions)
            // Binds immediately so a recycled row shows the new organization at once.
            itemBinding?.executePendingBindings()
        }

        override fun getLayoutResId(viewType: Int): Int {
            return R.layout.viewholder_organization
        }
    }

    /**
     * Maps a type code in args[0] to an endpoint and parameters: 0 loads the province/city tree, 1
     * fetches the location status, and 2 fetches keyword hints.
     */
    class RegionRequest : JsonDataRequest() {
        override var onlyUpdate: Boolean = false
        override var needAccount: Boolean = true
        override var updateIsPriority: Boolean = true

        /**
         * Unknown types produce an empty map. Types 1 and 2 also set onlyUpdate to true, and this
         * method never sets it back.
         */
        override fun getParams(application: Application, vararg args: Any?): Map<String, Any?> {
            val map = HashMap<String, Any?>()
            val type = args[0]
            if (type == 0) {
                map["login_id"] = args[1]
            } else if (type == 1) {
                map["login_id"] = args[1]
                map["lng"] = args[2]
                map["lat"] = args[3]
                map["cityCode"] = args[4]
                map["city"] = args[5]
                map["behavior"] = args[6]
                map["positionMode"] = args[7]
                this.onlyUpdate = true
            } else if (type == 2) {
                map["login_id"] = args[1]
                map["cityCode"] = args[2]
                map["region"] = args[3]
                map["keyword"] = args[4]
                map["identity"] = args[5]
                this.onlyUpdate = true
            }
            return map
        }

        /**
         * The type code becomes the request tag, which parseJSONObjectData and onStartLoading
         * receive back as the account.
         */
        override fun getTag(vararg args: Any?): Any? {
            return args[0]
        }

        /**
         * Each endpoint is rootDir followed by an Authentication path. An unknown type gives an
         * empty URL.
         */
        override fun getUrl(vararg args: Any?): String {
            val type = args[0]
            return if (type == 0) "${MessageSummaryHelper.rootDir}Authentication/getChinaCity"
            else if (type == 1) "${MessageSummaryHelper.rootDir}Authentication/autoCompleteStatus"
            else if (type == 2) "${MessageSummaryHelper.rootDir}Authentication/autoCompleteHint"
            else ""
        }
    }

    companion object {
        const val DEFAULT_STATE: Int = 0

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_region
    }
}
