package com.selranex.carhome.dialog;

import android.app.Activity;

import com.selranex.carhome.R;
import com.selranex.carhome.data.SimpleItem;
import com.selranex.carhome.view.ListDialog;

import java.util.List;

/**
 * Short forms for a hint and for a pick from a list of SimpleItems.
 */
public class SimplePickerDialog {

    public static void show(Activity activity, String title, String message) {
        TipDialog dialog = new TipDialog(activity);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }

    /**
     * The listener gets the row position in items; it closes the dialog itself.
     */
    public static void show(Activity activity, String title, List<SimpleItem> items,
                            final ListDialog.OnItemClickListener listener) {
        final ListDialog dialog = new ListDialog(activity);
        dialog.setDialogTitle(title);
        SelectDialogAdapter adapter = new SelectDialogAdapter(R.layout.view_item_list_select_dialog);
        adapter.setNewData(items);
        adapter.setOnItemClickListener((itemAdapter, view, position) ->
                listener.onItemClick(dialog, itemAdapter, view, position));
        dialog.setAdapter(adapter);
        dialog.show();
    }
}
