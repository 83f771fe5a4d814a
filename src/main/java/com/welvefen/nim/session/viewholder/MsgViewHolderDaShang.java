/*
 * Shows a 打赏 message as a fixed-width card whose one text line is built from the "price" in the
 * attachment's JSON. For example, a price of 5 shows "打赏了5元". The container is set to 70% of the
 * screen width on each bind.
 */
package com.welvefen.nim.session.viewholder;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;

import com.welvefen.ddstudy.R;
import com.welvefen.nim.session.extension.DaShangAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

public class MsgViewHolderDaShang extends MsgViewHolderBase {
    private JSONObject value;
    public TextView tv_item_dashang_message_num;
    private LinearLayout ll_message_item_layout_dashang;

    public MsgViewHolderDaShang(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }
    /**
     * Returns 70% of the screen width, truncated; e.g. 720 px gives 504.
     */
    public static int getLocationDefEdge() {
        return (int) (ScreenUtil.screenWidth * 0.7);
    }
    @Override
    public int getContentResId() {
        return R.layout.message_item_dashang;
    }

    @Override
    public void inflateContentView() {
        tv_item_dashang_message_num=(TextView) view.findViewById(R.id.tv_item_dashang_message_num);
        ll_message_item_layout_dashang=(LinearLayout)view.findViewById(R.id.ll_message_item_layout_dashang);
    }

    @Override
    public void bindContentView() {
        DaShangAttachment attachment = (DaShangAttachment) message.getAttachment();
        value = attachment.getValue();
        // The price is shown exactly as it appears in the JSON, so 5 and "5.00" show as "打赏了5元"
        // and "打赏了5.00元"; a missing "price" key makes toString() throw.
        tv_item_dashang_message_num.setText(new StringBuilder("打赏了").append(value.get("price").toString()).append("元").toString());
        // Reuses the container's current params and sets them back so the new width takes effect.
        ViewGroup.LayoutParams linearParams = ll_message_item_layout_dashang.getLayoutParams();
        linearParams.width = getLocationDefEdge();
        ll_message_item_layout_dashang.setLayoutParams(linearParams);
    }

    @Override
    public void onItemClick() {
        if (value != null) {
            DaShangAttachment attachment = (DaShangAttachment) message.getAttachment();
        }
    }
}
