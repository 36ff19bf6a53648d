// Stand-in for the pickmedialib PickerMediaResult (the library is not served here): the outcome
// of one pick, with the request code of its launch.
package com.quexin.pickmedialib;

import android.app.Activity;

import java.util.ArrayList;

public class PickerMediaResult {

    private final int requestCode;
    private final int resultCode;
    private final ArrayList<MediaModel> resultData;

    public PickerMediaResult(int requestCode, int resultCode, ArrayList<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    /** True when the picker returned OK with at least one item. */
    public boolean isSuccess() {
        return resultCode == Activity.RESULT_OK && !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public ArrayList<MediaModel> getResultData() {
        return resultData;
    }
}
