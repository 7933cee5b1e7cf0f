package cn.com.talnobex.evcar.network.response.entity;

import java.io.Serializable;

/**
 * The UnionPay order returned for a payment.
 */
public class UnionPayOrder implements Serializable {
}
