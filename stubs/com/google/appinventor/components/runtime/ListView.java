// Stand-in for App Inventor's ListView (its runtime is served by no registry): a list of text
// items that the user picks from.
package com.google.appinventor.components.runtime;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

public class ListView extends AndroidViewComponent<android.widget.ListView> {
    private final ArrayAdapter<String> adapter;
    private int selectionIndex;

    public ListView(ComponentContainer container) {
        super(container, new android.widget.ListView(container.$form()));
        adapter = new ArrayAdapter<>(container.$form(), android.R.layout.simple_list_item_1, new ArrayList<>());
        view.setAdapter(adapter);
        view.setOnItemClickListener((list, item, position, id) -> selectionIndex = position + 1);
    }

    /** The items, separated by commas. */
    public void ElementsFromString(String elements) {
        adapter.clear();
        if (!elements.isEmpty()) {
            adapter.addAll(elements.split(","));
        }
    }

    /** The picked item, from 1; 0 while none is picked. */
    public int SelectionIndex() {
        return selectionIndex;
    }
}
