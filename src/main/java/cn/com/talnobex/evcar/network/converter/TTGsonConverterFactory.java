/*
 * Turns Retrofit request and response bodies into JSON through Gson. For each declared type, the
 * shared Gson builds a TypeAdapter, which is wrapped in TTGsonResponseBodyConverter for reading or
 * TTGsonRequestBodyConverter for writing. One Gson instance, fixed at construction, backs every
 * converter the factory hands out, so its settings apply to all calls. The annotations Retrofit
 * passes are never read.
 */
package cn.com.talnobex.evcar.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 网络数据解析类，继承自Converter.Factory,实现responseBodyConverter()和requestBodyConverter()方法，用自己的Gson生成TTGsonResponseBodyConverter和TTGsonRequestBodyConverter
 */
public final class TTGsonConverterFactory extends Converter.Factory {
    public static TTGsonConverterFactory create() {
        return create(new Gson());
    }
    public static TTGsonConverterFactory create(Gson gson) {
        return new TTGsonConverterFactory(gson);
    }
    private final Gson gson;

    private TTGsonConverterFactory(Gson gson) {
        // Rejecting null here makes a missing Gson fail when the factory is built rather than on
        // the first call.
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // getAdapter throws when Gson cannot build an adapter for the type; nothing here catches
        // it.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new TTGsonResponseBodyConverter<>(adapter);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Delegates to the three-argument overload and drops the method annotations, which neither
        // path reads.
        return requestBodyConverter(type, parameterAnnotations, retrofit);
    }

    //请求数据
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] annotations,
                                                          Retrofit retrofit) {
        // The request converter also takes the Gson itself, so the JsonWriter it creates follows
        // the same settings as the adapter.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new TTGsonRequestBodyConverter<>(gson, adapter);
    }
}
