package com.selranex.carhome.callback;

/**
 * Hands on the id or name the user picked.
 */
public interface FolderOpenListener {
    void onOpen(String value);
}
