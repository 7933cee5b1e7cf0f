/*
 * Extends CommonResp and adds a TaskCountDataResp that Gson reads from the "data" key. It stays
 * null when that key is missing.
 */
package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.TaskCountDataResp;

import com.google.gson.annotations.SerializedName;

public class TaskCountResp extends CommonResp {

    @SerializedName("data")
    private TaskCountDataResp data;

    public TaskCountDataResp getData() {
        return data;
    }

    public void setData(TaskCountDataResp data) {
        this.data = data;
    }

}
