/*
 * Response envelope (code, tomcat, message, status, token) of getBanner: home banners and video
 * categories (categories[0] is the live-show entry). Also cached as JSON in pref TYPE_BANNER_JSON.
 */
package com.dorreno.yy.heyuanyy.bean;

import java.util.List;

/**
 * The envelope fields repeat those of BaseResponse without inheriting them; result is null until
 * setResult, and each of its two lists is null until its own setter runs.
 */
public class BannerBean {

    private String code;
    private String tomcat;
    private String message;
    private boolean status;
    private String token;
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
     * If the JSON mapping uses field names, then renaming a field here also renames its key in the
     * cached pref copy, and an older cached copy would load that field as null.
     */
    public static class ResultBean {

        private List<BannersBean> banners;
        /**
         * Per the file comment, index 0 holds the live-show entry, so regular video categories
         * start at index 1; with three entries, only indexes 1 and 2 are regular ones.
         */
        private List<CategoriesBean> categories;

        /**
         * Returns the stored list by reference, or null if it was never set, so a banner view
         * needs a null and size check before it binds.
         */
        public List<BannersBean> getBanners() {
            return banners;
        }

        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public List<CategoriesBean> getCategories() {
            return categories;
        }

        public void setCategories(List<CategoriesBean> categories) {
            this.categories = categories;
        }

        public static class BannersBean {

            private String id;
            /**
             * Image URL.
             */
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * Has the same id and url field names as BannersBean but is a separate type, so the two
         * lists cannot be mixed in one typed collection.
         */
        public static class CategoriesBean {

            private String id;
            /**
             * Category name.
             */
            private String category;
            /**
             * Icon URL.
             */
            private String url;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategory() {
                return category;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
