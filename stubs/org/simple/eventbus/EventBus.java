package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * This project's replacement for AndroidEventBus (org.simple.eventbus), written from the app's
 * callers. post(event, tag) reaches every registered object's @Subscriber methods (its own or
 * inherited, of any visibility) with that tag whose single parameter accepts the event; a primitive
 * parameter takes the boxed event. Subscribers run on the main thread: directly when posted there,
 * otherwise through the main Looper.
 */
public class EventBus {
    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> mSubscribers = new CopyOnWriteArrayList<>();
    private final Map<Class<?>, List<Method>> mMethodsByClass = new ConcurrentHashMap<>();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!mSubscribers.contains(subscriber)) {
            mSubscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        mSubscribers.remove(subscriber);
    }

    public void post(Object event, String tag) {
        for (Object subscriber : mSubscribers) {
            for (Method method : subscriberMethods(subscriber.getClass())) {
                if (method.getAnnotation(Subscriber.class).tag().equals(tag)
                        && boxed(method.getParameterTypes()[0]).isInstance(event)) {
                    // Every subscriber runs on the main thread; AndroidEventBus's ThreadMode.POST
                    // and ASYNC subscribers would run elsewhere.
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        invoke(subscriber, method, event);
                    } else {
                        mMainHandler.post(() -> {
                            if (mSubscribers.contains(subscriber)) {
                                invoke(subscriber, method, event);
                            }
                        });
                    }
                }
            }
        }
    }

    private List<Method> subscriberMethods(Class<?> type) {
        List<Method> methods = mMethodsByClass.get(type);
        if (methods == null) {
            methods = new ArrayList<>();
            // The app's own classes and their superclasses, up to the platform and library ones.
            for (Class<?> c = type; c != null && !c.getName().startsWith("android"); c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    if (method.isAnnotationPresent(Subscriber.class) && method.getParameterTypes().length == 1) {
                        method.setAccessible(true);
                        methods.add(method);
                    }
                }
            }
            mMethodsByClass.put(type, methods);
        }
        return methods;
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        }
    }
}
