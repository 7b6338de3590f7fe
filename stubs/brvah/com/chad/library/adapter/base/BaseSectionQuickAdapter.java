package com.chad.library.adapter.base;

import android.view.ViewGroup;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served): a BaseQuickAdapter whose header
 * entries (isHeader) use their own layout, bound through convertHead(), and span the full grid width.
 */
public abstract class BaseSectionQuickAdapter<T extends SectionEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    static final int SECTION_HEADER_VIEW = 0x10000444;
    private final int mSectionHeadResId;

    public BaseSectionQuickAdapter(int layoutResId, int sectionHeadResId, List<T> data) {
        super(layoutResId, data);
        mSectionHeadResId = sectionHeadResId;
    }

    protected abstract void convertHead(K helper, T item);

    @Override
    int getDefItemViewType(int position) {
        return mData.get(position).isHeader ? SECTION_HEADER_VIEW : 0;
    }

    @Override
    K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return viewType == SECTION_HEADER_VIEW
                ? createBaseViewHolder(mLayoutInflater.inflate(mSectionHeadResId, parent, false))
                : super.onCreateDefViewHolder(parent, viewType);
    }

    @Override
    boolean isFixedViewType(int viewType) {
        return super.isFixedViewType(viewType) || viewType == SECTION_HEADER_VIEW;
    }

    @Override
    void bindItem(K holder, int viewType, T item) {
        if (viewType == SECTION_HEADER_VIEW) {
            convertHead(holder, item);
        } else {
            convert(holder, item);
        }
    }
}
