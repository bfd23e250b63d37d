/*
 * Immutable Event2 whose equals accepts any Event2, comparing code, payload and priority through
 * the other side's getters; only the code may be null.
 */
package app.event;

final class ValueEvent<T> extends Event2<T> {
  private final Integer code;
  private final T payload;
  private final Priority priority;

  /**
   * A null payload or priority throws NullPointerException here, so the getters, equals and
   * hashCode never meet null in those two fields; only code is checked for null elsewhere.
   */
  ValueEvent(Integer code, T payload, Priority priority) {
    this.code = code;
    if (payload == null) {
      throw new NullPointerException("Null payload");
    }
    this.payload = payload;
    if (priority == null) {
      throw new NullPointerException("Null priority");
    }
    this.priority = priority;
  }

  @Override
  public Integer getCode() {
    return code;
  }

  @Override
  public T getPayload() {
    return payload;
  }

  @Override
  public Priority getPriority() {
    return priority;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Event2) {
      Event2<?> that = (Event2<?>) o;
      // Code is compared null-safely, so two null codes match; payload and priority can be called
      // directly because the constructor refused null for both.
      return ((this.code == null) ? (that.getCode() == null) : this.code.equals(that.getCode()))
           && (this.payload.equals(that.getPayload()))
           && (this.priority.equals(that.getPriority()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 then XORs its hash, with a null code
    // adding 0; the fields are the ones equals compares, so two equal ValueEvents hash alike.
    int h = 1;
    h *= 1000003;
    h ^= (code == null) ? 0 : code.hashCode();
    h *= 1000003;
    h ^= payload.hashCode();
    h *= 1000003;
    h ^= priority.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Event{"
         + "code=" + code + ", "
         + "payload=" + payload + ", "
         + "priority=" + priority
         + "}";
  }

}
