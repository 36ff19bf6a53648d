// Stand-in for the pickmedialib PickerMediaContract (the library is not served here): opens the
// system content picker for the requested media type and reads back the chosen items.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    /** Taken from the parameter of the last launch, so the result can report it. */
    private int requestCode;
    private int max = 1;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        PickerMediaParameter parameter = input != null ? input : new PickerMediaParameter();
        requestCode = parameter.getRequestCode();
        max = parameter.getMax();
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        switch (parameter.getType()) {
            case PickerMediaParameter.TYPE_VIDEO:
                intent.setType("video/*");
                break;
            case PickerMediaParameter.TYPE_AUDIO:
                intent.setType("audio/*");
                break;
            default:
                intent.setType("image/*");
                break;
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        if (max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    /**
     * The picked items, at most max of them; none when cancelled.
     */
    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        ArrayList<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clipData = intent.getClipData();
            if (clipData != null && clipData.getItemCount() > 0) {
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    Uri uri = clipData.getItemAt(i).getUri();
                    if (uri != null) {
                        items.add(new MediaModel(uri));
                    }
                }
            } else if (intent.getData() != null) {
                items.add(new MediaModel(intent.getData()));
            }
            int limit = Math.max(1, max);
            while (items.size() > limit) {
                items.remove(items.size() - 1);
            }
        }
        return new PickerMediaResult(requestCode, resultCode, items);
    }
}
