/*
 * Represents one row of a selection list. A click toggles the selected flag and the check icon,
 * then reports the row's id to the owning SelectableForwardViewModel through select or deselect.
 * The remaining LiveData fields are display values for data binding.
 */
package app.forward;

import com.welvefen.ddstudy.R;

import androidx.lifecycle.MutableLiveData;

public class SelectableItem extends androidx.databinding.BaseObservable {
    public final String itemId;
    public int itemType;
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> subtitle = new MutableLiveData<>();
    public final MutableLiveData<Boolean> selectedState = new MutableLiveData<>();
    public final MutableLiveData<String> extra = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabled = new MutableLiveData<>();
    public final MutableLiveData<String> hint = new MutableLiveData<>();
    public final MutableLiveData<Boolean> checkedIcon = new MutableLiveData<>();
    public final MutableLiveData<Integer> iconRes = new MutableLiveData<>();
    /**
     * A plain field, not LiveData, so toggling reads it while iconRes only shows its state on
     * screen.
     */
    public boolean selected;
    public SelectableForwardViewModel owner;

    public SelectableItem(SelectableForwardViewModel owner, String uid, int itemType) {
        this.itemId = uid;
        this.itemType = itemType;
        selected = false;
        // Every row starts unselected with the empty circle icon.
        iconRes.setValue(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);
        checkedIcon.setValue(false);
        this.owner = owner;
    }

    public void onClick(int position) {
        // When the owner refuses more selections, a click on an unselected row does nothing; a
        // row that is already selected can still be deselected.
        if (selected || owner.canSelectMore()) {
            selected = !selected;
            if (selected) {
                iconRes.setValue(R.drawable.layer_list_check_box2_checked);
                // Type-1 rows report their id with a "gid!" prefix, so id "15" becomes "gid!15";
                // other types report the bare id.
                if(itemType==1) {
                    owner.select("gid!" + itemId);
                }else {
                    owner.select(itemId);
                }
            } else {
                iconRes.setValue(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);
                if(itemType==1){
                    owner.deselect("gid!" + itemId);
                }else {
                    owner.deselect(itemId);
                }
            }
        }
    }
}
