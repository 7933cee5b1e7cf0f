package cn.com.talnobex.evcar.network.response.entity;

import java.io.Serializable;

/**
 * One travel bill in the user's bill list.
 */
public class OrderInfo implements Serializable {
}
