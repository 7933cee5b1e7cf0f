package cn.com.talnobex.evcar.network.response.entity;

import java.io.Serializable;

/**
 * A maintainer listed for a station.
 */
public class MaintainerInfo implements Serializable {
}
