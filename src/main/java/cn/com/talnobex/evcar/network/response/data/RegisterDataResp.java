package cn.com.talnobex.evcar.network.response.data;

/**
 * The register reply's payload; callers only check that the reply succeeded.
 */
public class RegisterDataResp extends BaseDataResp {
}
