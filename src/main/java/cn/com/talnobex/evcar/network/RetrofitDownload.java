/*
 * Declares a Retrofit call that fetches any full URL and returns the body as a stream, without
 * buffering it in memory.
 */
package cn.com.talnobex.evcar.network;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RetrofitDownload {
    @Streaming
    @GET
    Observable<ResponseBody> downloadRetrofit(@Url String url);
}
