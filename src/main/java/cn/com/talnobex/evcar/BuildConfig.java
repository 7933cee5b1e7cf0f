package cn.com.talnobex.evcar;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "cn.com.talnobex.evcar";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "talnobex";
  public static final int VERSION_CODE = 2018102616;
  public static final String VERSION_NAME = "2.1.4";
}
