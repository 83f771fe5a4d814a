/*
 * Feeds one page of a sticker grid: it shows at most ten thumbnails of a CustomExpressionList,
 * starting at a fixed offset, so several adapters over the same list can each cover one page. Rows
 * are inflated once and then recycled through ExpressionViewHolder tags. Each image is sized to a
 * fifth of the screen width less a margin, and thumbnails load through BindingAdapters.loadImage.
 */
package com.welvefen.nim.business.session.emoji;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.ScreenUtils;

import support.binding.BindingAdapters;

public class CustomExpressionAdapter
    extends BaseAdapter
{

    private Context context;

    private CustomExpressionList list;

    /**
     * Index in list.getItems() of this page's first cell; cell i maps to item startIndex + i,
     * which is also its item id.
     */
    private int startIndex;

    public CustomExpressionAdapter(Context context, CustomExpressionList list, int start) {
        this.context = context;
        this.list = list;
        this.startIndex = start;
    }


    @Override
    public int getCount() {
        // Caps the page at ten cells; with 23 items and startIndex 20 the count is min(3, 10) = 3.
        return Math.min(list.getItems().size() - startIndex, 10);
    }

    @Override
    public Object getItem(int i) {
        return list.getItems().get(startIndex + i);
    }

    @Override
    public long getItemId(int i) {
        return startIndex + i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ExpressionViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, com.welvefen.ddstudy.R.layout.nim_sticker_picker_view, null);
            holder = new ExpressionViewHolder();
            holder.imageView = (ImageView) convertView.findViewById(com.welvefen.ddstudy.R.id.sticker_thumb_image);
            holder.descLabel = (TextView) convertView.findViewById(com.welvefen.ddstudy.R.id.sticker_desc_label);

            // Square side in pixels is the screen width minus 60dp, split five ways; with a
            // reported width of 1080 at density 3 that is (1080 - 180) / 5 = 180.
            int dim = (ScreenUtils.getScreenWidth(context) - (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, context.getResources().getDisplayMetrics()))) / 5;
            holder.imageView.getLayoutParams().width = dim;
            holder.imageView.getLayoutParams().height = dim;
            holder.imageView.setLayoutParams(holder.imageView.getLayoutParams());
            holder.descLabel.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ExpressionViewHolder) convertView.getTag();
        }

        int itemIndex = startIndex + i;
        // An index past the end of the list, or a null entry, returns the recycled view as it was,
        // with no new image loaded.
        if (itemIndex >= list.getItems().size()) {
            return convertView;
        }
        CustomExpressionItem item = list.getItems().get(itemIndex);
        if (item == null) {
            return convertView;
        }
        final String url = item.getThumbnailUrl();
        BindingAdapters.loadImage(holder.imageView,url);
        return convertView;
    }

    public class ExpressionViewHolder {
        public ImageView imageView;
        public TextView descLabel;
    }
}
