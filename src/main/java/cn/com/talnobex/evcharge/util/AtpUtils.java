package cn.com.talnobex.evcharge.util;

import cn.com.talnobex.evcar.network.response.entity.Atp;
import cn.com.talnobex.evcar.network.response.entity.AtpInfo;
import cn.com.talnobex.evcar.network.response.entity.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Atp工具类<br>
 * 提供一些判断和查询Atp的静态方法
 */

public class AtpUtils {

    /**
     * 判断当前时间下指定的充电站是否有Atp<br>
     * 根据timeMillis检查Atp是否在有效期内
     *
     * @param timeMillis 当前时间
     * @param atpMap     Atp Map
     * @param plug       插座类型
     * @param id         充电站id
     * @return boolean
     */
    public static boolean isAtpActive(long timeMillis, Map<Integer, Map<String, AtpInfo>> atpMap, int plug, String id) {
        // Only the entry for this plug type and station id is checked, not every plug type.
        AtpInfo atpInfo = getAtpInfo(atpMap, plug, id);
        if (atpInfo != null) {
            for (Atp atp : atpInfo.getAtp()) {
                // Both bounds are inclusive and the status must equal YES; with start 1000 and end
                // 2000, 2000 still counts.
                if (timeMillis >= atp.getStartTime() && timeMillis <= atp.getEndTime() &&
                        atp.getAtpStatus() == AppConstants.YES) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 查询指定充电站的优惠信息<br>
     * 不判断时间是否在Atp的有效期内
     *
     * @param atpMap Atp Map
     * @param plug   插座类型
     * @param id     充电站id
     * @return AtpInfo
     */
    public static AtpInfo getAtpInfo(Map<Integer, Map<String, AtpInfo>> atpMap, int plug, String id) {
        // atpMap must not be null; a missing plug type gives null rather than an empty entry.
        Map<String, AtpInfo> map = atpMap.get(plug);
        if (map != null) {
            return map.get(id);
        }
        return null;
    }

    /**
     * 查询充电站列表中没有Atp信息关联的充电站
     *
     * @param atpMap   Atp Map
     * @param plug     插座类型
     * @param stations 充电站列表
     * @return 返回ids列表，每10个id作为一项进行拼接。
     */
    public static List<String> findStationsWithoutAtp(Map<Integer, Map<String, AtpInfo>> atpMap, int plug, List<Station> stations) {
        List<String> noAtpStationsIds = new ArrayList<>();
        StringBuffer sb = null;
        int position = 0;
        for (Station station : stations) {
            // A new buffer starts every 10 stations of the whole list, counting stations that do
            // have Atp too.
            if (position % 10 == 0) {
                sb = new StringBuffer();
            }

            if (getAtpInfo(atpMap, plug, station.getStationId()) == null) {
                // The first id in a chunk gets no leading comma.
                if (sb.toString().equals("")) {
                    sb.append(station.getStationId());
                } else {
                    sb.append(",");
                    sb.append(station.getStationId());
                }
            }
            position++;
            // A chunk is added when 10 stations have been walked or the list ends, and only if it
            // holds an id. For example, with 23 stations and missing Atp only in stations 3, 7 and
            // 22, the result is "id3,id7" and "id22". An empty list gives an empty result.
            if (!sb.toString().equals("") && position != 0 && (position % 10 == 0 || position == stations.size())) {
                noAtpStationsIds.add(sb.toString());
            }
        }

        return noAtpStationsIds;
    }

    /**
     * 判断充电站是否有优惠信息<br>
     * 不判断时间是否在Atp的有效期内
     *
     * @param atpMap Atp Map
     * @param plug   插座类型
     * @param id     充电站id
     * @return boolean
     */
    public static boolean hasAtpInfo(Map<Integer, Map<String, AtpInfo>> atpMap, int plug, String id) {
        return getAtpInfo(atpMap, plug, id) != null;
    }

}
