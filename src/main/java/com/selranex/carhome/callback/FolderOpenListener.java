package com.selranex.carhome.callback;

/**
 * Hands a chosen entry (a tab name, a folder id, a row as JSON) to the screen that opens it.
 */
public interface FolderOpenListener {
    void onOpen(String value);
}
