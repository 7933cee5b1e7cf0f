/*
 * Sugar ORM record that ties a free-form record string to a user, a vehicle, a service order and a
 * work order. Instances are saved and loaded through the inherited SugarRecord methods; the static
 * lookup finds the row for one exact combination of the four ids.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

import java.util.List;

public class BltOptLog extends SugarRecord{
    private String record;
    private String vehicleId;
    private String userId;
    private String serviceOrderId;
    private String workOrderId;

    public String getRecord() {
        return record;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(String serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }

    /**
     * Matches all four columns by equality, using the upper snake case forms of the field names.
     * With several matches the first row returned wins, and since no ordering is requested the
     * database picks it; with no match the result is null.
     */
    public static BltOptLog getBltOptLog(String userId, String vehicleId, String serviceOrderId, String workOrderId){
        List<BltOptLog> logs = find(BltOptLog.class, "USER_ID = ? and VEHICLE_ID = ? and SERVICE_ORDER_ID = ? and WORK_ORDER_ID = ?", new String[]{userId, vehicleId, serviceOrderId, workOrderId}, null, null, null);
        BltOptLog bltOptLog = null;
        if (logs != null && logs.size() > 0) {
            bltOptLog = logs.get(0);
        }
        return bltOptLog;
    }
}
