/*
 * Two static factories, one giving a new empty insertion-ordered map and one giving zero; the
 * class cannot be instantiated.
 */
package factory;

import java.util.LinkedHashMap;
import java.util.Map;

/** Default values for ComponentFactory modes 22 and 23. */
public final class DefaultValueFactory {
    private DefaultValueFactory() {}

    public static Map<String, String> createPrimary() {
        return new LinkedHashMap<>();
    }

    public static int createSecondary() {
        return 0;
    }
}
