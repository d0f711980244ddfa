/* Stand-in for the unserved library cn.areasky.common: a String value kept in a PrefInstance. */
package cn.areasky.common.sharedpreferences;

public class StringPrefItem {

    private PrefInstance instance;
    private String key;
    private String defaultValue;

    public StringPrefItem(PrefInstance instance, String key, String defaultValue) {
        this.instance = instance;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getValue() {
        return instance.preferences().getString(key, defaultValue);
    }

    public void setValue(String value) {
        instance.preferences().edit().putString(key, value).apply();
    }
}
