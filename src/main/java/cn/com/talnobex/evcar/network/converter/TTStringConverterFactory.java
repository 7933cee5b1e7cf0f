/*
 * Pairs Gson JSON request bodies with raw-text responses. Requests go through
 * TTGsonRequestBodyConverter exactly as in TTGsonConverterFactory. Every response, whatever type
 * the service method declares, is read by TTStringResponseConvertor into a StringResp that holds
 * the body text. The Gson given at creation is used only on the request side.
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
 * 网络数据解析类，继承自Converter.Factory,实现responseBodyConverter()和requestBodyConverter()方法
 */
public final class TTStringConverterFactory extends Converter.Factory {
    public static TTStringConverterFactory create() {
        return create(new Gson());
    }

    public static TTStringConverterFactory create(Gson gson) {
        return new TTStringConverterFactory(gson);
    }

    private final Gson gson;

    private TTStringConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {
        // The type and annotations are ignored, so this factory claims every response body;
        // Retrofit takes the first factory that returns a converter, so factories registered after
        // this one never see responses.
        return new TTStringResponseConvertor();
    }

    //请求数据
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // Overrides the four-argument method directly; the method annotations are unused.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new TTGsonRequestBodyConverter<>(gson, adapter);
    }
}
