/*
 * Sugar ORM row for one stored message. The static helpers all filter by user id: one lists
 * messages newest first, one tests for any unread row, and one marks the unread rows read one save
 * at a time.
 */
package cn.com.talnobex.evcar.entity;

import com.orm.SugarRecord;

import java.util.List;

/**
 * A pushed custom message stored for one user, with its read flag.
 */
public class EvMessage extends SugarRecord {

    private String userId;

    private String title;

    private String content;

    private long receiveTime;

    private boolean readFlag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The user's messages, newest first.
     */
    public static List<EvMessage> getUserMessages(String userId) {
        // Column names are the upper-case, underscored forms of the field names (userId becomes
        // USER_ID), and the rows are sorted by the receiveTime column, descending.
        return find(EvMessage.class, "USER_ID = ?", new String[]{userId}, null, "RECEIVE_TIME DESC", null);
    }

    public static boolean hasUnreadMessage(String userId) {
        // readFlag is stored as 0 or 1, so READ_FLAG = 0 selects unread rows. The result is true
        // as soon as one such row exists.
        return count(EvMessage.class, "USER_ID = ? and READ_FLAG = 0", new String[]{userId}) > 0;
    }

    public static void setAllRead(String userId) {
        // Each row is saved on its own, so n unread messages mean n updates, and rows saved before
        // a failure stay read.
        List<EvMessage> messages = find(EvMessage.class, "USER_ID = ? and READ_FLAG = 0", userId);
        for (EvMessage message : messages) {
            message.setReadFlag(true);
            message.save();
        }
    }
}
