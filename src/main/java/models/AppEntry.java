/*
 * Holds one app's title, uri and icon link, and copies the uri into packageName at construction.
 */
package models;

import java.io.Serializable;

/**
 * One app of the TV's app list. The TV names an app by its uri, which also serves as its package
 * name; two entries are the same app when their uris are equal.
 */
public class AppEntry implements Serializable {
    public String title;
    public String packageName;
    public String uri;
    public String iconUrl;

    public AppEntry(String title, String uri, String iconUrl) {
        this.title = title;
        this.packageName = uri;
        this.uri = uri;
        this.iconUrl = iconUrl;
    }

    @Override
    public boolean equals(Object other) {
        // String.valueOf turns a null uri into "null", so two null uris compare equal, and a null
        // uri also equals the literal "null". Changing uri after an entry is in a hash set makes
        // it unfindable there.
        return other instanceof AppEntry && String.valueOf(uri).equals(String.valueOf(((AppEntry) other).uri));
    }

    @Override
    public int hashCode() {
        return String.valueOf(uri).hashCode();
    }

    @Override
    public String toString() {
        return title;
    }
}
