/*
 * Lets the user browse external storage and either pick files to return to the caller or, when a
 * parentPath extra is given, view and delete files. showFileDir rebuilds three parallel lists for
 * a directory (names, paths and the adapter's fileListItems, each starting with a marker row for
 * the level above) and rebinds the list listeners for the current mode. A background thread
 * started in onCreate queries MediaStore for document files into docs, and the docs tab waits on
 * that thread before listing them. onBackPressed unwinds the popup, selection mode, docs and
 * download views before walking up the directory tree. Selections collect in pathsOfChosen, which
 * every directory switch empties.
 */
package com.welvefen.nim.file.browser;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.welvefen.ddstudy.R;

import app.ui.base.BaseActivity;
import app.ui.base.SwipeBackActivity;
import app.databinding.ListDialogBinding;
import app.util.AppDatabaseHelper;
import app.util.NetworkHelper;
import app.base.file.FileComparator;
import app.base.file.FileUtils;
import app.text.TextHelper;
import app.permission.ui.TaskExecutor;
import app.call.screen.CallScreenHelpers;
import app.network.request.DataRequest;
import androidx.appcompat.widget.PopupMenu;

import com.netease.nim.uikit.common.adapter.TAdapterDelegate;
import com.netease.nim.uikit.common.adapter.TViewHolder;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Also acts as the adapter delegate, giving every row the same view holder type.
 */
public class FileBrowserActivity extends SwipeBackActivity<FileBrowserActivity.ViewModel, ListDialogBinding>
        implements TAdapterDelegate {
    /**
     * Result extra key; its value is the ArrayList of chosen file paths set by the send button.
     */
    public static final String EXTRA_DATA_PATH = "EXTRA_DATA_PATH";
    /**
     * Read once when the class loads; it is the starting directory and where back leads from the
     * docs and download views.
     */
    private static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
    private ListView fileListView;
    private Button btn_send;
    private Button btn_del;
    private TextView tv_number_of_chosen_files;
    private TextView tv_docs;
    private TextView tv_download_dir;
    private PopupWindow popupWindow;
    private View popup_content;
    private String parentPath = null;
    private String path;
    /**
     * True while the delete selection started by a long click is active; back then leaves
     * selection instead of navigating.
     */
    private boolean longClicked = false;
    /**
     * Set by the docs tab; showFileDir clears it, so it stays true only while the document list is
     * showing.
     */
    private boolean tv_docsClicked = false;
    /**
     * Set by the download tab and cleared only by back from the download root or by the docs tab;
     * while true, the download root's up row points to ROOT_PATH instead of its real parent.
     */
    private boolean tv_download_dirClicked = false;
    /**
     * showFileDir and onBackPressed compare against it, so it must be assigned before the first
     * showFileDir.
     */
    private String DOWNLOAD_PATH;
    public ArrayList<String> names = null;
    public ArrayList<String> paths = null;
    public List<FileBrowserAdapter.FileManagerItem> fileListItems = new ArrayList<>();
    public ProgressDialog pd;
    public FileBrowserAdapter adapter;
    /**
     * Paths of the currently checked files, in the order they were checked; emptied by showFileDir
     * and by the docs tab.
     */
    private ArrayList<String> pathsOfChosen = new ArrayList<>();
    /**
     * Filled once by the loaddocs thread; the main thread reads it only after that thread has been
     * joined.
     */
    public final List<String> docs = new ArrayList<>();
    /**
     * Join target for the docs tab, so the docs list is built only after the query finishes.
     */
    private Thread loaddocs;
    /**
     * Written by the loader thread; the docs tab uses it only to decide whether to show the
     * progress dialog.
     */
    private boolean docsLoaded = false;

    /**
     * Starts the browser in pick mode, since no parentPath extra is set; the chosen paths come
     * back under EXTRA_DATA_PATH with RESULT_OK.
     */
    public static void startActivityForResult(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, FileBrowserActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Each check handles one level and returns, so one press undoes only the innermost state.
     */
    @Override
    public void onBackPressed() {
        // A details popup opened from the long-click menu is closed first.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // The selection toggle listener is removed, and showFileDir then clears the chosen paths
        // and binds the normal listeners again.
        if (longClicked) {
            fileListView.setOnItemClickListener(null);
            longClicked = false;
            showFileDir(path);
            return;
        }
        // The docs view has no directory of its own, so back returns to the storage root.
        if (tv_docsClicked) {
            tv_docsClicked = false;
            showFileDir(ROOT_PATH);
            return;
        }
        // Only from the download root itself; inside its subfolders the "@2" up row walks back
        // normally.
        if (tv_download_dirClicked && DOWNLOAD_PATH.equals(path)) {
            tv_download_dirClicked = false;
            showFileDir(ROOT_PATH);
            return;
        }
        // The "@2" row's path is the parent: at ROOT_PATH/Download names holds "@2" with
        // ROOT_PATH, so back lists the root. At a top level the marker is "@1", indexOf gives -1
        // and the activity closes.
        int index;
        if ((index = names.indexOf("@2")) != -1) {
            showFileDir(paths.get(index));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViews();
        // Must come before showFileDir, which compares paths against it.
        DOWNLOAD_PATH = getExternalCacheDir() + "/nim/file";
        Intent intent = getIntent();
        parentPath = intent.getStringExtra("parentPath");
        // The MediaStore query runs on its own thread so onCreate can show the first directory
        // meanwhile.
        loaddocs = new Thread(() -> {
            String[] projection = new String[]{MediaStore.Files.FileColumns.DATA};
            String selection = "";
            // One LIKE pattern per extension; the leading % matches any path before the extension.
            String[] selectionArgs = {"%.txt", "%.rtf", "%.pdf", "%.dot", "%.dotx", "%.doc", "%.docx", "%.xlm", "%.xlc", "%.xlt", "%.xltx", "%.xls", "%.xlsx", "%.pps", "%.ppsx", "%.ppt", "%.pptx", "%.pot", "%.potx", "%.wps", "%.et", "%.dps"};
            // Builds "DATA like ? or DATA like ? ..." with one placeholder per pattern, so the 22
            // patterns give 22 placeholders joined by 21 "or".
            for (int i = 0; i < selectionArgs.length; i++) {
                if (i == 0)
                    selection += MediaStore.Files.FileColumns.DATA + " like ?";
                else selection += " or " + MediaStore.Files.FileColumns.DATA + " like ?";
            }
            String order = MediaStore.Files.FileColumns.TITLE + " asc";
            // Rows come back sorted by title ascending, and docs keeps that order.
            Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, order);
            int databaseVersion = AppDatabaseHelper.DATABASE_VERSION;
            ArrayList<String> list = new ArrayList<>();
            //noinspection ConstantConditions
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA)));
            }
            // Added in one call after the whole cursor has been read.
            docs.addAll(list);
            cursor.close();
            // Set only after docs is filled.
            docsLoaded = true;
        });
        loaddocs.start();
        // Read-only mode opens at parentPath, pick mode at the storage root.
        if (parentPath != null)
            showFileDir(parentPath);
        else showFileDir(ROOT_PATH);
    }

    private void findViews() {
        fileListView = findViewById(R.id.file_list);
        btn_send = findViewById(R.id.btn_send);
        btn_del = findViewById(R.id.btn_del);
        tv_number_of_chosen_files = findViewById(R.id.tv_number_of_chosen_files);
        tv_docs = findViewById(R.id.tv_docs);
        tv_download_dir = findViewById(R.id.tv_download_dir);
    }

    /**
     * Rebuilds the rows for the given directory, resets selection and buttons, and rebinds
     * listeners for the current mode; the delete button also calls it to refresh the listing.
     */
    private void showFileDir(String path) {
        this.path = path;
        // Any directory switch leaves the docs view.
        tv_docsClicked = false;
        //Clear data when switching directories
        pathsOfChosen.clear();
        //Reset docs colors
        tv_docs.setSelected(false);
        tv_docs.setTextColor(getResources().getColor(R.color.dark_gray_43474a));
        //Reset download_dir colors
        if (!path.contains(DOWNLOAD_PATH)) {
            tv_download_dir.setSelected(false);
            tv_download_dir.setTextColor(getResources().getColor(R.color.dark_gray_43474a));
        } else {
            tv_download_dir.setSelected(true);
            tv_download_dir.setTextColor(getResources().getColor(R.color.white));
        }
        // Reset buttons
        tv_number_of_chosen_files.setText("长按可选择打开文件或查看文件详情。");
        // Both buttons start disabled with a count of zero, since the selection was just cleared.
        btn_send.setEnabled(false);
        btn_send.setTextColor(getResources().getColor(R.color.gray_light_text));
        btn_send.setText(TextHelper.newBuilderOf("发送(").append(pathsOfChosen.size()).append(")").toString());
        btn_del.setEnabled(false);
        btn_del.setTextColor(getResources().getColor(R.color.gray_light_text));
        btn_del.setText(TextHelper.newBuilderOf("删除(").append(pathsOfChosen.size()).append(")").toString());
        btn_del.setVisibility(View.GONE);
        // Read-only mode hides the send button and shows the delete hint instead.
        if (parentPath != null) {
            btn_send.setVisibility(View.GONE);
            tv_number_of_chosen_files.setText("长按可删除文件。此处只可查看下载文件夹下的文件。");
        }
        names = new ArrayList<>();
        paths = new ArrayList<>();
        File file = new File(path);
        // At ROOT_PATH or parentPath the first row is "@1" pointing to the same directory, so back
        // finds no "@2" and, with no other state active, finishes.
        if (ROOT_PATH.equals(path) || path.equals(parentPath)) {
            names.add("@1");
            paths.add(path);
        } else {
            // After the download tab, the download root gets an up row to ROOT_PATH rather than to
            // its actual parent directory.
            if (tv_download_dirClicked && DOWNLOAD_PATH.equals(path)) {
                names.add("@2");
                paths.add(ROOT_PATH);
            } else {
                names.add("@2");
                paths.add(file.getParent());
            }
        }
        // Row 0 is added before listing, so file rows start at position 1.
        fileListItems.clear();
        fileListItems.add(new FileBrowserAdapter.FileManagerItem(names.get(0), paths.get(0)));
        File fl = new File(path);
        List<File> files = null;
        // listFiles returns null when the path is not a readable directory.
        File[] listFiles = fl.listFiles();
        if (listFiles != null) {
            files = Arrays.asList(listFiles);
            Collections.sort(files, new FileComparator());
        }
        // On null the method returns before creating a new adapter or binding listeners.
        if (files == null) return;
        for (File file1 : files) {
            if (file1 == null) continue;
            // Hidden entries are left out of all three lists.
            if (file1.getName().startsWith(".")) {// Ignore file whose name starts with dot
                continue;
            }
            names.add(file1.getName());
            paths.add(file1.getPath());
            FileBrowserAdapter.FileManagerItem fileManagerItem = new FileBrowserAdapter.FileManagerItem(file1.getName(), file1.getPath());
            // Only files get a checkbox, and only in pick mode; folders are navigated instead.
            if (parentPath == null && file1.isFile()) //Displaying checkbox in non-readonly mode
                fileManagerItem.setShowCheckBox(true);
            fileListItems.add(fileManagerItem);
        }
        fileListView.setItemsCanFocus(true);
        // A new adapter is built on every directory switch.
        adapter = new FileBrowserAdapter(this, fileListItems, this);
        fileListView.setAdapter(adapter);
        // Read-only mode: a tap opens or navigates, and a long click starts a delete selection.
        if (parentPath != null) {
            OnItemLongClickListener onItemLongClickListener = new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                               long arg3) {
                    // A row id of zero returns false, so that long click is not consumed.
                    if (arg3 != 0) {
                        pathsOfChosen.clear();
                        btn_del.setVisibility(View.VISIBLE);
                        fileListItems.get(position).setChosen(true);
                        ((CheckBox) view.findViewById(R.id.cb_chosen)).setChecked(true);
                        pathsOfChosen.add(fileListItems.get(position).getPath());
                        btn_del.setText(TextHelper.newBuilderOf("删除(").append(pathsOfChosen.size()).append(")").toString());
                        btn_del.setEnabled(true);
                        btn_del.setTextColor(getResources().getColor(R.color.white));
                        // Further long clicks do nothing until showFileDir rebinds this listener,
                        // and taps now toggle checks instead of opening files.
                        fileListView.setOnItemLongClickListener(null);
                        longClicked = true;
                        // Once selection starts, every row shows a checkbox, folders included.
                        for (FileBrowserAdapter.FileManagerItem i : fileListItems)
                            i.setShowCheckBox(true);
                        adapter.notifyDataSetChanged();
                        // Replaces the open/navigate listener; onBackPressed removes it and
                        // showFileDir puts the normal one back.
                        fileListView.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position,
                                                    long id) {
                                // Same zero-id guard as the long click.
                                if (id != 0) {
                                    FileBrowserAdapter.FileManagerItem fmi = fileListItems.get(position);
                                    String path = fileListItems.get(position).getPath();
                                    fmi.setChosen(!fmi.isChosen());
                                    ((CheckBox) view.findViewById(R.id.cb_chosen)).setChecked(fmi.isChosen());
                                    // Checking appends the path; unchecking removes its first
                                    // occurrence.
                                    if (fmi.isChosen())
                                        pathsOfChosen.add(path);
                                    else pathsOfChosen.remove(path);
                                    // Delete stays enabled only while at least one path is chosen.
                                    if (pathsOfChosen.size() > 0) {
                                        btn_del.setEnabled(true);
                                        btn_del.setTextColor(getResources().getColor(R.color.white));
                                    } else {
                                        btn_del.setEnabled(false);
                                        btn_del.setTextColor(getResources().getColor(R.color.gray_light_text));
                                    }
                                    btn_del.setText(TextHelper.newBuilderOf("删除(").append(pathsOfChosen.size()).append(")").toString());
                                }
                            }
                        });
                        return true;
                    } else return false;
                }
            };
            fileListView.setOnItemLongClickListener(onItemLongClickListener);
            // Deletes each chosen path, counts failures, then refreshes the listing; with three
            // chosen and one failing, two are deleted and the toast reports 1.
            btn_del.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection mode ends before the refresh binds the normal listeners again.
                    longClicked = false;
                    int failed = 0;
                    for (String path : pathsOfChosen)
                        if (!FileUtils.deleteFile(path, null))
                            failed++;
                    //Refresh the items
                    showFileDir(FileBrowserActivity.this.path);
                    if (failed > 0)
                        Toast.makeText(FileBrowserActivity.this, "共" + failed + "项删除失败", Toast.LENGTH_SHORT).show();
                }
            });
            // Directories open in place, and files go to an external viewer chooser; missing or
            // unreadable paths show a toast.
            OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = fileListItems.get(position).getPath();
                    File file = new File(path);
                    if ((file.exists()) && (file.canRead())) {
                        if (file.isDirectory()) {
                            showFileDir(path);
                        } else {
                            openAFile(file);
                        }
                    } else
                        Toast.makeText(FileBrowserActivity.this, R.string.no_permission, Toast.LENGTH_SHORT).show();
                }
            };
            fileListView.setOnItemClickListener(onItemClickListener);
        } else {
            // Pick mode: tapping a directory navigates, and tapping a file toggles it in
            // pathsOfChosen and updates the send count.
            fileListView.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = fileListItems.get(position).getPath();
                    File file = new File(path);
                    if ((file.exists()) && (file.canRead())) {
                        if (file.isDirectory()) {
                            showFileDir(path);
                        } else {
                            FileBrowserAdapter.FileManagerItem fmi = fileListItems.get(position);
                            fmi.setChosen(!fmi.isChosen());
                            ((CheckBox) view.findViewById(R.id.cb_chosen)).setChecked(fmi.isChosen());
                            if (fmi.isChosen())
                                pathsOfChosen.add(path);
                            else pathsOfChosen.remove(path);
                            if (pathsOfChosen.size() > 0) {
                                btn_send.setEnabled(true);
                                btn_send.setTextColor(getResources().getColor(R.color.white));
                            } else {
                                btn_send.setEnabled(false);
                                btn_send.setTextColor(getResources().getColor(R.color.gray_light_text));
                            }
                            btn_send.setText(TextHelper.newBuilderOf("发送(").append(pathsOfChosen.size()).append(")").toString());
                        }
                    } else
                        Toast.makeText(FileBrowserActivity.this, R.string.no_permission, Toast.LENGTH_SHORT).show();
                }
            });
            // Files only: offers open or a details popup; for folders it returns false, so the
            // long click is not consumed.
            fileListView.setOnItemLongClickListener(new OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    String path = fileListItems.get(position).getPath();
                    File file = new File(path);
                    if (file.isFile()) {
                        PopupMenu popup = new PopupMenu(FileBrowserActivity.this, view);
                        getMenuInflater().inflate(R.menu.popup_menu_files_list_item_long_click, popup.getMenu());
                        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                switch (item.getItemId()) {
                                    case R.id.menu_item_open_a_file:
                                        openAFile(file);
                                        return true;
                                    case R.id.menu_item_file_details:
                                        createPopupWindow(file);
                                        return true;
                                    default:
                                        return false;

                                }
                            }
                        });
                        popup.show();
                        return true;
                    }
                    return false;
                }
            });
            // Returns the chosen paths to the caller and closes; the ArrayList goes in as a
            // serializable extra.
            btn_send.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra(EXTRA_DATA_PATH, pathsOfChosen);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            // Swaps the list for the MediaStore document list without changing path; row 0 becomes
            // an "@2" row to ROOT_PATH.
            tv_docs.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_docsClicked = true;
                    tv_download_dirClicked = false;
                    pathsOfChosen.clear();
                    fileListItems.clear();
                    tv_docs.setSelected(true);
                    tv_docs.setTextColor(getResources().getColor(R.color.white));
                    tv_download_dir.setSelected(false);
                    tv_download_dir.setTextColor(getResources().getColor(R.color.dark_gray_43474a));
                    btn_send.setText(TextHelper.newBuilderOf("发送(").append(pathsOfChosen.size()).append(")").toString());
                    btn_send.setEnabled(false);
                    // Only the "@2" entry stays in names and paths until the documents arrive.
                    names.clear();
                    paths.clear();
                    names.add("@2");
                    paths.add(ROOT_PATH);
                    fileListItems.add(new FileBrowserAdapter.FileManagerItem(names.get(0), paths.get(0)));
                    adapter.notifyDataSetChanged();
                    // The progress dialog appears only if the loader thread has not finished; it
                    // is created once and reused.
                    if (!docsLoaded) {
                        if (pd == null) {
                            pd = new ProgressDialog(FileBrowserActivity.this);
                            pd.setCanceledOnTouchOutside(false);
                            pd.setCancelable(false);
                            pd.getWindow().setGravity(Gravity.CENTER);
                        }
                        pd.setMessage("加载中…");
                        pd.show();
                    }
                    // Waits for the loader off the main thread, then posts the list update to the
                    // main thread, where the views and fileListItems are used.
                    TaskExecutor.INSTANCE.execute(() -> {
                        try {
                            loaddocs.join();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        NetworkHelper.mainHandler.post(() -> {
                            if (pd != null && pd.isShowing()) {
                                pd.getWindow().setGravity(Gravity.CENTER);
                                pd.dismiss();
                            }
                            // names and paths are cleared again, so after loading they hold only
                            // document rows and no "@2", while fileListItems keeps its row 0;
                            // indices in fileListItems are then one higher than in names.
                            names.clear();
                            paths.clear();
                            for (String s : docs) {
                                File f = new File(s);
                                names.add(f.getName());
                                paths.add(s);
                                FileBrowserAdapter.FileManagerItem fileManagerItem =
                                        new FileBrowserAdapter.FileManagerItem(f.getName(), f.getPath());
                                fileManagerItem.setShowCheckBox(true);
                                fileListItems.add(fileManagerItem);
                            }
                            adapter.notifyDataSetChanged();
                            // Scrolls to the last row.
                            fileListView.setSelection(fileListItems.size() - 1);
                        });
                        return Unit.INSTANCE;

                    });
                }
            });
            // Shows the download directory and sets the flag that sends back and the up row to
            // ROOT_PATH.
            tv_download_dir.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    tv_download_dirClicked = true;
                    tv_docsClicked = false;
                    tv_download_dir.setSelected(true);
                    tv_download_dir.setTextColor(getResources().getColor(R.color.white));
                    showFileDir(DOWNLOAD_PATH);
                }
            });
        }
    }

    /**
     * Opens the file in a viewer picked through a system chooser; any exception while building or
     * starting the intent shows the no-permission toast instead.
     */
    private void openAFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            Uri data;
            // From API 24 on, files are shared through the FileProvider with read and write grants;
            // below API 24 a plain file URI is used.
            if (Build.VERSION.SDK_INT < 24)
                data = Uri.fromFile(file);
            else {
                // The authority must match the app's declared FileProvider; getUriForFile throws
                // for files outside its configured paths, and the catch handles that.
                data = FileProvider.getUriForFile(this, "com.welvefen.ddstudy.fileprovider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The MIME type is derived from the file name by FileUtils.
            intent.setDataAndType(data, FileUtils.getMimeType(file.getName()));
            startActivity(Intent.createChooser(intent, "请选择打开方式"));
        } catch (Exception e) {
            String msg = getClass().getName() + " : " + e.toString();
            if ("debug".equals("release") || "beta".equals("release")) {
                Log.e("DevPath", msg);
            }
            Toast.makeText(this, R.string.no_permission, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows name, location, size and modification time in a bottom popup, and stores it in
     * popupWindow so back can dismiss it.
     */
    private void createPopupWindow(File f) {
        popup_content = LayoutInflater.from(this).inflate(R.layout.popup_window_file_details, null);
        popupWindow = new PopupWindow(popup_content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_file_name = popup_content.findViewById(R.id.tv_file_name);
        TextView tv_file_details = popup_content.findViewById(R.id.tv_file_details);
        TextView tv_confirm = popup_content.findViewById(R.id.tv_confirm);
        tv_file_name.setText(f.getName());
        SimpleDateFormat sdfLastModifiedTime = new SimpleDateFormat("yyyy-MM-dd E HH:mm:ss");
        // The size is in KB with two decimals: 1536 bytes gives 1536 / 1024 = 1.5, shown as
        // 1.50KB; the external storage prefix of the path is replaced by a label.
        tv_file_details.setText(TextHelper.newBuilderOf("文件位置：")
                .append(f.getAbsolutePath().replaceFirst(Environment.getExternalStorageDirectory().getPath(), "外部存储")).append("\n\n")
                .append("文件大小：").append(new DecimalFormat("0.00").format((double) f.length() / 1024)).append("KB").append("\n\n")
                .append("最后修改时间：").append(sdfLastModifiedTime.format(new Date(f.lastModified()))).toString());
        tv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Touching outside the popup closes it too, not only the confirm button.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.popup_window_file_details);
        // Anchored to the first child of the content view, at the bottom of the screen.
        popupWindow.showAtLocation(((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Click handler for a layout button; it finishes without setting a result.
     */
    public void back(View view) {
        finish();
    }

    /**
     * Every row uses FileBrowserViewHolder, in line with getViewTypeCount returning 1.
     */
    @Override
    public Class<? extends TViewHolder> viewHolderAtPosition(int position) {
        return FileBrowserViewHolder.class;
    }

    @Override
    public boolean enabled(int position) {
        return true;
    }

    @Override
    public String getName() {
        return "浏览文件";
    }

    @Override
    public int getLayoutId() {
        return R.layout.file_browser_activity;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public void initUI() {
    }

    @Override
    public ViewModel setViewModel() {
        return new ViewModel(getApplication(), getIntent());
    }

    /**
     * The tag is the value CallScreenHelpers.identityHash gives for this instance.
     */
    @Override
    public Object getTag() {
        return CallScreenHelpers.identityHash(this);
    }

    /**
     * The view model carries no arguments and no request: getArgs and getModelOfActivity both
     * return null.
     */
    public static class ViewModel extends BaseActivity.IntentViewModel {

        public ViewModel(Application application, Intent intent) {
            super(application, intent);
        }

        @Override
        public Object[] getArgs(Object... args) {
            return null;
        }

        @Override
        public DataRequest<JSONObject> getModelOfActivity() {
            return null;
        }
    }
}
