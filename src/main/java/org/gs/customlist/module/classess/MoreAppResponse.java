/*
 * Holds the list parsed from the response; getData hands back that same list, null while nothing
 * has set it.
 */
package org.gs.customlist.module.classess;

import java.util.List;

import org.gs.customlist.module.moreapp.MoreAppItemClass;

/**
 * The settings server's answer: {"data": [{"title", "app_id", "url_m"}, ...]}.
 */
public class MoreAppResponse {
    public List<MoreAppItemClass> data;

    public List<MoreAppItemClass> getData() {
        return data;
    }
}
