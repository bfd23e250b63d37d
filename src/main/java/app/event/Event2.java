/*
 * Abstract event exposing a code, payload and priority; the static factories build ValueEvent
 * instances with a null code and a fixed priority, and reject null payloads.
 */
package app.event;

public abstract class Event2<T> {

  public static <T> Event2<T> defaultOf(T payload) {
    return new ValueEvent<>(null, payload, Priority.DEFAULT);
  }

  public static <T> Event2<T> veryLowOf(T payload) {
    return new ValueEvent<>(null, payload, Priority.VERY_LOW);
  }

  public static <T> Event2<T> highestOf(T payload) {
    return new ValueEvent<>(null, payload, Priority.HIGHEST);
  }

  public abstract Integer getCode();

  public abstract T getPayload();

  public abstract Priority getPriority();
}
