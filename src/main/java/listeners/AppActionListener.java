/*
 * Apps are passed as AppEntry values, which compare by uri.
 */
package listeners;

import models.AppEntry;

/** Actions on the TV's app list. */
public interface AppActionListener {
    void toggleApp(AppEntry app);

    void goBack();
}
