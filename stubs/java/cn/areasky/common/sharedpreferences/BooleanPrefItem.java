/* Stand-in for the unserved library cn.areasky.common: a boolean value kept in a PrefInstance (the app only declares one). */
package cn.areasky.common.sharedpreferences;

public class BooleanPrefItem {

    private PrefInstance instance;
    private String key;
    private boolean defaultValue;

    public BooleanPrefItem(PrefInstance instance, String key, boolean defaultValue) {
        this.instance = instance;
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
