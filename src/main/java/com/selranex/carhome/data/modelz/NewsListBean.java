/*
 * Wraps a list of news entries, each with an int ID, a count, a title, a picture string and a raw
 * creation time. NewsList has no initializer, so getNewsList returns null until a list is set.
 */
package com.selranex.carhome.data.modelz;

import java.util.List;

import com.selranex.carhome.utils.WatermarkProvider;

import com.selranex.carhome.base.BaseModel;

public class NewsListBean extends BaseModel {

    public List<NewsListBaseBean> NewsList;

    public List<NewsListBaseBean> getNewsList() {
        return NewsList;
    }

    public void setNewsList(List<NewsListBaseBean> newsList) {
        NewsList = newsList;
    }

    public static class NewsListBaseBean{

        /**
         * ID starts at -1 and the count at 0 until they are set.
         */
        public int ID = -1;
        public int LiuLanCount = 0;
        public String Title = "";
        public String NewsPic = "";
        public String CreateTime = "";

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getLiuLanCount() {
            return LiuLanCount;
        }

        public void setLiuLanCount(int LiuLanCount) {
            this.LiuLanCount = LiuLanCount;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getNewsPic() {
            return NewsPic;
        }

        public void setNewsPic(String NewsPic) {
            this.NewsPic = NewsPic;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        /**
         * Strips "/Date(" and ")/" and passes the rest to convertDate with 101, while
         * getCreateTime returns the raw text. Unlike getJGCreateTime there is no empty check, and
         * a null CreateTime makes replaceAll throw a NullPointerException.
         */
        public String getStrCreateTime(){
            String _t1 = CreateTime.replaceAll("/Date\\(", "");
            String _t2 = _t1.replaceAll("\\)/", "");
            return WatermarkProvider.convertDate(_t2, 101);
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

    }
}
