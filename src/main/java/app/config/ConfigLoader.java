/*
 * Contract for objects that take their settings from a string-to-string map passed to load.
 */
package app.config;

import java.util.Map;

public interface ConfigLoader {
    void load(Map<String, String> map);
}
