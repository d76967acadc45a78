/*
 * One shared instance keeps a map of running tasks by key; the map blocks a second start of the
 * same key and lets cancel reach a task. download registers the task, calls onCreate, and starts a
 * thread that runs fetch. fetch streams the URL into a .part file, renames it, checks the md5 and
 * unpacks the zip. It always removes the task from the map before posting the final callback. Any
 * failure deletes both the partial file and the final file, so a later isDownloaded finds nothing.
 */
package org.tallevik;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the store's zips, one thread each, keyed by "type/id.zip": the file goes to the path
 * the caller gives and is unpacked into Paths.appDir/type/id. The callbacks run on the main
 * thread.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    /**
     * Concurrent because the download threads remove entries while callers add and read them.
     */
    private final Map<String, DownloadTask> running = new ConcurrentHashMap<>();

    public static DownloadManager getInstance() {
        return instance;
    }

    /**
     * 2 while the key downloads, -1 otherwise.
     */
    public int getState(String key) {
        // These are the only two values; a finished key and a key never started both give -1.
        return running.containsKey(key) ? 2 : -1;
    }

    /**
     * The file is there and, when the session names an md5, has it.
     */
    public boolean isDownloaded(String filePath, DownloadSession session) {
        File file = new File(filePath);
        if (!file.isFile()) {
            return false;
        }
        String md5 = session.getFileMd5();
        // A null or empty md5 skips hashing, so any file at the path counts. A read failure makes
        // md5Of return the empty string, and the comparison then fails.
        return md5 == null || md5.isEmpty() || md5.equalsIgnoreCase(md5Of(file));
    }

    /**
     * Stops the download under the key; its callbacks hear onFailed with canceled true.
     */
    public void cancel(String key) {
        DownloadTask task = running.get(key);
        if (task != null) {
            // This only raises the flag. The copy loop in fetch sees it before its next read, so
            // one more buffer may still be written. An unknown key is ignored.
            task.canceled = true;
        }
    }

    /**
     * Starts the download unless one runs under the key. The kind and the two flags are the
     * callers' own; the md5 is always checked.
     */
    public void download(final String key, int kind, String filePath, final DownloadSession session, boolean isCheckMd5,
                         boolean uploadDownloadLog, final DownloadCallbacks callbacks) {
        // A second call for a key that is already running returns without calling any callback.
        if (running.containsKey(key)) {
            return;
        }
        final DownloadTask task = new DownloadTask(key, filePath, session);
        running.put(key, task);
        // This runs on the caller's thread before the worker starts, unlike the other callbacks.
        callbacks.onCreate(task);
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetch(task, session, callbacks);
            }
        }, "download " + key).start();
    }

    private void fetch(final DownloadTask task, DownloadSession session, final DownloadCallbacks callbacks) {
        File file = new File(task.filePath);
        File part = new File(task.filePath + ".part");
        String error = null;
        try {
            // The result is ignored; a folder that could not be made shows up as an IOException
            // when the .part file is opened.
            file.getParentFile().mkdirs();
            // The session URL passes through RequestManagerProvider.toServer before the connection
            // opens.
            HttpURLConnection connection = (HttpURLConnection) new URL(RequestManagerProvider.toServer(session.getUrl())).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                // Posted only after the input stream and the .part file are both open. A connect
                // failure therefore reaches onFailed with no onStart.
                post(new Runnable() {
                    @Override
                    public void run() {
                        callbacks.onStart(task);
                    }
                });
                byte[] buffer = new byte[8192];
                long done = 0;
                // The cancel flag is checked before every read, and -1 at the end of the stream
                // ends the loop.
                for (int n; !task.canceled && (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // A final copy for the runnable, which reports the running total: reads of
                    // 8192 and then 4000 bytes post 8192, then 12192.
                    final long progress = done;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onProgress(task, progress);
                        }
                    });
                }
            }
            // Checked after both streams are closed, so the .part file is complete or abandoned
            // before any rename.
            if (task.canceled) {
                error = "canceled";
            } else if (!part.renameTo(file) || !isDownloaded(task.filePath, session)) {
                error = "the file is not the one expected";
            } else {
                // Cutting ".zip" from the key gives the folder, so "sticker/12.zip" unpacks into
                // Paths.appDir/sticker/12. Closing the ZipInputStream inside unpack also closes
                // this FileInputStream.
                unpack(new FileInputStream(file), new File(Paths.appDir, task.key.substring(0, task.key.length() - ".zip".length())));
            }
        } catch (IOException e) {
            // The exception's toString becomes the message passed to onFailed.
            error = String.valueOf(e);
        }
        // No file is kept after any failure, a cancel included.
        if (error != null) {
            part.delete();
            file.delete();
        }
        // Removed before the final callback is posted, so that callback can start the same key
        // again and getState already reports -1.
        running.remove(task.key);
        final String message = error;
        post(new Runnable() {
            @Override
            public void run() {
                if (message == null) {
                    callbacks.onSuccess(task);
                } else {
                    // The flag is read on the main thread. An IOException after a cancel therefore
                    // reports canceled as true, together with the exception text.
                    callbacks.onFailed(task, task.canceled, message);
                }
            }
        });
    }

    /**
     * Writes the zip's entries under dir (also used for the sticker packs that ship with the app).
     */
    static void unpack(InputStream zip, File dir) throws IOException {
        try (ZipInputStream in = new ZipInputStream(zip)) {
            byte[] buffer = new byte[8192];
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                File out = new File(dir, entry.getName());
                // Canonical paths resolve ".." and links. An entry such as "../x" resolves outside
                // dir and aborts the unpack with an IOException; entries written before it stay on
                // disk.
                if (!out.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    throw new IOException("entry outside the pack: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent folders are made for files whose folder entries did not come first in the
                // zip.
                out.getParentFile().mkdirs();
                try (OutputStream file = new FileOutputStream(out)) {
                    // read stops at the end of the current entry, and getNextEntry then moves to
                    // the next one.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        file.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    private static String md5Of(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                digest.update(buffer, 0, n);
            }
            // Signum 1 treats the digest as positive, and %032x pads with leading zeros: a digest
            // starting with byte 0x0a keeps its leading 0, so the text is always 32 hex digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException | NoSuchAlgorithmException e) {
            // Any read or algorithm failure gives the empty string, which isDownloaded treats as a
            // mismatch.
            return "";
        }
    }

    private static void post(Runnable runnable) {
        // A new Handler on the main looper for each post; the runnables run on the main thread in
        // posting order.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
