/*
 * Declares one callback that receives a list of EvMessage.
 */
package cn.com.talnobex.evcar.view;

import cn.com.talnobex.evcar.entity.EvMessage;

import java.util.List;

public interface MessageListView extends PresenterView {
    void showMessages(List<EvMessage> evMessages);
}
