// Stand-in for RxHttp's CookieStore (RxHttp is not served here): an okhttp CookieJar that keeps
// cookies in memory and in one file, one cookie a line as "<origin>\t<Cookie.toString()>".
package rxhttp.wrapper.cookie;

import androidx.annotation.NonNull;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieStore implements CookieJar {

    private final File file;
    private List<Cookie> cookies;

    public CookieStore(File file) {
        this.file = file;
    }

    @Override
    public synchronized void saveFromResponse(@NonNull HttpUrl url, @NonNull List<Cookie> newCookies) {
        List<Cookie> all = load();
        long now = System.currentTimeMillis();
        for (Cookie cookie : newCookies) {
            Iterator<Cookie> it = all.iterator();
            while (it.hasNext()) {
                Cookie old = it.next();
                if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                        && old.path().equals(cookie.path())) {
                    it.remove();
                }
            }
            // An already expired cookie only deletes the stored one.
            if (cookie.expiresAt() > now) {
                all.add(cookie);
            }
        }
        write(all);
    }

    @NonNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NonNull HttpUrl url) {
        List<Cookie> all = load();
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        boolean removed = false;
        Iterator<Cookie> it = all.iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next();
            if (cookie.expiresAt() <= now) {
                it.remove();
                removed = true;
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (removed) {
            write(all);
        }
        return result;
    }

    private List<Cookie> load() {
        if (cookies != null) {
            return cookies;
        }
        cookies = new ArrayList<>();
        if (!file.isFile()) {
            return cookies;
        }
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int tab = line.indexOf('\t');
                if (tab <= 0) {
                    continue;
                }
                HttpUrl origin = HttpUrl.parse(line.substring(0, tab));
                Cookie cookie = origin == null ? null : Cookie.parse(origin, line.substring(tab + 1));
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
        } catch (IOException e) {
            // An unreadable file is treated as empty.
        }
        return cookies;
    }

    private void write(List<Cookie> all) {
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            return;
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            for (Cookie cookie : all) {
                writer.write("https://" + cookie.domain() + cookie.path() + "\t" + cookie + "\n");
            }
        } catch (IOException e) {
            // The cookies stay in memory even when the file cannot be written.
        }
    }
}
