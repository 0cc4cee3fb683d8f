/*
 * Adapts an Android LocaleList to the LocaleListSource interface. Each method delegates to the
 * wrapped list, and unwrap hands that list back.
 */
package compat;

import android.os.LocaleList;


import java.util.Locale;
import java.util.Objects;

public final class LocaleListWrapper implements LocaleListSource
{

    public final LocaleList localeList;

    /**
     * Typed as Object for callers that hold the list untyped; any argument other than a LocaleList
     * throws ClassCastException.
     */
    public LocaleListWrapper(final Object localeList) {
        this.localeList = (LocaleList)localeList;
    }

    @Override
    public final String toLanguageTags() {
        return this.localeList.toLanguageTags();
    }

    @Override
    public final Object unwrap() {
        return this.localeList;
    }

    @Override
    public final boolean equals(final Object other) {
        final LocaleList wrappedLocaleList = this.localeList;
        // Equality goes by the wrapped lists, matching hashCode below. Two wrappers around equal
        // lists are therefore equal.
        return Objects.equals(((LocaleListSource)other).unwrap(), wrappedLocaleList);
    }

    @Override
    public final Locale get(final int index) {
        return this.localeList.get(index);
    }

    @Override
    public final int hashCode() {
        return this.localeList.hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.localeList.isEmpty();
    }

    @Override
    public final int size() {
        return this.localeList.size();
    }

    @Override
    public final String toString() {
        return this.localeList.toString();
    }
}
