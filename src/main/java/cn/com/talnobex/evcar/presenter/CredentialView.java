package cn.com.talnobex.evcar.presenter;

/**
 * （表单接触点V）
 *
 */
public interface CredentialView {
    /**
     * - 证件认证信息处理
     *
     * @param credentialType   证件类型
     * @param credentialNumber 证件号码
     */
    void showCredentials(String credentialType, String credentialNumber);

}
