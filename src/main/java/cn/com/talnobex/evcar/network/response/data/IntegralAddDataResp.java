/*
 * Reply payload whose score comes from the score key; if the key is absent, it stays 0.
 */
package cn.com.talnobex.evcar.network.response.data;

import com.google.gson.annotations.SerializedName;

public class IntegralAddDataResp extends BaseDataResp {

    @SerializedName(value = "score")
    private int score;

    public int getScore() {
        return score;
    }
}
