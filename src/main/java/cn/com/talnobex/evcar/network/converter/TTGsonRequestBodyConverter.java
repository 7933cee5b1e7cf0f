/*
 * Serializes one request object to UTF-8 JSON in an in-memory buffer, then wraps the bytes as an
 * OkHttp RequestBody labelled application/json.
 */
package cn.com.talnobex.evcar.network.converter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

import retrofit2.Converter;

/**
 * 请求数据解析类，将各个请求实体类转换为RequestBody
 */
final class TTGsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    /**
     * Parsed once and shared; every body from this converter carries this media type, whatever the
     * object.
     */
    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    TTGsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        Buffer buffer = new Buffer();
        Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
        // newJsonWriter applies the Gson's settings, such as null handling and HTML escaping, to
        // the output.
        JsonWriter jsonWriter = gson.newJsonWriter(writer);
        adapter.write(jsonWriter, value);
        // Closing flushes the OutputStreamWriter into the buffer; reading the buffer before this
        // could miss bytes still held in the writer.
        jsonWriter.close();
        // readByteString drains the buffer, so the body holds the complete JSON text as an
        // immutable byte string.
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
    }
}
