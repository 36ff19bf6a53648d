// Stand-in for the pickmedialib MediaModel (the library is not served here): one picked item.
package com.quexin.pickmedialib;

import android.net.Uri;

public class MediaModel {

    private final Uri uri;

    public MediaModel(Uri uri) {
        this.uri = uri;
    }

    /** The Uri's path, or the whole Uri when it has none. */
    public String getPath() {
        String path = uri.getPath();
        return path != null ? path : uri.toString();
    }
}
