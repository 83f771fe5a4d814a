/*
 * Abstract base for choosing people to mention. SelectPersonItem rows record each pick as a map in
 * items and keep selectedCount in step. The base class's select and deselect callbacks are left
 * empty because these rows never call them. Data comes through SelectPersonRequest, which maps the
 * request tag to an endpoint and its parameters.
 */
package app.forward;

import android.app.Application;
import android.content.Intent;

import app.network.request.DataRequest;
import app.network.request.JsonDataRequest;
import app.util.MessageSummaryHelper;

import com.welvefen.ddstudy.R;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class SelectPersonViewModel extends SelectableForwardViewModel {
    /**
     * One map per selected row, with keys id, avatar and nickname, added and removed by
     * SelectPersonItem.onClick.
     */
    public final ArrayList<HashMap<String, String>> items = new ArrayList<>();
    public final MutableLiveData<Integer> selectedCount = new MutableLiveData<>();

    public final InviteTitleBar titleBar = new InviteTitleBar(this);
    public final MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>();

    public final androidx.databinding.ObservableArrayList<SelectableItem> selectedItems = new androidx.databinding.ObservableArrayList<>();

    public SelectPersonViewModel(Application application, Intent intent) {
        super(application, intent);

        // Replaces the title that InviteTitleBar set in its own constructor.
        titleBar.getTitle().setValue("选择@的人");
        selectedCount.setValue(0);
    }

    @Override
    public DataRequest<JSONObject> getModelOfActivity() {
        return new SelectPersonRequest();
    }

    @Override
    public void select(String uid) {
    }

    @Override
    public void deselect(String uid) {
    }

    public static class SelectPersonRequest extends JsonDataRequest {
        public boolean needAccount = true;
        public boolean updateIsPriority = true;
        public boolean onlyUpdate = true;

        @Override
        public boolean getNeedAccount() {
            return this.needAccount;
        }

        @Override
        public boolean getUpdateIsPriority() {
            return this.updateIsPriority;
        }

        @Override
        public boolean getOnlyUpdate() {
            return this.onlyUpdate;
        }

        @Override
        public void setNeedAccount(boolean needAccount) {
            this.needAccount = needAccount;
        }

        @Override
        public void setUpdateIsPriority(boolean updateIsPriority) {
            this.updateIsPriority = updateIsPriority;
        }

        @Override
        public void setOnlyUpdate(boolean onlyUpdate) {
            this.onlyUpdate = onlyUpdate;
        }

        @Override
        public String getUrl(Object... args) {
            String url = "";
            if (args == null) return "";
            // Tags are compared as strings: "101" picks the avatar endpoint and "1" the contact
            // list. Any other tag, including an Integer 1, gives an empty URL.
            if ("101".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Index/GetAvatar";
            } else if ("1".equals(args[0])) {
                url += MessageSummaryHelper.rootDir + "Message/contactList";
            }
            return url;
        }

        @Override
        public Object getTag(Object... full_values) {
            return full_values == null ? null : full_values[0];
        }

        @Override
        public Map<String, Object> getParams(Application app, Object... full_values) {
            if (full_values == null) return null;

            HashMap<String, Object> map = new HashMap<>();

            Object tag = full_values[0];
            // "101" needs the uid at index 1, and "1" needs login_id, type and sceneType at
            // indices 1 to 3. An unknown tag returns an empty map.
            if ("101".equals(tag)) {
                map.put("uid", full_values[1]);
            } else if ("1".equals(tag)) {
                map.put("login_id", full_values[1]);
                map.put("type", full_values[2]);
                map.put("sceneType", full_values[3]);
            }

            return map;
        }
    }

    public static class SelectPersonItem extends SelectableItem {
        public SelectPersonViewModel viewModel;

        public SelectPersonItem(SelectPersonViewModel viewModel, String uid) {
            super(viewModel, uid, 0);
            this.viewModel = viewModel;
        }

        @Override
        public void onClick(int position) {
            // Unlike SelectableItem.onClick, this toggles without asking the owner whether more
            // selections are allowed.
            selected = !selected;

            HashMap<String, String> map = new HashMap<>();
            map.put("id", itemId);
            // The row's name value goes under the avatar key and its subtitle under the nickname
            // key.
            map.put("avatar", name.getValue());
            map.put("nickname", subtitle.getValue());

            if (selected) {
                iconRes.setValue(R.drawable.layer_list_check_box2_checked);

                viewModel.items.add(map);
                // Adds one to the count, so 2 becomes 3; if the count was never set the result is
                // 0 instead.
                viewModel.selectedCount.setValue(viewModel.selectedCount.getValue() != null ? viewModel.selectedCount.getValue() + 1 : 0);
            } else {
                iconRes.setValue(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);

                // HashMap equality compares contents, so this freshly built map removes the equal
                // entry added when the row was selected, as long as name and subtitle have not
                // changed since.
                viewModel.items.remove(map);
                viewModel.selectedCount.setValue(viewModel.selectedCount.getValue() != null ? viewModel.selectedCount.getValue() - 1 : 0);
            }
        }
    }
}
