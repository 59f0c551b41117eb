package rxbus.ecaray.com.rxbuslib.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the RxBus library (served by no registry), with the members the app calls: a post
 * is delivered on the main thread to each @RxBusReact method of the registered objects whose tag
 * matches and whose clazz accepts the posted object.
 */
public class RxBus {

    private static RxBus instance;
    private final List<Object> subscribers = new ArrayList<>();

    public static synchronized RxBus getDefault() {
        if (instance == null) {
            instance = new RxBus();
        }
        return instance;
    }

    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event, final String tag) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deliver(event, tag);
            }
        });
    }

    private void deliver(Object event, String tag) {
        List<Object> targets;
        synchronized (this) {
            targets = new ArrayList<>(subscribers);
        }
        for (Object target : targets) {
            for (Method method : target.getClass().getMethods()) {
                RxBusReact react = method.getAnnotation(RxBusReact.class);
                if (react == null || !react.tag().equals(tag) || !react.clazz().isInstance(event)) {
                    continue;
                }
                synchronized (this) {
                    // a receiver earlier in this delivery may have unregistered this one
                    if (!subscribers.contains(target)) {
                        break;
                    }
                }
                try {
                    method.invoke(target, event);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                }
            }
        }
    }
}
