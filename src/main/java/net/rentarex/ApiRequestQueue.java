/*
 * Provides one process-wide Volley request queue, backed by a 10 MiB disk cache in the app cache
 * directory and a HurlStack network, with a request logger and a response logger registered by
 * default. Each GsonRequest passed to add gets the registry's interceptors. The request
 * interceptors run at once on the caller's thread, while the response interceptor list is handed
 * over by reference and runs later during parsing. VolleyConfig.init2 must have been called before
 * the first getInstance, because building the cache reads the app context.
 */
package net.rentarex;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.Network;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import net.rentarex.log.RequestLogger;
import net.rentarex.log.ResponseLogger;

import java.util.ArrayList;
import java.util.List;

public class ApiRequestQueue extends RequestQueue {
    private static ApiRequestQueue instance;

    private final InterceptorRegistry interceptors;

    private ApiRequestQueue(Cache cache, Network network, InterceptorRegistry interceptors) {
        super(cache, network);
        this.interceptors = interceptors;
    }

    /**
     * Builds and starts the queue on the first call only. Synchronization keeps concurrent first
     * callers from creating two queues. The cache limit 10 * 1024 * 1024 is 10,485,760 bytes.
     */
    public static synchronized ApiRequestQueue getInstance() {
        if (instance == null) {
            Cache cache = new DiskBasedCache(VolleyConfig.getAppContext().getCacheDir(), 10 * 1024 * 1024);
            Network network = new BasicNetwork(new HurlStack());

            InterceptorRegistry interceptors = new InterceptorRegistry();
            interceptors.addRequestInterceptor(new RequestLogger(VolleyConfig.tagFor("req")));
            interceptors.addResponseInterceptor(new ResponseLogger(VolleyConfig.tagFor("res")));

            instance = ApiRequestQueue.create(cache, network, interceptors);
            instance.start();
        }

        return instance;
    }

    @Deprecated
    public static synchronized ApiRequestQueue getInstanceFromContext(Context context) {
        return getInstance();
    }

    /**
     * Returns a queue that has not been started, so any caller other than getInstance must call
     * start() before requests are dispatched.
     */
    public static ApiRequestQueue create(Cache cache, Network network,
                                         InterceptorRegistry interceptors) {
        return new ApiRequestQueue(cache, network, interceptors);
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        if (request instanceof GsonRequest) {
            GsonRequest<T> gsonRequest = (GsonRequest<T>) request;
            gsonRequest.setRequestInterceptors(interceptors.getRequestInterceptors());
            gsonRequest.setResponseInterceptors(interceptors.getResponseInterceptors());
        }
        super.add(request);
        return request;
    }

    @Deprecated
    public ApiRequestQueue asSelf() {
        return this;
    }

    /**
     * The getters return the live lists, so a response interceptor added later also reaches
     * requests that already hold the list.
     */
    public static class InterceptorRegistry {
        private final List<RequestInterceptor> requestInterceptors;
        private final List<ResponseInterceptor> responseInterceptors;

        public InterceptorRegistry() {
            this.requestInterceptors = new ArrayList<>();
            this.responseInterceptors = new ArrayList<>();
        }

        public void addRequestInterceptor(RequestInterceptor requestInterceptor) {
            this.requestInterceptors.add(requestInterceptor);
        }

        public void addResponseInterceptor(ResponseInterceptor responseInterceptor) {
            this.responseInterceptors.add(responseInterceptor);
        }

        List<RequestInterceptor> getRequestInterceptors() {
            return requestInterceptors;
        }

        List<ResponseInterceptor> getResponseInterceptors() {
            return responseInterceptors;
        }
    }
}
