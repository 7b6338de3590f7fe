/*
 * Holds a long id and two strings, createtime and ordertype, set together by the constructor and
 * read through the accessors or the public fields.
 */
package com.selranex.carhome.data.model;

public class ZxpCaoGaoXiangBean {

    public long id;
    public String createtime;
    public String ordertype;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }

    /**
     * As the only constructor, it removes Java's implicit no-argument constructor, so every
     * instance needs all three values up front. The two strings may still be passed as null.
     */
    public ZxpCaoGaoXiangBean(long id, String createtime, String ordertype) {
        this.id = id;
        this.createtime = createtime;
        this.ordertype = ordertype;
    }

    /**
     * Quotes the two strings but not id, as in ZxpCaoGaoXiangBean{id=5, createtime='null',
     * ordertype='null'}.
     */
    @Override
    public String toString() {
        return "ZxpCaoGaoXiangBean{" +
                "id=" + id +
                ", createtime='" + createtime + '\'' +
                ", ordertype='" + ordertype + '\'' +
                '}';
    }
}
