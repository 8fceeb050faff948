package uz.orzon.rest.services;

import androidx.core.content.ContextCompat;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import uz.orzon.R;
import uz.orzon.database.AuthDatabase;
import uz.orzon.models.auth.LoginResponse;
import uz.orzon.rest.Api;
import uz.orzon.ui.App;

/**
 * Supertype of the *RestService objects. Written in Java so that Kotlin callers can use both
 * {@code api} and {@code getApi()}.
 */
public abstract class BaseRestService {

    /**
     * Built on first use, because the base URL and the main executor need App.instance, which is
     * set only in App.onCreate. Shared by all services.
     */
    private static Api api;
    private static Api apiWithoutToken;

    /**
     * Each request carries the token stored at the time it is sent, so a login or logout applies
     * to the next request without rebuilding anything.
     */
    public Api getApi() {
        synchronized (BaseRestService.class) {
            if (api == null) {
                OkHttpClient client = new OkHttpClient.Builder()
                        .addInterceptor(chain -> {
                            LoginResponse loginData = AuthDatabase.INSTANCE.getLoginData();
                            String token = loginData == null ? null : loginData.getToken();
                            Request request = chain.request();
                            // Logged out: the request goes without the header.
                            if (token != null && !token.isEmpty()) {
                                request = request.newBuilder()
                                        .header("Authorization", "Bearer " + token)
                                        .build();
                            }
                            return chain.proceed(request);
                        })
                        .build();
                api = createApi(client);
            }
            return api;
        }
    }

    public Api getApiWithoutToken() {
        synchronized (BaseRestService.class) {
            if (apiWithoutToken == null) {
                apiWithoutToken = createApi(new OkHttpClient());
            }
            return apiWithoutToken;
        }
    }

    /**
     * Scalars comes before Gson so that String and Int parts go as plain text, not as JSON
     * strings. Callbacks run on the main thread, where the presenters touch their views.
     */
    private static Api createApi(OkHttpClient client) {
        App app = App.Companion.getInstance();
        return new Retrofit.Builder()
                .baseUrl(app.getString(R.string.api_base_url))
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(app))
                .build()
                .create(Api.class);
    }
}
