/*
 * Shows one list row per image folder, each with a cover thumbnail, a name, an image count and a
 * mark on the selected row. The picker loader fills folders and refreshes the adapter, and
 * selectedPosition decides which row is marked. Each bind attaches a FolderClickListener that
 * holds this adapter, so a click can move the mark and update the picker screen.
 */
package app.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.ImageFolder;

import com.bumptech.glide.RequestBuilder;
import android.graphics.drawable.Drawable;
import com.bumptech.glide.RequestManager;

import com.welvefen.ddstudy.R;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list is replaced by the image loader once loading finishes, and starts empty so
     * getItemCount returns 0 before that.
     */
    public List<ImageFolder> folders = new ArrayList<>();

    public OnFolderClickListener listener;
    /**
     * Starts at 0 because the loader sorts folders by descending count and shows folders.get(0)
     * first, so the first row matches the images on screen.
     */
    public int selectedPosition = 0;

    public interface OnFolderClickListener {
    }

    public FolderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderViewHolder viewHolder = (FolderViewHolder) holder;
        ImageFolder folder = folders.get(position);

        // Glide loads the cover from its file path, shows the placeholder while loading or if
        // loading fails, and crops to fill the thumbnail.
        RequestManager iManager = com.bumptech.glide.Glide.with(context);
        RequestBuilder<Drawable> requestBuilder = iManager.asDrawable();
        requestBuilder.load(new File(folder.coverPath));
        requestBuilder
                .placeholder(R.mipmap.ic_placeholder)
                .error(R.mipmap.ic_placeholder)
                .centerCrop()
                .into(viewHolder.firstImage);

        viewHolder.folderName.setText(folder.name);
        // The count is passed as a string into the num_postfix resource format.
        viewHolder.imageCount.setText(context.getString(R.string.num_postfix, String.valueOf(folder.count)));

        // Only the row at selectedPosition shows the mark, and GONE removes the mark from the
        // layout on every other row.
        viewHolder.selectedMark.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);
        // A new listener is made on every bind, so it always holds the position and folder that
        // this row currently shows.
        viewHolder.root.setOnClickListener(new FolderClickListener(this, position, folder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row, while parent still supplies the layout
        // params.
        View root = LayoutInflater.from(context).inflate(R.layout.item_folder, parent, false);
        return new FolderViewHolder(root);
    }

    /**
     * Looks up the row's child views once, so binding does not search the view tree again.
     */
    public class FolderViewHolder extends RecyclerView.ViewHolder {
        public View root;
        public ImageView firstImage;
        public TextView folderName;
        public TextView imageCount;
        public ImageView selectedMark;

        public FolderViewHolder(View itemView) {
            super(itemView);
            root = itemView;
            firstImage = itemView.findViewById(R.id.first_image);
            folderName = itemView.findViewById(R.id.folder_name);
            imageCount = itemView.findViewById(R.id.image_num);
            selectedMark = itemView.findViewById(R.id.is_selected);
        }
    }
}
