package app.forward;

import com.welvefen.ddstudy.R;

import h.o.q_2;

/**
 * One row in a selection list; itemType 1 marks a group, whose id is passed to the owner with the
 * "gid!" prefix.
 */
public class SelectableItem extends h.k.a {
    public final String itemId;
    public int itemType;
    public final q_2<String> name = new q_2<>();
    public final q_2<String> subtitle = new q_2<>();
    public final q_2<Boolean> selectedState = new q_2<>();
    public final q_2<String> extra = new q_2<>();
    public final q_2<Boolean> enabled = new q_2<>();
    public final q_2<String> hint = new q_2<>();
    public final q_2<Boolean> checkedIcon = new q_2<>();
    public final q_2<Integer> iconRes = new q_2<>();
    public boolean selected;
    public SelectableForwardViewModel owner;

    public SelectableItem(SelectableForwardViewModel owner, String uid, int itemType) {
        this.itemId = uid;
        this.itemType = itemType;
        selected = false;
        iconRes.j(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);
        checkedIcon.j(false);
        this.owner = owner;
    }

    public void onClick(int position) {
        // When the owner refuses more selections, the click does nothing, even on a row that is
        // already selected, so it cannot be deselected either.
        if (owner.canSelectMore()) {
            selected = !selected;
            if (selected) {
                iconRes.j(R.drawable.layer_list_check_box2_checked);
                // The same prefix is used for deselect so the owner removes exactly the id it
                // added.
                if(itemType==1) {
                    owner.select("gid!" + itemId);
                }else {
                    owner.select(itemId);
                }
            } else {
                iconRes.j(R.drawable.oval_18dp_transparent_00000000_stroke_gray_cccccc_1_5dp);
                if(itemType==1){
                    owner.deselect("gid!" + itemId);
                }else {
                    owner.deselect(itemId);
                }
            }
        }
    }
}
