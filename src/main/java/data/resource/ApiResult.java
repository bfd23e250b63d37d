package data.resource;

import tf.b_2;
import tf.t_2;

/**
 * Holds the data or the error of a request together with its source.
 */
public class ApiResult<T> {

    private final T data;
    private final ApiError error;
    private final b_2<T> source;
    private final t_2<T> converter;

    /**
     * All fields are final and set only here. Nothing checks that exactly one of data and error is
     * present.
     */
    public ApiResult(b_2<T> source,
                     t_2<T> converter,
                     DataSource dataSource,
                     T data,
                     ApiError error) {
        this.source = source;
        this.converter = converter;
        this.data = data;
        this.error = error;
    }

    public T getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }

    public b_2<T> getSource() {
        return source;
    }

    public t_2<T> getConverter() {
        return converter;
    }

}
