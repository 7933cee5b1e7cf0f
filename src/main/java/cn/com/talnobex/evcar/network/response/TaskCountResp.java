package cn.com.talnobex.evcar.network.response;

import cn.com.talnobex.evcar.network.response.data.TaskCountDataResp;

import com.google.gson.a.c_2;

public class TaskCountResp extends CommonResp {

    @c_2(a = "data")
    private TaskCountDataResp data;

    /**
     * Returns the stored payload as is; null if setData never ran.
     */
    public TaskCountDataResp getData() {
        return data;
    }

    public void setData(TaskCountDataResp data) {
        this.data = data;
    }

}
