/*
 * Reads a whole response body as text, line by line, and returns it wrapped in a StringResp.
 */
package cn.com.talnobex.evcar.network.converter;

import cn.com.talnobex.evcar.network.response.StringResp;

import okhttp3.ResponseBody;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

import retrofit2.Converter;

public class TTStringResponseConvertor implements Converter<ResponseBody, StringResp> {

    @Override
    public StringResp convert(ResponseBody value) throws IOException {
        Reader reader = value.charStream();
        BufferedReader in = new BufferedReader(reader);
        String line;
        StringBuilder str = new StringBuilder();
        // Every line, the last included, gets "\r\n" appended. For example, "a\nb" becomes
        // "a\r\nb\r\n", bare \n or \r endings all turn into \r\n, and an empty body yields "".
        while ((line = in.readLine()) != null) {
            str.append(line);
            str.append("\r\n");
        }
        String responseString = str.toString();
        reader.close();
        in.close();

        StringResp resp = new StringResp();
        resp.setContent(responseString);

        return resp;
    }
}
