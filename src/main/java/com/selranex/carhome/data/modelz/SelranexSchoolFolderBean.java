/*
 * Models one node of a recursive folder tree: each node holds an id, a title, a FilePath of any
 * type, a parent id, two boolean flags and a list of child nodes of the same class. toString
 * prints the node with all its children nested inside.
 */
package com.selranex.carhome.data.modelz;

import java.util.ArrayList;

import com.selranex.carhome.base.BaseModel;

public class SelranexSchoolFolderBean extends BaseModel {

    public int id;
    public String title;
    public Object FilePath;
    public int FileParentID;
    public boolean IsFile;
    public String AgentName;
    public boolean spread;
    /**
     * Null until set, and toString then prints children=null.
     */
    public ArrayList<SelranexSchoolFolderBean> children;


    /**
     * isFile/setFile and isIsFile/setIsFile read and write the same IsFile field, so the two pairs
     * always agree.
     */
    public boolean isFile() {
        return IsFile;
    }

    public void setFile(boolean file) {
        IsFile = file;
    }

    public boolean isSpread() {
        return spread;
    }

    public void setSpread(boolean spread) {
        this.spread = spread;
    }

    public ArrayList<SelranexSchoolFolderBean> getChildren() {
        return children;
    }

    public void setChildren(ArrayList<SelranexSchoolFolderBean> children) {
        this.children = children;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getFilePath() {
        return FilePath;
    }

    public void setFilePath(Object FilePath) {
        this.FilePath = FilePath;
    }

    public int getFileParentID() {
        return FileParentID;
    }

    public void setFileParentID(int FileParentID) {
        this.FileParentID = FileParentID;
    }

    public boolean isIsFile() {
        return IsFile;
    }

    public void setIsFile(boolean IsFile) {
        this.IsFile = IsFile;
    }

    public String getAgentName() {
        return AgentName;
    }

    public void setAgentName(String AgentName) {
        this.AgentName = AgentName;
    }

    @Override
    public String toString() {
        // Recurses into children through ArrayList.toString, so output length and call depth grow
        // with the size and depth of the tree.
        return "SelranexSchoolFolderBean{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", FilePath=" + FilePath +
                ", FileParentID=" + FileParentID +
                ", IsFile=" + IsFile +
                ", AgentName='" + AgentName + '\'' +
                ", spread=" + spread +
                ", children=" + children +
                '}';
    }
}
