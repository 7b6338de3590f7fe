/*
 * Holds CarAge and NewCarPrice as single Strings with accessor pairs. Both read null until set,
 * and their contents are not checked.
 */
package com.selranex.carhome.data.model;

import com.selranex.carhome.base.BaseModel;

public class BaoXianZhengCeTimeInfo extends BaseModel {

    public String CarAge;
    public String NewCarPrice;

    public String getCarAge() {
        return CarAge;
    }

    public void setCarAge(String CarAge) {
        this.CarAge = CarAge;
    }

    public String getNewCarPrice() {
        return NewCarPrice;
    }

    public void setNewCarPrice(String NewCarPrice) {
        this.NewCarPrice = NewCarPrice;
    }
}
