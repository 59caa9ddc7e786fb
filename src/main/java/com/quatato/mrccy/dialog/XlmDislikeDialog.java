/*
 * Builds a plain list dialog from an ad's filter words and hands the tapped word to a listener
 * that may be set after construction.
 */
package com.quatato.mrccy.dialog;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom dislike dialog for Pangle express ads: lists the filter words, and a tap on one reports it
 * and closes the dialog.
 */
public class XlmDislikeDialog extends TTDislikeDialogAbstract {
    private OnDislikeItemClick onDislikeItemClick;

    public XlmDislikeDialog(Activity activity, List<FilterWord> words) {
        super(activity);
        // names keeps the order of words, so one list position indexes both lists. An empty words
        // list gives an empty, untappable list.
        List<String> names = new ArrayList<>();
        for (FilterWord word : words) {
            names.add(word.getName());
        }
        ListView listView = new ListView(activity);
        listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        // The listener is read at tap time, so setting it after construction is enough. Without
        // one, a tap only dismisses the dialog.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onDislikeItemClick != null) {
                onDislikeItemClick.onItemClick(words.get(position));
            }
            dismiss();
        });
        setContentView(listView);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
