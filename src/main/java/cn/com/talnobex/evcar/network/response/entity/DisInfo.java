/*
 * Unlike the other reply models it has a constructor, so entries can be built in code as well as
 * read from the JSON name key.
 */
package cn.com.talnobex.evcar.network.response.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One place name shown in the search list.
 */
public class DisInfo implements Serializable {

    @SerializedName(value = "name")
    private String name;

    public DisInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
