/*
 * Plain holder for a question-and-answer list: three int fields, the QuesList of nested
 * QuesListBean rows, and public accessors that read and write the fields with no checks or copies.
 */
package com.selranex.carhome.data.model;

import java.util.List;

import com.selranex.carhome.base.BaseModel;

public class AnswerAndQuestionInfo extends BaseModel {
    public int status;
    public int totalCount;
    /**
     * Unset int fields stay 0, so a missing value and a real 0 look the same to callers.
     */
    public int yu;
    /**
     * The capitalised field name pairs with getQuesList and setQuesList; the list is null until
     * set, and the getter hands out the stored list itself, so changes to it show in this object.
     */
    public List<QuesListBean> QuesList;

    public List<QuesListBean> getQuesList() {
        return QuesList;
    }

    public int getStatus() {
        return status;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getYu() {
        return yu;
    }

    public void setQuesList(List<QuesListBean> QuesList) {
        this.QuesList = QuesList;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setYu(int yu) {
        this.yu = yu;
    }

    /**
     * Static nested row type with only the implicit no-argument constructor, so rows can be built
     * without an outer instance.
     */
    public static class QuesListBean {
        public int ID;
        public String Question;
        public int IsQi;
        public String AddEmpName;
        public String AddEmpTel;
        public String CreateTime;
        /**
         * Typed Object rather than String, so readers must check the runtime type before casting;
         * both stay null when never set.
         */
        public Object UpdateEmpName;
        public Object UpdateEmpTel;
        public String Answer;

        public String getAddEmpName() {
            return AddEmpName;
        }

        public String getAddEmpTel() {
            return AddEmpTel;
        }

        public String getAnswer() {
            return Answer;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getID() {
            return ID;
        }

        public int getIsQi() {
            return IsQi;
        }

        public String getQuestion() {
            return Question;
        }

        public Object getUpdateEmpName() {
            return UpdateEmpName;
        }

        public Object getUpdateEmpTel() {
            return UpdateEmpTel;
        }

        public void setAddEmpName(String AddEmpName) {
            this.AddEmpName = AddEmpName;
        }

        public void setAddEmpTel(String AddEmpTel) {
            this.AddEmpTel = AddEmpTel;
        }

        public void setAnswer(String Answer) {
            this.Answer = Answer;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIsQi(int IsQi) {
            this.IsQi = IsQi;
        }

        public void setQuestion(String Question) {
            this.Question = Question;
        }

        public void setUpdateEmpName(Object UpdateEmpName) {
            this.UpdateEmpName = UpdateEmpName;
        }

        public void setUpdateEmpTel(Object UpdateEmpTel) {
            this.UpdateEmpTel = UpdateEmpTel;
        }
    }
}
