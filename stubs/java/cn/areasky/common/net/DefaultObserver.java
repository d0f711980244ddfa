/* Stand-in for the unserved library cn.areasky.common: receives the result of a request on the main thread. */
package cn.areasky.common.net;

import java.util.ArrayList;
import java.util.List;

public class DefaultObserver {

    List<NetInterceptor> interceptors = new ArrayList<>();

    public DefaultObserver addInterceptor(NetInterceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }

    public void onSuccessInUi(NetAction action) {
    }

    public void onErrorInUi(NetAction action) {
    }
}
