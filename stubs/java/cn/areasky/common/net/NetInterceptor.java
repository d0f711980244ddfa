/* Stand-in for the unserved library cn.areasky.common: hooks run on the main thread around a request. */
package cn.areasky.common.net;

public interface NetInterceptor {

    void onStart();

    void onComplet();
}
