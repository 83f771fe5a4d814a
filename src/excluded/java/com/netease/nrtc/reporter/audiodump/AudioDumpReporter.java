/*
 * Packs an audio dump directory into a zip file next to it and sends that zip as a one-off report,
 * tagged with the engine's user id and the call id. prepare builds the zip only when the directory
 * path is non-empty and the directory lists at least one file. After that, isCommit depends on
 * whether a zip file was set up, and addFilePart attaches it. dispose removes the zip and, when
 * the engine flag asks for it, the dump directory as well.
 */
package com.netease.nrtc.reporter.audiodump;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nrtc.engine.impl.EngineState;
import com.netease.nrtc.reporter.BaseReporter;
import com.netease.nrtc.utility.zip.FileZipper;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class AudioDumpReporter extends BaseReporter {
    
    /**
     * Set by prepare. It stays null when the path is empty or the directory lists no files, and in
     * that case isCommit returns false.
     */
    private File dumpFile;
    
    private long callId;
    
    private String dumpDir;
    
    public AudioDumpReporter(Context context, String dumpDir, long callId) {
        super(context);
        this.dumpDir = dumpDir;
        this.callId = callId;
    }
    
    /**
     * Builds a reporter for one directory and call and sends it at once.
     */
    public static void reportAudioDump(Context context, String dumpDir, long callId) {
        AudioDumpReporter reporter = new AudioDumpReporter(context, dumpDir, callId);
        reporter.report();
    }
    
    @Override public String eventName() {
        return "audioDump";
    }
    
    @Override public void prepare() {
        if (TextUtils.isEmpty(dumpDir)) {
            return;
        }
        try {
            File dumpDirFile = new File(dumpDir);
            File[] files = dumpDirFile.listFiles();
            if (files == null || files.length == 0) {
                return;
            }
            // The zip is a sibling of the dumped folder, not a file inside it. For example, the
            // directory /a/dump gives /a/dump_audioDump.zip.
            dumpFile = new File(dumpDir + "_audioDump.zip");
            if (dumpFile != null) {
                FileZipper.zip(dumpDir, dumpFile.getAbsolutePath());
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override public void addFilePart(PrintWriter writer, OutputStream out) throws IOException {
        writeFile(writer, out, "audioDump", "_audioDump.zip", dumpFile);
    }
    
    @Override public void addPrivateFiled(JSONObject event) throws JSONException {
        JSONObject json = new JSONObject();
        json.put("uid", EngineState.uid);
        json.put("cid", callId);
        event.put(eventName(), json);
    }
    
    @Override public void dispose() {
        // The dump directory is kept unless the engine flag asks for deletion, but the zip built
        // from it is always removed below when it exists.
        if (EngineState.deleteDumpFiles) {
            deleteFile(dumpDir);
        }
        if (dumpFile != null && dumpFile.exists()) {
            dumpFile.delete();
        }
    }
    
    @Override public boolean isCommit() {
        if (dumpFile != null) {
            return true;
        }
        return false;
    }
}
