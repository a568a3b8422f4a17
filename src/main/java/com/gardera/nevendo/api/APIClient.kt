/*
 * Builds a Retrofit instance whose OkHttp client adds fixed Accept and User-Agent headers, a
 * bearer token and the device language to every request. The caller receives the Retrofit object
 * and creates its service interfaces from it. Each call to getClientEvent builds a new client and
 * interceptor chain.
 */
package com.gardera.nevendo.api

import android.content.Context
import com.gardera.nevendo.GS
import com.gardera.nevendo.GlobalStuffs
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object APIClient {
    /**
     * This one interceptor is shared by every client built here, so a level set on it anywhere
     * applies to all of them. OkHttp's default level is NONE.
     */
    var logging = HttpLoggingInterceptor()

    fun getClientEvent (context: Context): Retrofit {
        val sharedPrefs = context.getSharedPreferences(GlobalStuffs.PREFNAME, Context.MODE_PRIVATE)


        // Get the current locale
        val currentLocale: String? = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language // Android 7.0 and above
        } else {
            context.resources.configuration.locale.language // Below Android 7.0
        }
        // The language is resolved once per getClientEvent call, so a language change only reaches
        // requests sent through a newly built client.
        var locale = currentLocale ?: "en" // Default to English if no locale is found
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(180 , TimeUnit.SECONDS)
            .readTimeout(180 , TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(logging)
            .addInterceptor(Interceptor {
                    // This runs for every request. The token is read from preferences at send
                    // time, so a token saved after the client was built is still sent. The
                    // original method and body are carried over unchanged.
                    chain ->
                val original = chain.request()

                // Request customization: add request headers
                val requestBuilder = original.newBuilder()
                    .header("Accept", "application/vnd.yourapi.v1.full+json")
                    .header("User-Agent", "Your-App-Name")
                    .header("Authorization", "Bearer ${sharedPrefs.getString(
                        GlobalStuffs.PrefToken, "")}")
                    .header("lang-code",locale)
                    .method(original.method, original.body)

                val request = requestBuilder.build()
                chain.proceed(request)
            }).build()
        // Retrofit rejects a base URL that does not end in "/", so GS.APISERVERURL must keep its
        // trailing slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(GS.APISERVERURL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient)
            .build()
        return retrofit
    }


}
