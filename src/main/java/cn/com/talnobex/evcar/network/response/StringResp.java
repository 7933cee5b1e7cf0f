/*
 * Plain holder filled through setters: content keeps the body text unparsed, while the success
 * flag and tag stay false and 0 until set.
 */
package cn.com.talnobex.evcar.network.response;

/**
 * A response body kept as raw text (e.g. the payment charge JSON), with the same tag and success
 * flags that CommonResp carries. It does not extend CommonResp, so CommonResp subscribers do not
 * receive it.
 */
public class StringResp {

    private String content;

    private boolean requestSuccess;

    private int tag;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * isSuccess and setSuccess read and write the field requestSuccess.
     */
    public boolean isSuccess() {
        return requestSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.requestSuccess = isSuccess;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
