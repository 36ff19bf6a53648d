// Stand-in for the pickmedialib PickerMediaParameter (the library is not served here): what to
// pick (picture, video or audio), how many at most, and the request code echoed in the result.
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    static final int TYPE_PICTURE = 1;
    static final int TYPE_VIDEO = 2;
    static final int TYPE_AUDIO = 3;

    private int type = TYPE_PICTURE;
    private int max = 1;
    private int requestCode;

    public PickerMediaParameter picture() {
        type = TYPE_PICTURE;
        return this;
    }

    public PickerMediaParameter video() {
        type = TYPE_VIDEO;
        return this;
    }

    public PickerMediaParameter audio() {
        type = TYPE_AUDIO;
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMax() {
        return max;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
