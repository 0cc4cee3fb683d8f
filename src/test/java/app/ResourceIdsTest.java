/*
 * Checks by reflection that each constant in the resource tables equals the R field of the same
 * name, and that the resources report that same name for the number. Entries without an R field,
 * and types without an R class, are skipped. The total checked must reach a floor, so skipping
 * cannot hide every entry.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The code names resources by number through the tables in app.ads and app.startup: R must give the same numbers. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void everyTableEntryThatRHoldsHasTheTablesNumber() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        String[][] tables = {{"ViewIds", "id"}, {"LayoutIds", "layout"}, {"StringIds", "string"}, {"ColorResources", "color"},
                {"DrawableResources", "drawable"}, {"RawIds", "raw"}, {"AnimationResources", "anim"}};
        int checked = 0;
        for (String[] table : tables) {
            // Table classes are loaded by name from app.ads.
            checked += check(resources, Class.forName("app.ads." + table[0]), table[1]);
        }
        checked += check(resources, app.startup.StartupResources.class, "string");
        assertTrue("pinned resources checked: " + checked, checked >= 224);
    }

    private static int check(Resources resources, Class<?> table, String type) throws Exception {
        Class<?> r;
        try {
            // A resource type the app lacks counts as zero entries, not as a failure.
            r = Class.forName("app.R$" + type);
        } catch (ClassNotFoundException none) {
            return 0;
        }
        int checked = 0;
        for (Field entry : table.getDeclaredFields()) {
            Field generated;
            try {
                generated = r.getField(entry.getName());
            } catch (NoSuchFieldException notYetAResource) {
                continue;
            }
            int id = entry.getInt(null);
            assertEquals(table.getSimpleName() + "." + entry.getName(), id, generated.getInt(null));
            // The reverse check: the number must name a resource whose entry name is the field's
            // name.
            assertEquals(entry.getName(), resources.getResourceEntryName(id));
            checked++;
        }
        return checked;
    }
}
