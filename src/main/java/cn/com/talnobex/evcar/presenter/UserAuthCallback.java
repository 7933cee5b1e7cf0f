package cn.com.talnobex.evcar.presenter;

/**
 * （用户认证类型P）
 *
 */
public interface UserAuthCallback {


    /**
     * 根据用户支持的认证类型显示界面
     *
     * @param userId
     */
    void requestUserAuthType(String userId);
}
