/*
 * Reports no classes: getClasses always returns an immutable empty list.
 */
package app.plugin;

import java.util.Collections;
import java.util.List;

public final class EmptyClassesProvider implements ClassesProvider {
    public static List<Class<?>> getClasses() {
        return Collections.emptyList();
    }
}
