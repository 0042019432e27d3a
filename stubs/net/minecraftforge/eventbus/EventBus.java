// Stand-in for Forge 47 (not the real code): only what realmcoremod calls.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new ArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());

    @Override
    public void register(Object target) {
        if (!registered.add(target)) {
            return;
        }
        boolean isClass = target instanceof Class<?>;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method method : type.getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) {
                continue;
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
            }
            method.setAccessible(true);
            Object receiver = isClass ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], event -> invoke(method, receiver, event)));
        }
    }

    private static void invoke(Method method, @Nullable Object receiver, Event event) {
        try {
            method.invoke(receiver, event);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException(e.getCause());
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        // Forge reads the event type from the lambda's type arguments and calls it only with
        // events of that type; this stub stores no type, so post hands it every event through
        // callUntyped.
        listeners.add(new Listener(null, (Consumer<Event>) listener));
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in the order they were added; Forge also orders them by priority, which
        // this stub does not have.
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener.eventType == null) {
                callUntyped(listener.consumer, event);
            } else if (listener.eventType.isInstance(event)) {
                listener.consumer.accept(event);
            }
        }
        return event.isCanceled();
    }

    /**
     * A lambda listener does not say which event it takes: it is called with each event, and a
     * cast failing on entry to the lambda itself means the event is not its type.
     */
    private static void callUntyped(Consumer<Event> consumer, Event event) {
        try {
            consumer.accept(event);
        } catch (ClassCastException e) {
            StackTraceElement top = e.getStackTrace().length == 0 ? null : e.getStackTrace()[0];
            boolean atEntry = top != null && (top.getClassName().equals(consumer.getClass().getName())
                    || top.getClassName().equals(EventBus.class.getName()) && top.getMethodName().equals("callUntyped"));
            if (!atEntry) {
                throw e;
            }
        }
    }

    private record Listener(@Nullable Class<?> eventType, Consumer<Event> consumer) {
    }
}
