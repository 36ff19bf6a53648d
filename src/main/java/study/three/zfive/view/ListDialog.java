package study.three.zfive.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import study.three.zfive.entity.LanguageModel;

/**
 * Lists language titles. A tap hands the dialog and the index to the listener without dismissing,
 * so the caller decides whether the pick closes it.
 */
public class ListDialog extends Dialog {

    private final ListView listView;

    public ListDialog(Context context) {
        super(context);
        listView = new ListView(context);
        setContentView(listView);
    }

    public void setItems(List<LanguageModel> items, DialogInterface.OnClickListener listener) {
        List<String> titles = new ArrayList<>();
        for (LanguageModel item : items) {
            titles.add(item.getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, titles));
        listView.setOnItemClickListener((parent, view, position, id) -> listener.onClick(this, position));
    }

    public void showDialog() {
        show();
    }
}
