package data.resource;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the data or the error of a request together with its source.
 */
public class ApiResult<T> {

    private final T data;
    private final ApiError error;
    private final Call<T> source;
    private final Response<T> converter;
    private final DataSource dataSource;

    /**
     * All fields are final and set only here. Nothing checks that exactly one of data and error is
     * present. An error learns the URL and method of the request.
     */
    public ApiResult(Call<T> source,
                     Response<T> converter,
                     DataSource dataSource,
                     T data,
                     ApiError error) {
        this.source = source;
        this.converter = converter;
        this.dataSource = dataSource;
        this.data = data;
        this.error = error;
        if (error != null && source != null) {
            error.setRequest(source.request());
        }
    }

    public T getData() {
        return data;
    }

    public ApiError getError() {
        return error;
    }

    public Call<T> getSource() {
        return source;
    }

    public Response<T> response() {
        return converter;
    }

    public okhttp3.Response getResponse() {
        return converter == null ? null : converter.raw();
    }

    public DataSource getDataSource() {
        return dataSource;
    }

}
