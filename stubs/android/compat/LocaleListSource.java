// Stand-in for androidx.core's package-private LocaleListInterface, which compat/LocaleListWrapper implements.
package compat;

import java.util.Locale;

public interface LocaleListSource {
    Object unwrap();

    String toLanguageTags();

    Locale get(int index);

    boolean isEmpty();

    int size();
}
