/*
 * Downloads a text document from the URL in the "address.url" system property (with a default),
 * then stores it and announces it on an EventBus. The constructor builds a Retrofit client that
 * logs full bodies, and fetchAddress issues the asynchronous call. On a 200 reply the body is
 * wrapped in an AddressXmlResponse, saved as JSON through ModelApp and posted. Otherwise the same
 * callback re-enqueues a clone until three attempts have completed, then posts an HttpError. The
 * attempt counter lives on the instance, and each fetchAddress call resets it.
 */
package app.address;

import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.AddressXmlResponse;
import com.elrotra.model.entities.HttpError;
import com.elrotra.model.rest.HRInnovaRestApis;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import app.util.Logger;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AddressFetcher
{
	/**
	 * Counts completed attempts of the current fetch; both callback methods increment it.
	 */
	int retryCount = 0;
	private static final String TAG = "a";
	private final String ADDRESS_BASE_URL = System.getProperty("address.url", "https://webapi.portal.example/Address.xml");
	private HRInnovaRestApis restApis;
	/**
	 * Bus that receives both the success object and the HttpError.
	 */
	private EventBus modelConfig = ModelApp.getApiClient();

	public AddressFetcher()
	{
		HttpLoggingInterceptor addressInterceptor = new HttpLoggingInterceptor();
		addressInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

		Logger.log(TAG, "ADDRESS_BASE_URL: " + ADDRESS_BASE_URL);

		OkHttpClient mClient = new OkHttpClient.Builder().addInterceptor(addressInterceptor).build();
		// Retrofit rejects a base URL that does not end in "/". Converter factories are tried in
		// the order added, so the scalars converter gets first chance before Gson.
		Retrofit addressRetro = new Retrofit.Builder()
				.baseUrl(ADDRESS_BASE_URL+"/")
				.addConverterFactory(ScalarsConverterFactory.create())
				.addConverterFactory(GsonConverterFactory.create(ModelApp.getGson()))
				.client(mClient)
				.build();
		restApis = addressRetro.create(HRInnovaRestApis.class);
	}

	public void fetchAddress()
	{
		Logger.log(TAG, "getAddress()");
		retryCount = 0;
		Logger.log(TAG, "ADDRESS_BASE_URL: " + ADDRESS_BASE_URL);
		// The full URL is also passed as the call argument.
		Call<String> addressCall = restApis.getAddressXml(ADDRESS_BASE_URL);
		Logger.log(TAG, "maxCount: " + retryCount);

		addressCall.enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				retryCount++;
				Logger.log(TAG, "onResponse response.code(): " + response.code());
				if (response.code() == 200)
				{
					String responseString = response.body();

					Logger.log(TAG, "getAddress response : " + responseString);

					AddressXmlResponse addressXmlResponse = new AddressXmlResponse();
					addressXmlResponse.setmString(responseString);
					// A new default Gson, not ModelApp.getGson(), serializes the wrapper, so the
					// stored text is JSON holding the raw body as a field.
					final Gson JSON = new Gson();
					String addressJSONString = JSON.toJson(addressXmlResponse);

					ModelApp.saveAddressXml(addressJSONString);
					modelConfig.post(addressXmlResponse);
				}
				else
				{
					// Retry up to three attempts before reporting an error
					if (retryCount < 3)
					{
						// A Retrofit Call can run only once, so a clone is enqueued, and passing
						// this keeps the count going: attempts 1 and 2 retry, and attempt 3 posts
						// the error.
						addressCall.clone().enqueue(this);
					}
					else
					{
						HttpError mError = new HttpError(0, 100);
						modelConfig.post(mError);
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				// Reached when no HTTP response arrived; counted and retried like a non-200 reply.
				retryCount++;
				if (retryCount < 3)
				{
					addressCall.clone().enqueue(this);
				}
				else
				{
					HttpError mError = new HttpError(0, 100);
					modelConfig.post(mError);
				}
			}
		});
	}
}
