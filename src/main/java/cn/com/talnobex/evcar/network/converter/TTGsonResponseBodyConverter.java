/*
 * Reads a response body's character stream straight into an object of the target type with a Gson
 * TypeAdapter, without first loading the body into a String.
 */
package cn.com.talnobex.evcar.network.converter;

import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

/**
 * 将返回的Json数据解析为实体类
 */
final class TTGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    TTGsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    /**
     * 通过Gson解析返回数据
     * @param value 网络返回数据，通过value可取到返回的字符流
     */
    @Override
    public T convert(ResponseBody value) throws IOException {
        // charStream decodes with the charset from the response's Content-Type and falls back to
        // UTF-8.
        Reader reader = value.charStream();
        try {
            return adapter.fromJson(reader);
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
