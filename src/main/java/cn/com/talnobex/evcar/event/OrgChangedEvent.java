/*
 * Carries the org id fixed at construction; the class offers no getter for it.
 */
package cn.com.talnobex.evcar.event;

/**
 * Posted after a payment for an operator area; carries the area's org id.
 */
public class OrgChangedEvent {

    private String orgId;

    public OrgChangedEvent(String orgId) {
        this.orgId = orgId;
    }
}
