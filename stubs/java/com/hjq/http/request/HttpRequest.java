// Stand-in for the EasyHttp library API (com.hjq.http), written from this app's callers.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.reflect.TypeToken;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What every request shares: the url (host + api as plain text), the tag, and the delivery of
 * the outcome to the listener on the main looper.
 */
public abstract class HttpRequest<T extends HttpRequest<T>> {

    private static final String LOG_TAG = "EasyHttp";

    /** Tagged requests still running, so that cancelByTag can find them. */
    private static final List<Delivery> RUNNING = new ArrayList<>();

    /**
     * A destroyed owner only stops the callbacks here, and the call itself still runs to its end;
     * EasyHttp instead watches the owner's lifecycle and cancels its requests when the owner is
     * destroyed.
     */
    private final LifecycleOwner lifecycleOwner;
    private IRequestApi requestApi;
    private Object tag;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        requestApi = api;
        return (T) this;
    }

    public T api(String api) {
        return api(() -> api);
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /** Puts the method and body on the request. */
    protected abstract void setMethod(Request.Builder builder);

    /**
     * Sends the request from any thread. The listener hears onHttpStart, then onHttpSuccess or
     * onHttpFail, then onHttpEnd, all on the main looper.
     */
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        Delivery delivery = new Delivery(listener, tag, lifecycleOwner);
        Request request;
        try {
            IRequestServer server = requestApi instanceof IRequestServer
                    ? (IRequestServer) requestApi : config.getServer();
            Request.Builder builder = new Request.Builder().url(server.getHost() + requestApi.getApi());
            setMethod(builder);
            request = builder.build();
        } catch (RuntimeException e) {
            delivery.start(null);
            delivery.fail(e);
            return;
        }
        if (config.isLogEnabled()) {
            Log.d(LOG_TAG, request.method() + " " + request.url());
        }
        Call call = config.getClient().newCall(request);
        delivery.start(call);
        Type type = listenerType(listener.getClass());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                delivery.fail(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    if (config.isLogEnabled()) {
                        Log.d(LOG_TAG, response.code() + " " + request.url());
                    }
                    result = config.getHandler().requestSuccess(response, type);
                } catch (Throwable e) {
                    // The listener gets the error exactly as thrown, here and from OkHttp's
                    // onFailure; EasyHttp first passes every failure through the handler's
                    // requestFail, which can turn it into another Throwable.
                    delivery.fail(e);
                    return;
                } finally {
                    response.close();
                }
                delivery.succeed(result);
            }
        });
    }

    public static void cancelByTag(Object tag) {
        if (tag == null) {
            return;
        }
        synchronized (RUNNING) {
            Iterator<Delivery> iterator = RUNNING.iterator();
            while (iterator.hasNext()) {
                Delivery delivery = iterator.next();
                if (tag.equals(delivery.tag)) {
                    delivery.cancelled = true;
                    if (delivery.call != null) {
                        delivery.call.cancel();
                    }
                    iterator.remove();
                }
            }
        }
    }

    /**
     * The type argument the listener's class gives OnHttpListener, found through its generic
     * superclasses and interfaces. A raw or unresolved one gives Object.
     */
    static Type listenerType(Class<?> listenerClass) {
        Type type = findListenerType(listenerClass, new HashMap<>());
        return type != null ? type : Object.class;
    }

    private static Type findListenerType(Type type, Map<TypeVariable<?>, Type> bindings) {
        Class<?> rawClass;
        Map<TypeVariable<?>, Type> classBindings = new HashMap<>();
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            rawClass = (Class<?>) parameterized.getRawType();
            TypeVariable<?>[] variables = rawClass.getTypeParameters();
            Type[] arguments = parameterized.getActualTypeArguments();
            for (int i = 0; i < variables.length; i++) {
                classBindings.put(variables[i], substitute(arguments[i], bindings));
            }
        } else if (type instanceof Class) {
            rawClass = (Class<?>) type;
        } else {
            return null;
        }
        if (rawClass == OnHttpListener.class) {
            Type argument = classBindings.get(rawClass.getTypeParameters()[0]);
            return argument == null || argument instanceof TypeVariable ? Object.class : argument;
        }
        List<Type> supertypes = new ArrayList<>();
        if (rawClass.getGenericSuperclass() != null) {
            supertypes.add(rawClass.getGenericSuperclass());
        }
        for (Type genericInterface : rawClass.getGenericInterfaces()) {
            supertypes.add(genericInterface);
        }
        for (Type supertype : supertypes) {
            Type found = findListenerType(supertype, classBindings);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Type substitute(Type type, Map<TypeVariable<?>, Type> bindings) {
        if (type instanceof TypeVariable && bindings.containsKey(type)) {
            return bindings.get(type);
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Type[] arguments = parameterized.getActualTypeArguments().clone();
            for (int i = 0; i < arguments.length; i++) {
                arguments[i] = substitute(arguments[i], bindings);
            }
            return TypeToken.getParameterized(parameterized.getRawType(), arguments).getType();
        }
        return type;
    }

    /**
     * Posts one request's callbacks to the main looper, and drops them once the request is
     * cancelled or its lifecycle owner is destroyed.
     */
    private static final class Delivery {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final OnHttpListener<Object> listener;
        private final Object tag;
        private final LifecycleOwner lifecycleOwner;
        private volatile Call call;
        private volatile boolean cancelled;

        @SuppressWarnings("unchecked")
        Delivery(OnHttpListener<?> listener, Object tag, LifecycleOwner lifecycleOwner) {
            this.listener = (OnHttpListener<Object>) listener;
            this.tag = tag;
            this.lifecycleOwner = lifecycleOwner;
        }

        void start(Call call) {
            this.call = call;
            if (tag != null) {
                synchronized (RUNNING) {
                    RUNNING.add(this);
                }
            }
            mainHandler.post(() -> {
                if (deliverable()) {
                    listener.onHttpStart(call);
                }
            });
        }

        void succeed(Object result) {
            finish(() -> listener.onHttpSuccess(result));
        }

        void fail(Throwable throwable) {
            finish(() -> listener.onHttpFail(throwable));
        }

        private void finish(Runnable outcome) {
            mainHandler.post(() -> {
                try {
                    if (deliverable()) {
                        outcome.run();
                    }
                    if (deliverable()) {
                        listener.onHttpEnd(call);
                    }
                } finally {
                    synchronized (RUNNING) {
                        RUNNING.remove(this);
                    }
                }
            });
        }

        private boolean deliverable() {
            return !cancelled && (lifecycleOwner == null
                    || lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED);
        }
    }
}
