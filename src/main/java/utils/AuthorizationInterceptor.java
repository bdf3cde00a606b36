package utils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the stored authorization token as the {@code Authorization} header of every request, when there is one.
 */
public class AuthorizationInterceptor implements Interceptor {

    private final String authorization;

    public AuthorizationInterceptor(String authorization) {
        this.authorization = authorization;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (authorization == null || authorization.isEmpty()) return chain.proceed(request);
        return chain.proceed(request.newBuilder().header("Authorization", authorization).build());
    }
}
