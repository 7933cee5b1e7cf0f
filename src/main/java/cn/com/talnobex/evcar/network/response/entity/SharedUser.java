package cn.com.talnobex.evcar.network.response.entity;

import java.io.Serializable;

/**
 * A user the contract is shared with.
 */
public class SharedUser implements Serializable {
}
