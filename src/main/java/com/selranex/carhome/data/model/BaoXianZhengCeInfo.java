/*
 * Holds two lists of Strings, CarAge and NewPrice. The getters hand back the stored list itself,
 * so edits made through a getter change this instance.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class BaoXianZhengCeInfo extends BaseModel {

    public List<String> CarAge;
    public List<String> NewPrice;

    public List<String> getCarAge() {
        return CarAge;
    }

    public void setCarAge(List<String> CarAge) {
        this.CarAge = CarAge;
    }

    public List<String> getNewPrice() {
        return NewPrice;
    }

    public void setNewPrice(List<String> NewPrice) {
        this.NewPrice = NewPrice;
    }
}
