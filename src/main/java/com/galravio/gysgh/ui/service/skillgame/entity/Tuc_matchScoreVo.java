/*
 * One ranking row holding company name, score and picture, all read-only Strings; score is text,
 * so sort numerically only after parsing.
 */
package com.galravio.gysgh.ui.service.skillgame.entity;

import com.galravio.gysgh.data.bean.BaseEntity;

/**
 * 比赛成绩排名
 */
public class Tuc_matchScoreVo extends BaseEntity {
    private static final long serialVersionUID = -2274806912874135620L;

    private String companyname;
    private String score;
    private String pic;

    public String getCompanyname() {
        return companyname;
    }

    public String getScore() {
        return score;
    }

    public String getPic() {
        return pic;
    }
}
