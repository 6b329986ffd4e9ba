/*
 * Three-level address tree read from JSON: a province holds CityBean cities, and each city holds
 * AreaBean districts, with a code and a name at every level. The beans have only getters, so
 * deserialization fills them, and a list missing from the data stays null.
 */
package com.cynevik.cell.widgets.addressselect;

import java.util.List;

/**
 * Province of the bundled address tree (address.json asset), with its cities and their districts.
 */
public class AddressBean {
    private String code;
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    /**
     * City level, held in a province's cityList.
     */
    public static class CityBean {
        private String code;
        private String name;
        private List<AreaBean> areaList;

        public List<AreaBean> getAreaList() {
            return areaList;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        /**
         * District level, the leaves of the tree.
         */
        public static class AreaBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }
    }
}
