/*
 * Hands file addresses to other apps and turns a folder tree into a clickable path label. pathTo
 * finds the chain of folders from the tree's root down to a given id; findParentFolderId and
 * showFolderPath both read the parent id of the last folder in that chain. A tap on the label
 * passes that parent id, as text, to the static listener, which the screen must register
 * beforehand.
 */
package com.selranex.carhome.feature.chenyuschool.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.selranex.carhome.callback.FolderOpenListener;
import com.selranex.carhome.data.modelz.SelranexSchoolFolderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the school's files and draws the path of the open folder; a tap on the path opens the
 * folder one up through the registered listener.
 */
public class FileOpenHelper {

    /**
     * Static, so every caller shares one listener: the last one set wins, and it stays referenced
     * until it is replaced.
     */
    private static FolderOpenListener folderOpenListener;

    public static void setFolderOpenListener(FolderOpenListener listener) {
        folderOpenListener = listener;
    }

    /** Hands the file's address to an app that can show it. */
    public static void openFile(Activity activity, String url, String name, View anchor) {
        try {
            // Only the case where no app can show the URI is caught; it is reported with a toast
            // naming the file.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShort("无法打开文件:" + name);
        }
    }

    /** The parent id of the folder with this id in the tree, or 0 when the tree lacks it. */
    public static int findParentFolderId(SelranexSchoolFolderBean tree, int folderId) {
        List<SelranexSchoolFolderBean> path = pathTo(tree, folderId);
        // The last element of the path is the folder itself, so this returns that folder's parent
        // id.
        return path == null ? 0 : path.get(path.size() - 1).getFileParentID();
    }

    public static void showFolderPath(TextView view, SelranexSchoolFolderBean tree, int folderId) {
        List<SelranexSchoolFolderBean> path = pathTo(tree, folderId);
        // With an unknown folder or a null tree, the label is blanked and its old click target
        // removed, so a tap cannot open a stale parent.
        if (path == null) {
            view.setText("");
            view.setOnClickListener(null);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (SelranexSchoolFolderBean folder : path) {
            // Titles are joined from the root down, with no separator before the first: a path
            // root, A, B reads "root > A > B".
            text.append(text.length() == 0 ? "" : " > ").append(folder.getTitle());
        }
        view.setText(text);
        final int parentId = path.get(path.size() - 1).getFileParentID();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A parent id of 0 is treated as none, the same value findParentFolderId returns
                // when the folder is not found, so a tap then does nothing.
                if (folderOpenListener != null && parentId != 0) {
                    folderOpenListener.onOpen(String.valueOf(parentId));
                }
            }
        });
    }

    /**
     * Depth-first search that returns the folders from this node down to the target, building the
     * list by prepending each ancestor as the recursion unwinds, or null when the target is
     * absent; with duplicate ids, the first match in child order wins.
     */
    private static List<SelranexSchoolFolderBean> pathTo(SelranexSchoolFolderBean node, int folderId) {
        if (node == null) {
            return null;
        }
        if (node.getId() == folderId) {
            List<SelranexSchoolFolderBean> path = new ArrayList<>();
            path.add(node);
            return path;
        }
        if (node.getChildren() != null) {
            for (SelranexSchoolFolderBean child : node.getChildren()) {
                List<SelranexSchoolFolderBean> path = pathTo(child, folderId);
                if (path != null) {
                    path.add(0, node);
                    return path;
                }
            }
        }
        return null;
    }
}
