/*
 * Response envelope (code, tomcat, message, status, token) of getEntertainDetail: one live-show
 * site and its programme.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * Every field starts out null (status starts false) until a setter runs, and nothing here checks
 * values, so callers must null-check result and then site or showList before reading nested data.
 */
public class EnterTainmentDetailBean {

    private String code;
    private String tomcat;
    private String message;
    /**
     * A primitive boolean, so an instance whose status was never set reads false, the same as an
     * explicit false.
     */
    private boolean status;
    private String token;
    /**
     * A single object, unlike the list-valued result of several sibling envelopes. It is null
     * until setResult is called.
     */
    private ResultBean result;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getTomcat() {
        return tomcat;
    }

    public void setTomcat(String tomcat) {
        this.tomcat = tomcat;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A static nested class, so it holds no reference to an enclosing envelope and can be built or
     * passed around on its own.
     */
    public static class ResultBean {

        private SiteBean site;
        /**
         * getShowList hands back this same list object, and setShowList keeps the caller's list as
         * given. Changes made through either side are therefore shared. The list may also be null
         * or empty.
         */
        private List<ShowListBean> showList;

        public SiteBean getSite() {
            return site;
        }

        public void setSite(SiteBean site) {
            this.site = site;
        }

        public List<ShowListBean> getShowList() {
            return showList;
        }

        public void setShowList(List<ShowListBean> showList) {
            this.showList = showList;
        }

        /**
         * Every field is a String, so any number or time in it stays as text until a caller parses
         * it.
         */
        public static class SiteBean {

            private String title;
            private String imageUrl;
            /**
             * The time is kept as text, and no parsing or ordering happens here. Comparing
             * admissionTime with startTime is left to the caller.
             */
            private String admissionTime;
            private String startTime;
            /**
             * A count held as a String. Arithmetic needs parsing first, for example
             * Integer.parseInt("12") gives 12. The caller must handle null or non-numeric text,
             * which throws NumberFormatException.
             */
            private String personSum;
            private String personTotal;
            private String siteAddr;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getAdmissionTime() {
                return admissionTime;
            }

            public void setAdmissionTime(String admissionTime) {
                this.admissionTime = admissionTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getPersonSum() {
                return personSum;
            }

            public void setPersonSum(String personSum) {
                this.personSum = personSum;
            }

            public String getPersonTotal() {
                return personTotal;
            }

            public void setPersonTotal(String personTotal) {
                this.personTotal = personTotal;
            }

            public String getSiteAddr() {
                return siteAddr;
            }

            public void setSiteAddr(String siteAddr) {
                this.siteAddr = siteAddr;
            }
        }

        /**
         * One programme entry. Entries keep the order of the list they sit in, and nothing here
         * sorts them.
         */
        public static class ShowListBean {

            private String category;
            private String showName;
            private String showPersons;

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getShowName() {
                return showName;
            }

            public void setShowName(String showName) {
                this.showName = showName;
            }

            public String getShowPersons() {
                return showPersons;
            }

            public void setShowPersons(String showPersons) {
                this.showPersons = showPersons;
            }
        }
    }
}
