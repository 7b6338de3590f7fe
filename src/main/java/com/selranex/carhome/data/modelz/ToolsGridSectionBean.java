/*
 * Grid item for a sectioned list adapter, built on SectionEntity from the
 * BaseRecyclerViewAdapterHelper library. The two shorter constructors make non-header items via
 * super(false), and the third passes isHeader and title to SectionEntity. Setters return this so
 * calls can chain.
 */
package com.selranex.carhome.data.modelz;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

/**
 * tools的GridView分组布局
 */

public class ToolsGridSectionBean extends SectionEntity implements Serializable {
    /**
     * Stays -1 unless a constructor or setIndex sets it.
     */
    public int index = -1;
    public String title;

    public int getIndex() {
        return index;
    }

    public ToolsGridSectionBean setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public ToolsGridSectionBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public ToolsGridSectionBean(String title){
        super(false);
        setTitle(title);
    }

    /**
     * An instance method that ignores this and returns a new non-header item with an empty title
     * and index -1.
     */
    public ToolsGridSectionBean getEmptyBean(){
        return new ToolsGridSectionBean("");
    }

    public ToolsGridSectionBean(int index, String title){
        super(false);

        setTitle(title);
        setIndex(index);
    }

    public ToolsGridSectionBean(boolean isHeader, int index, String title) {
        super(isHeader, title);

        setIndex(index);
        setTitle(title);
    }
}
