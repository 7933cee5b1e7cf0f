package cn.com.talnobex.evcar.network.request;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 请求数据基类
 * 所有的表单实体都继承该类
 */
@SuppressWarnings("serial")
public class BaseForm extends JSONObject implements Serializable {
}
