/*
 * Wraps a single connection flag. The only constructor takes the flag, so every instance starts
 * with an explicit state.
 */
package cn.com.talnobex.evcar.network.response.entity;

import java.io.Serializable;

/**
 * 网络连接状态实体
 */
public class NetworkInfo implements Serializable {
    private static final long serialVersionUID = 6149894949426897725L;
    private boolean isConnection = false;

    public NetworkInfo(boolean isConnection) {
        this.isConnection = isConnection;
    }

    public boolean isConnection() {
        return isConnection;
    }

    /**
     * The setter keeps the Is prefix, unlike the isConnection() getter, so bean tools do not pair
     * the two.
     */
    public void setIsConnection(boolean isConnection) {
        this.isConnection = isConnection;
    }

}
