/*
 * Adapts CarName1Item to the adapter library's SectionEntity so one list can mix header rows and
 * car rows. getData exposes the wrapped item.
 */
package com.selranex.carhome.data.model;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.selranex.carhome.data.CarName1Item;

/**
 * 用于UI界面显示具有标题形式车型信息
 */

public class CarSection extends SectionEntity<CarName1Item> {
    public CarSection(CarName1Item carNameItem) {
        super(carNameItem);
    }

    public CarSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CarName1Item getData() {
        return t;
    }
}
