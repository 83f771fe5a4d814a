/*
 * Backs the QR-code card screen by requesting data through LoginInfoConfig and copying the parsed
 * profile and QR code into LiveData fields that the layout and CardShareTitleBar read. A response
 * tagged 1 stores the QR code, switches the url type to 0 and calls getData, so a second request
 * follows. A response tagged 0 fills region, company, nickname, avatar, gender icon and
 * identityMsg.
 */
package app.forward;

import android.app.Application;
import android.content.Intent;

import app.api.request.LoginInfoConfig;
import app.network.request.DataRequest;
import app.ui.base.ImmersiveActivity;
import app.util.PrefsHelper;

import com.welvefen.ddstudy.R;

import androidx.lifecycle.MutableLiveData;

import java.util.Map;

import org.json.JSONObject;

public class CardViewModel extends ImmersiveActivity.JsonIntentViewModel {
    public MutableLiveData<String> avatar = new MutableLiveData<>();//头像
    public MutableLiveData<String> nickname= new MutableLiveData<>();//姓名
    public MutableLiveData<String> qrCode= new MutableLiveData<>();//qr code
    public MutableLiveData<String> regionCompany= new MutableLiveData<>();//地区 公司
    public MutableLiveData<Integer> genderIcon= new MutableLiveData<>();
    public CardShareTitleBar shareCard = new CardShareTitleBar(this);
    /**
     * Starts empty and is filled only by a tag-0 response; the title bar puts it at the front of
     * the share report text.
     */
    public String identityMsg = "";

    public CardViewModel(Application application, Intent intent) {
        super(application, intent);

        iconResLiveData.setValue(-1);
        titleResLiveData.setValue(R.color.dark_blue_14223b);
    }

    @Override
    public DataRequest<JSONObject> getModelOfActivity() {
        return new LoginInfoConfig();
    }

    @Override
    public Object[] getArgs(Object... full_values) {
        // Url types 0 and 1 produce the same pair, so type 1 with stored login_id "abc" gives {1,
        // "abc"}. Any other type yields null.
        if (getUrlType()==0) {
            return new Object[]{getUrlType(), PrefsHelper.getDefaultValue("login_id", "")};
        }else if (getUrlType()==1){
            return new Object[]{getUrlType(), PrefsHelper.getDefaultValue("login_id", "")};
        }else return null;
    }

    @Override
    public void parseJSONObjectData(JSONObject json_values, String url, Map<?, ?> full_values, Object tag_values, Object... full_args) {
        String result = json_values.optString("result").trim();
        if (result.equals("0")) {
            JSONObject data = json_values.optJSONObject("data");
            if(tag_values ==null) return;
            // equals(0) compares against a boxed Integer, so the tag must be the Integer 0; the
            // string "0" would not match.
            if(tag_values.equals(0)){
                JSONObject user =  data.optJSONObject("user");
                // Builds the region, a space, and then the company only when it is non-empty.
                // Region "Shanghai" with no company gives "Shanghai " with a trailing space.
                StringBuffer buffer = new StringBuffer();
                buffer.append(user.optString("region"));
                buffer.append(" ");
                if (user.optString("company")==null||user.optString("company").isEmpty()){

                }else {
                    buffer.append(user.optString("company"));
                }
                regionCompany.setValue(buffer.toString());
                nickname.setValue(user.optString("nickname"));
                avatar.setValue(user.optString("avatar"));
                // Only "男" selects the male icon; "女", an empty value and any other value all
                // select the female icon.
                if ("男".equals(user.optString("sex"))){
                    genderIcon.setValue(R.drawable.icon_gender_male);
                }else if ("女".equals(user.optString("sex"))){
                    genderIcon.setValue(R.drawable.icon_gender_female);
                }else {
                    genderIcon.setValue(R.drawable.icon_gender_female);
                }
                identityMsg = user.optString("identityMsg");
            }
            if (tag_values.equals(1)) {
                qrCode.setValue(data.optString("qrcode"));
                setUrlType(0);
                getData();
            }
        }
        dismissLoadingDialog();
    }
}
