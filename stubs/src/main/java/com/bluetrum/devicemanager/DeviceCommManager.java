/*
 * Stand-in for the Bluetrum SDK's command channel (com.bluetrum.devicemanager.DeviceCommManager): carries each
 * Request over the link that DeviceManagerApi.connect opened to the stand-in earbuds (standin.StandInEarbuds),
 * which apply it and answer; the answer goes to the RequestCallback. Requests that get no answer (no link, or
 * earbuds out of range) end in onTimeout. Notifications from the earbuds go to the callback registered for their
 * command: OTA state, and the device info the earbuds send whenever their state changes. Callables registered for
 * a command turn a raw byte[] payload into its model: a class with a (byte[]) constructor implementing
 * java.util.concurrent.Callable. Every callback runs on the main thread.
 */
package com.bluetrum.devicemanager;

import android.os.Handler;
import android.os.Looper;

import com.bluetrum.devicemanager.cmd.Request;
import com.bluetrum.devicemanager.cmd.request.DeviceInfoRequest;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInEarbuds;

public abstract class DeviceCommManager {
    public interface RequestCallback {
        void onComplete(Request request, Object result);

        default void onTimeout(Request request) {
        }
    }

    public interface NotificationCallback {
        void onNotification(byte command, Object notification);
    }

    /** ATT MTU of an open link and the BLE default; each frame spends FRAME_OVERHEAD bytes on headers. */
    private static final int LINK_MTU = 247;
    private static final int DEFAULT_MTU = 23;
    private static final int FRAME_OVERHEAD = 7;

    private final long timeoutMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Byte, NotificationCallback> notificationCallbacks = new ConcurrentHashMap<>();
    private final Map<Byte, Class<?>> notificationCallables = new ConcurrentHashMap<>();
    private final Map<Byte, Class<?>> responseCallables = new ConcurrentHashMap<>();
    private final Runnable stateWatcher = this::onEarbudsChanged;
    private volatile StandInEarbuds earbuds;
    private volatile Runnable linkLostListener;
    private volatile RequestCallback responseObserver;

    protected DeviceCommManager(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public void sendRequest(Request request) {
        sendRequest(request, null);
    }

    public void sendRequest(Request request, RequestCallback callback) {
        StandInEarbuds target = earbuds;
        if (target == null || !inRange(target)) {
            onEarbudsChanged();
            handler.postDelayed(() -> {
                if (callback != null) {
                    callback.onTimeout(request);
                }
            }, timeoutMillis);
            return;
        }
        handler.post(() -> {
            if (earbuds != target) {
                if (callback != null) {
                    callback.onTimeout(request);
                }
                return;
            }
            Object answer = request == null ? Boolean.FALSE : request.applyTo(target, this);
            Class<?> callable = request == null ? null : responseCallables.get(request.getCommand());
            if (answer instanceof byte[] && callable != null) {
                answer = parse(callable, (byte[]) answer);
            }
            RequestCallback observer = responseObserver;
            if (observer != null) {
                observer.onComplete(request, answer);
            }
            if (callback != null) {
                callback.onComplete(request, answer);
            }
        });
    }

    /** Largest payload one frame carries on the current link. */
    public int getMaxPayloadSize() {
        return (earbuds != null ? LINK_MTU : DEFAULT_MTU) - FRAME_OVERHEAD;
    }

    /** One callback per command; callableClass (may be null) parses a byte[] payload first. */
    public void registerNotificationCallback(byte command, Class<?> callableClass, NotificationCallback callback) {
        notificationCallbacks.put(command, callback);
        if (callableClass != null) {
            notificationCallables.put(command, callableClass);
        } else {
            notificationCallables.remove(command);
        }
    }

    public void unregisterNotificationCallback(byte command) {
        notificationCallbacks.remove(command);
        notificationCallables.remove(command);
    }

    public void registerResponseCallable(byte command, Class<?> callableClass) {
        responseCallables.put(command, callableClass);
    }

    public void unregisterResponseCallable(byte command) {
        responseCallables.remove(command);
    }

    /** Sees every answer, before the request's own callback. */
    public void setResponseObserver(RequestCallback observer) {
        responseObserver = observer;
    }

    /** A notification frame from the earbuds; handed to the callback registered for its command at delivery. */
    public void receiveNotification(byte command, Object payload) {
        handler.post(() -> {
            NotificationCallback callback = notificationCallbacks.get(command);
            if (callback == null) {
                return;
            }
            Class<?> callable = notificationCallables.get(command);
            Object notification = payload;
            if (payload instanceof byte[] && callable != null) {
                notification = parse(callable, (byte[]) payload);
            }
            callback.onNotification(command, notification);
        });
    }

    /** Opens the link to these earbuds (DeviceManagerApi); onLinkLost runs when they leave range. */
    void attach(StandInEarbuds target, Runnable onLinkLost) {
        detach();
        earbuds = target;
        linkLostListener = onLinkLost;
        target.addChangeListener(stateWatcher);
    }

    void detach() {
        StandInEarbuds old = earbuds;
        if (old != null) {
            old.removeChangeListener(stateWatcher);
        }
        earbuds = null;
        linkLostListener = null;
    }

    private void onEarbudsChanged() {
        StandInEarbuds target = earbuds;
        if (target == null) {
            return;
        }
        if (!inRange(target)) {
            Runnable lost = linkLostListener;
            detach();
            if (lost != null) {
                handler.post(lost);
            }
            return;
        }
        receiveNotification(DeviceInfoRequest.NOTIFICATION_COMMAND,
                DeviceInfoRequest.readInfo(target, DeviceInfoRequest.allInfo().getPayload()));
    }

    private static boolean inRange(StandInEarbuds target) {
        return StandInEarbuds.find(target.address) == target;
    }

    private static Object parse(Class<?> callableClass, byte[] payload) {
        try {
            return ((Callable<?>) callableClass.getConstructor(byte[].class).newInstance((Object) payload)).call();
        } catch (Exception e) {
            throw new IllegalArgumentException("cannot parse payload with " + callableClass.getName(), e);
        }
    }
}
