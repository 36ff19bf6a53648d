// Part of the RxHttp stand-in (RxHttp is not served here): answer bodies kept as files in one
// directory, one file per cache key, trimmed oldest-first to the size limit.
package rxhttp.wrapper.cahce;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

public final class DiskCache {

    private final File directory;
    private final long maxSize;

    public DiskCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * Hex MD5 of the text, used as the file name.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(bytes.length * 2);
            for (byte b : bytes) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The stored body for this key, or null when there is none or it cannot be read.
     */
    public synchronized String get(String key) {
        File file = new File(directory, md5(key));
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) break;
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Stores the body; a body larger than the whole cache is not kept. Write errors are ignored.
     */
    public synchronized void put(String key, String body) {
        byte[] data = body.getBytes(StandardCharsets.UTF_8);
        File file = new File(directory, md5(key));
        if (data.length > maxSize) {
            file.delete();
            return;
        }
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file.delete();
            return;
        }
        trim(file);
    }

    private void trim(File keep) {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            if (f.equals(keep)) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
            }
        }
    }
}
