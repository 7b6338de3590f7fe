/*
 * Models a file listing in two shapes at once. Data is a flat list of SchoolDataBean entries, each
 * pointing to its parent through FileParentID and carrying a Level. TreeData is a single
 * SelranexSchoolFolderBean root whose children nest recursively. totalCount is a separate int that
 * nothing here keeps in step with the size of Data, and printing the bean walks the whole folder
 * tree through TreeData's toString.
 */
package com.selranex.carhome.data.modelz;

import java.util.ArrayList;
import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class SelranexSchoolBean extends BaseModel {

    public int totalCount;
    /**
     * Null until set, so callers must check it before walking the tree; toString prints null in
     * that case.
     */
    public SelranexSchoolFolderBean TreeData;
    /**
     * setData can still store null, after which getData returns null instead of an empty list.
     */
    public List<SchoolDataBean> Data = new ArrayList<>();

    public List<SchoolDataBean> getData() {
        return Data;
    }

    public void setData(List<SchoolDataBean> Data) {
        this.Data = Data;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public SelranexSchoolFolderBean getTreeData() {
        return TreeData;
    }

    public void setTreeData(SelranexSchoolFolderBean TreeData) {
        this.TreeData = TreeData;
    }

    @Override
    public String toString() {
        return "SelranexSchoolBean{" +
                "totalCount=" + totalCount +
                ", Data=" + Data +
                ", TreeData=" + TreeData +
                '}';
    }

    public static class SchoolDataBean {

        public int ID;
        public String FileName;
        /**
         * Typed Object, not String, so the stored value comes back unconverted and callers must
         * cast it or call toString.
         */
        public Object FilePath;
        public int FileParentID;
        public boolean IsFile;
        public String AgentName;
        public int Level;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getFileName() {
            return FileName;
        }

        public void setFileName(String FileName) {
            this.FileName = FileName;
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

        /**
         * Named isIsFile because the getter prefix is added to the field name IsFile.
         */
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

        public int getLevel() {
            return Level;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        @Override
        public String toString() {
            return "SchoolDataBean{" +
                    "ID=" + ID +
                    ", FileName='" + FileName + '\'' +
                    ", FilePath=" + FilePath +
                    ", FileParentID=" + FileParentID +
                    ", IsFile=" + IsFile +
                    ", AgentName='" + AgentName + '\'' +
                    ", Level=" + Level +
                    '}';
        }
    }
}
