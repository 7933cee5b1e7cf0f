package cn.com.talnobex.evcar.network.request;

/**
 * 空表单，不含任何请求字段
 */
@SuppressWarnings("serial")
public class EmptyForm extends BaseForm {
}
