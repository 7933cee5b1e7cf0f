/*
 * Holds the integer and string codes the app compares against server fields and sends in requests,
 * covering flags, billing and converter kinds, page and query modes, charge and order states,
 * payment and recharge channels, user, wallet, gun, card and battery states, video commands,
 * static page file names, cache keys and a default map position. Each group is a set of public
 * static fields with no enum tying it together, so any int is accepted where a code is expected.
 * Callers must compare against the matching group, because the same number means different things
 * in different groups.
 */
package cn.com.talnobex.evcharge.util;

/**
 * 应用中使用的常量
 */
public class AppConstants {
    /**
     * Generic flag pair; AtpUtils counts an Atp as active only when its status equals YES.
     */
    public static final int YES = 1;
    public static final int NO = 0;
    public static final int SELECTED = 1;
    public static final int RADIUS_30_KM = 30;
    public static final int RADIUS_50_KM = 50;
    /**
     * Gun layout codes. GUN_TYPE_* below numbers guns differently (2 is slow and 4 is fast there),
     * so the two groups are not interchangeable.
     */
    public static final int SINGLE_GUN_DC = 1;
    public static final int SINGLE_GUN_FAST = 2;
    public static final int DOUBLE_GUN_DC = 3;
    /**
     * Billing modes are separate codes, not bit flags: BILLING_BOTH is its own value 4, since
     * combining 1 | 2 would give 3, which is BILLING_NONE.
     */
    public static final int BILLING_BY_ENERGY = 1;
    public static final int BILLING_BY_MINUTE = 2;
    public static final int BILLING_NONE = 3;
    public static final int BILLING_BOTH = 4;
    public static final int BILLING_FREE = 5;
    /**
     * Numbering starts at 0, so an int field left at Java's default of 0 reads as
     * CONVERTER_TYPE_DEFAULT.
     */
    public static final int CONVERTER_TYPE_DEFAULT = 0;
    public static final int CONVERTER_TYPE_DC_AC_DC = 1;
    public static final int CONVERTER_TYPE_MIXED = 2;
    public static final int CONVERTER_TYPE_AC_DC_AC = 3;
    public static final int CONVERTER_TYPE_SPECIAL_DC = 4;
    /**
     * As with converter types, 0 is the default, so an unset int field maps to PAGE_TYPE_DEFAULT.
     */
    public static final int PAGE_TYPE_DEFAULT = 0;
    public static final int PAGE_TYPE_STATION_PILE_GUN = 1;
    public static final int PAGE_TYPE_STATION_GUN = 2;
    public static final int PAGE_TYPE_SINGLE_WITH_GUN = 3;
    public static final int PAGE_TYPE_SINGLE_WITH_ADDRESS = 4;
    /**
     * Query modes skip 4, so a value of 4 matches none of these codes.
     */
    public static final int QUERY_BY_CODE = 1;
    public static final int QUERY_BY_NAME = 2;
    public static final int QUERY_BY_ADDRESS = 3;
    public static final int QUERY_BY_COORDINATE = 5;
    /**
     * Charge states 4 to 8 have the same names and numbers as ORDER_STATUS 4 to 8, while 1 to 3
     * differ: charging is 1 here but 3 for orders.
     */
    public static final int CHARGE_STATUS_CHARGING = 1;
    public static final int CHARGE_STATUS_FINISHED = 2;
    public static final int CHARGE_STATUS_FAULT = 3;
    public static final int CHARGE_STATUS_REFUND_SUCCESS = 4;
    public static final int CHARGE_STATUS_REFUNDED = 5;
    public static final int CHARGE_STATUS_DEDUCTED = 6;
    public static final int CHARGE_STATUS_RESERVATION_CANCELLED = 7;
    public static final int CHARGE_STATUS_IDLE_TIMEOUT = 8;
    /**
     * Order states run 1 to 9; only ORDER_STATUS_PAY_ERROR (9) has no charge-state counterpart.
     */
    public static final int ORDER_STATUS_WAIT_PAY = 1;
    public static final int ORDER_STATUS_PAID = 2;
    public static final int ORDER_STATUS_CHARGING = 3;
    public static final int ORDER_STATUS_REFUND_SUCCESS = 4;
    public static final int ORDER_STATUS_REFUNDED = 5;
    public static final int ORDER_STATUS_DEDUCTED = 6;
    public static final int ORDER_STATUS_RESERVATION_CANCELLED = 7;
    public static final int ORDER_STATUS_IDLE_TIMEOUT = 8;
    public static final int ORDER_STATUS_PAY_ERROR = 9;
    /**
     * Payment channels start at 1, whereas RECHARGE_TYPE_* starts at 0 and WALLET_PAY_TYPE_ALIPAY
     * is 0. Alipay is therefore 1 for payments, 1 for recharges and 0 for the wallet.
     */
    public static final int PAY_TYPE_ALIPAY = 1;
    public static final int PAY_TYPE_WECHAT = 2;
    public static final int PAY_TYPE_WALLET = 3;
    public static final int PAY_TYPE_UNIONPAY = 4;
    public static final int PAY_TYPE_OFFLINE = 5;
    public static final int PAY_TYPE_BALANCE = 6;
    public static final int PAY_TYPE_WALLET_CASH = 7;
    public static final int RECHARGE_TYPE_CARD = 0;
    public static final int RECHARGE_TYPE_ALIPAY = 1;
    public static final int RECHARGE_TYPE_WECHAT = 2;
    public static final int RECHARGE_TYPE_COUNTER = 3;
    public static final int RECHARGE_CARD_GENERATED = 1;
    public static final int RECHARGE_CARD_VOIDED = 2;
    /**
     * User states start at 1 but wallet states start at 0, so a frozen user is 2 while a frozen
     * wallet is 1.
     */
    public static final int USER_STATUS_NORMAL = 1;
    public static final int USER_STATUS_FROZEN = 2;
    public static final int USER_STATUS_NO_PHONE = 3;
    public static final int USER_STATUS_EMPTY = 4;
    public static final int WALLET_STATUS_NORMAL = 0;
    public static final int WALLET_STATUS_FROZEN = 1;
    public static final int ACCOUNT_TYPE_PUSH = 1;
    public static final int ACCOUNT_TYPE_OTHER = 2;
    public static final int USER_ROLE_CAR_OWNER = 1;
    public static final int USER_ROLE_STATION = 2;
    public static final int USER_ROLE_AGENT = 3;
    /**
     * String forms of 1 to 5 for fields carried as text. STATION_STATUS_NORMAL is also the string
     * "1", so comparing it with an int code needs a conversion first.
     */
    public static final String STRING_CODE_ONE = "1";
    public static final String STRING_CODE_TWO = "2";
    public static final String STRING_CODE_THREE = "3";
    public static final String STRING_CODE_FOUR = "4";
    public static final String STRING_CODE_FIVE = "5";
    public static final int GUN_TENTH = 10;
    public static final int GUN_TYPE_DC = 1;
    public static final int GUN_TYPE_SLOW = 2;
    public static final int GUN_TYPE_DOUBLE_DC = 3;
    public static final int GUN_TYPE_FAST = 4;
    public static final int FLOW_LOCK_GUN = 1;
    public static final int FLOW_WAIT_CONNECT = 2;
    public static final int FLOW_BATTERY_INFO = 3;
    public static final int FLOW_START_CHARGE = 4;
    public static final int FLOW_CHARGING = 5;
    public static final int FLOW_CHARGE_END = 6;
    /**
     * Queue positions start at 0 for the reset state; 1 and 2 both mean first in queue and differ
     * only by whether it was received.
     */
    public static final int QUEUE_RESET = 0;
    public static final int QUEUE_FIRST_RECEIVED = 1;
    public static final int QUEUE_FIRST_UNRECEIVED = 2;
    public static final int QUEUE_SECOND_OR_LATER = 3;
    /**
     * Reservation states use only 1 and 3; no code for 2 is defined here.
     */
    public static final int RESERVE_IDLE = 1;
    public static final int RESERVE_RESERVED = 3;
    public static final int GUN_STATUS_FAULT = 1;
    public static final int GUN_STATUS_OFFLINE = 2;
    public static final int GUN_STATUS_IDLE = 3;
    public static final int GUN_STATUS_CHARGING = 4;
    public static final int CARD_STATUS_CREATED = 1;
    public static final int CARD_STATUS_SOLD = 2;
    public static final int CARD_STATUS_USED = 3;
    public static final int AUTH_STATUS_PENDING = 1;
    public static final int AUTH_STATUS_VERIFIED = 2;
    public static final int AUTH_STATUS_FAILED = 3;
    public static final int AUTH_STATUS_NOT_REQUIRED = 4;
    public static final int PRODUCT_EV = 1;
    public static final int PRODUCT_AGENT = 2;
    /**
     * Points sources start at 0, unlike most groups here, which start at 1.
     */
    public static final int POINTS_RECHARGE = 0;
    public static final int POINTS_EXCHANGE = 1;
    public static final int POINTS_CHARGE_GIFT = 2;
    public static final int POINTS_SYSTEM_ADJUST = 3;
    public static final int DEPOSIT_PAID = 1;
    public static final int DEPOSIT_RESTORED = 2;
    public static final int DEPOSIT_RETURNED = 3;
    public static final int DEPOSIT_FROZEN = 4;
    public static final int DEPOSIT_UNFROZEN = 5;
    /**
     * The has-car flag uses the same 0 and 1 as NO and YES.
     */
    public static final int GUN_HAS_CAR_FALSE = 0;
    public static final int GUN_HAS_CAR_TRUE = 1;
    public static final String STATION_STATUS_NORMAL = "1";
    /**
     * Car state is inverted against NO and YES: 0 means in use and 1 means idle.
     */
    public static final int CAR_IN_USE = 0;
    public static final int CAR_IDLE = 1;
    public static final int COUNT_SOURCE_SYSTEM = 1;
    public static final int COUNT_SOURCE_SELF = 2;
    public static final int COUNT_SOURCE_OTHER = 3;
    public static final int BATTERY_STATUS_SCRAPPED = 0;
    public static final int BATTERY_STATUS_IDLE = 1;
    public static final int BATTERY_STATUS_IN_USE = 2;
    public static final int BATTERY_STATUS_SPARE = 3;
    /**
     * Contact types are declared in descending order, 7 to 5; only these three are defined.
     */
    public static final int CONTACT_TYPE_SYSTEM_TIP = 7;
    public static final int CONTACT_TYPE_HOTLINE = 6;
    public static final int CONTACT_TYPE_RESCUE = 5;
    public static final int MODULE_IN_USE = 1;
    /**
     * These product codes share the PRODUCT_* names with PRODUCT_EV (1) and PRODUCT_AGENT (2)
     * above, so the codes in use are 1, 2, 6 and 8.
     */
    public static final int PRODUCT_PAY_ON_BEHALF = 8;
    public static final int PRODUCT_REPAY_ON_BEHALF = 6;
    public static final int USER_TYPE_PERSONAL = 1;
    public static final int PERMISSION_EDIT = 1;
    public static final int PERMISSION_PREVIEW = 2;
    public static final int PERMISSION_REVIEW = 3;
    public static final int RESOLUTION_D1 = 1;
    public static final int RESOLUTION_CIF = 2;
    public static final int RESOLUTION_QCIF = 3;
    public static final int BATTERY_FRAME_0104 = 1;
    public static final int BATTERY_FRAME_0204 = 2;
    public static final int UPGRADE_ORDER = 1;
    public static final int UPGRADE_CALLBACK = 2;
    public static final int UPGRADE_RETRY = 3;
    public static final int UPGRADE_END = 4;
    public static final int VIDEO_STEP = 1;
    public static final int PLAYBACK_LENGTH = 20;
    public static final int VIDEO_CMD_START = 205;
    public static final int VIDEO_CMD_STOP = 212;
    public static final int VIDEO_CMD_MULTI = 211;
    public static final int VIDEO_CMD_PLAYBACK = 212;
    public static final int VIDEO_STREAM_TYPE = 2;
    /**
     * Several page names are aliases. CERTIFICATION_PAGE is the same file as
     * REAL_NAME_CERTIFICATION_PAGE, and USER_AGREEMENT_PAGE and SHARE_AGREEMENT_PAGE match
     * LICENSING_AGREEMENT_PAGE. Renaming one file means editing each alias as well.
     */
    public static final String LICENSING_AGREEMENT_PAGE = "licensingAgreement.html";
    public static final String REAL_NAME_CERTIFICATION_PAGE = "realNameCertification.html";
    public static final String SERVICE_PAGE = "service.html";
    public static final String INTEGRAL_PAGE = "integral.html";
    public static final String HELP_PAGE = "help.html";
    public static final String CERTIFICATION_PAGE = "realNameCertification.html";
    public static final String USER_AGREEMENT_PAGE = "licensingAgreement.html";
    public static final String SHARE_AGREEMENT_PAGE = "licensingAgreement.html";
    public static final String PRICE_DETAIL_PAGE = "priceDetail.html";
    public static final String USE_CAR_PAGE = "useCar.html";
    /**
     * 数据文件名
     */
    public static final String DATA_CACHE_NAME = "evcat_data";
    /**
     * Key names for locally stored flags. They must stay the same across releases, or values saved
     * under the old key will no longer be found.
     */
    public static final String FIRST_BOOTSTRAP_KEY = "first_bootstrap";
    public static final String FIRST_GUIDE_KEY = "first_guide";
    public static final int WALLET_PAY_TYPE_ALIPAY = 0;

    /**
     * 默认纬度
     */
    public static double DEFAULT_LATITUDE = 22.241597;
    /**
     * 默认经度
     */
    public static double DEFAULT_LONGITUDE = 113.56664;

}
