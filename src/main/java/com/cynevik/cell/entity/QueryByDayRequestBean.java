/*
 * Request holding one statistics time String for a query by day; getStatisticsTime returns an
 * empty String when it is unset.
 */
package com.cynevik.cell.entity;

public class QueryByDayRequestBean {

    private String statisticsTime;

    public String getStatisticsTime() {
        return statisticsTime==null?"":statisticsTime;
    }

    public void setStatisticsTime(String statisticsTime) {
        this.statisticsTime = statisticsTime;
    }
}
