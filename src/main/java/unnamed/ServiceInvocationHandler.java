/*
 * A dynamic-proxy handler that creates the client's service on the first API call and then
 * forwards each call to it. Object methods are answered by the handler itself. Exceptions thrown
 * by the service reach the caller unwrapped.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Hands each call on the API proxy to the Retrofit service that the rest client makes for its interface. */
public final class ServiceInvocationHandler implements InvocationHandler {
    public final RestClient client;
    private Object service;

    public ServiceInvocationHandler(RestClient client) {
        this.client = client;
    }

    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Calls such as toString and hashCode run on the handler and never create the service.
        if (method.getDeclaringClass() == Object.class) {
            return method.invoke(this, args);
        }
        Object target;
        // The lock makes sure the service is created only once even under concurrent first calls.
        // The forwarded call itself runs outside the lock, so calls do not block each other.
        synchronized (this) {
            if (service == null) {
                service = client.create(method.getDeclaringClass());
            }
            target = service;
        }
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Rethrowing the cause gives callers the service's own exception rather than the
            // reflection wrapper.
            throw e.getCause();
        }
    }
}
