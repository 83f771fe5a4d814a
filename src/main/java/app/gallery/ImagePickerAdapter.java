/*
 * Adapter for the picker grid: images is the full list shown and selectedImages holds the picked
 * ones in tap order. Binding a cell loads the file at the item's path with Glide and shows the
 * check mark when that path is selected. A tap calls toggle with the holder's current position.
 * toggle adds or removes the image, refuses with a toast once maxCount is reached, redraws only
 * that cell and hands the listener the live selection list.
 */
package app.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welvefen.ddstudy.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.model.ImageItem;
import app.util.ToastUtils;

/**
 * The picker's grid: one thumbnail a cell, marked while selected. A tap selects or unselects the
 * image (by path), up to maxCount images, and tells the listener the new selection.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ImageHolder> {

    public interface SelectionListener {
        void updateButtons(List<ImageItem> images);
    }

    public final Context context;
    public final int maxCount;
    /**
     * The adapter does not watch this list, so whoever replaces it must also notify the adapter of
     * the change.
     */
    public List<ImageItem> images = new ArrayList<>();
    public final List<ImageItem> selectedImages = new ArrayList<>();
    public SelectionListener listener;

    public ImagePickerAdapter(Context context, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImageHolder(LayoutInflater.from(context).inflate(R.layout.item_picker_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        ImageItem item = images.get(position);
        Glide.with(context).load(new File(item.path)).placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder).centerCrop().into(holder.image);
        holder.check.setVisibility(indexOfSelected(item) >= 0 ? View.VISIBLE : View.GONE);
        // Uses the holder's position at tap time, so a cell that moved since binding still toggles
        // the right image; a holder no longer in the adapter gives -1, which toggle ignores.
        holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
    }

    /**
     * Matches by path with equals rather than by object, so a rebuilt ImageItem for the same file
     * still counts as selected; a selected item with a null path would throw here.
     */
    public int indexOfSelected(ImageItem item) {
        for (int i = 0; i < selectedImages.size(); i++) {
            if (selectedImages.get(i).path.equals(item.path)) return i;
        }
        return -1;
    }

    public void toggle(int position) {
        if (position < 0 || position >= images.size()) return;
        ImageItem item = images.get(position);
        int index = indexOfSelected(item);
        if (index >= 0) {
            selectedImages.remove(index);
        } else if (selectedImages.size() >= maxCount) {
            ToastUtils.showToastText(context.getApplicationContext(),
                    context.getString(R.string.message_max_num, String.valueOf(maxCount)), 2000L);
            return;
        } else {
            selectedImages.add(item);
        }
        notifyItemChanged(position);
        // Passes selectedImages itself, so the listener sees later changes unless it copies the
        // list.
        if (listener != null) listener.updateButtons(selectedImages);
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView check;

        public ImageHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.picker_image);
            check = itemView.findViewById(R.id.picker_check);
        }
    }
}
