package com;

/**
 * One promoted app of the feed: its name, its store package and its icon's URL. The field names are
 * the feed's JSON keys and the keys of the saved lists.
 */
public class AppItem {
    public String name;
    public String packageName;
    public String iconUrl;
}
