/*
 * Holds one listed app: its title, the package id used for install checks, url_m and id. Gson
 * writes and reads these fields under their own names, both when caching the list and when loading
 * it back. The constructor leaves id unset.
 */
package org.gs.customlist.module.moreapp;

public class MoreAppItemClass {
    public String app_id;
    public String id;
    public String title;
    public String url_m;

    public MoreAppItemClass(String title, String appId, String urlM) {
        this.title = title;
        this.app_id = appId;
        this.url_m = urlM;
    }

    public String getApp_id() {
        return this.app_id;
    }

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUrl_m() {
        return this.url_m;
    }

    public void setApp_id(String appId) {
        this.app_id = appId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl_m(String urlM) {
        this.url_m = urlM;
    }
}
