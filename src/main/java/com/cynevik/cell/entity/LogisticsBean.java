/*
 * Wraps tracking data in two nested levels: msg holds the carrier name and a list of steps, and
 * each step is a time and a description kept as plain strings. Any level can be null, so a caller
 * checks msg, then context, before reading a step.
 */
package com.cynevik.cell.entity;

import java.util.List;

/**
 * Tracking of one parcel: the carrier and its steps, newest first.
 */
public class LogisticsBean {
    private MsgBean msg;

    public MsgBean getMsg() {
        return msg;
    }

    public static class MsgBean {
        private String company;
        private List<ContextBean> context;

        public String getCompany() {
            return company;
        }

        public List<ContextBean> getContext() {
            return context;
        }

        public static class ContextBean {
            private String time;
            private String desc;

            public String getDesc() {
                return desc;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
