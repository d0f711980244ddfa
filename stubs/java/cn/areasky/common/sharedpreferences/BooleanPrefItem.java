/* Stand-in for the unserved library cn.areasky.common: a boolean value kept in a PrefInstance (the app only declares one, and never reads or writes it). */
package cn.areasky.common.sharedpreferences;

public class BooleanPrefItem {

    public BooleanPrefItem(PrefInstance instance, String key, boolean defaultValue) {
    }
}
