/*
 * Empty base type that every payload class here extends, so each of them inherits Serializable.
 */
package cn.com.talnobex.evcar.network.response.data;

import java.io.Serializable;

public class BaseDataResp implements Serializable {

}
